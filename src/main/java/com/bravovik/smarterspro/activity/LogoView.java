/*
 * ImageView that shows a bitmap read from a file in the app's cache directory, cropped to fill the
 * view. The file name starts as a decoded default and can be changed with setCacheFileName; the
 * image is loaded each time the view is attached to a window. A missing file, or one that cannot
 * be decoded, leaves the current image in place and only writes an error log.
 */
package com.bravovik.smarterspro.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;

import strings.protection.runtime.text.decoding.core.StringDecoder;

public class LogoView extends ImageView {

    static private String TAG = StringDecoder.decode("ScKit-48764b5e0318ec0b24899444827247e6", "ScKit-4fabc77975e19135");
    private String fileName = StringDecoder.decode("ScKit-4be001be9a098b9682ed8f0d1bf19f8f", "ScKit-4fabc77975e19135"); // Nome padrão do arquivo no cache

    public LogoView(Context context) {
        super(context);
        init();
    }

    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this after super, so CENTER_CROP overrides any scaleType given in
     * layout attributes.
     */
    private void init() {
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Loading waits for attachment, so a name set with setCacheFileName before the view is
     * attached is the one used.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadImageFromCache();
    }

    private void loadImageFromCache() {
        File cacheDir = getContext().getCacheDir();
        File file = new File(cacheDir, fileName);
        if (file.exists()) {
            // decodeFile returns null when the file is not a decodable image, which the next check
            // handles.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                setImageBitmap(bitmap);
                Log.d(TAG, StringDecoder.decode("ScKit-5f195939261589ee800b155942357f86fc8e392d1f8d0ddadb85424f1ab8587ed50a208873836cd651660c9db701c6fe", "ScKit-4fabc77975e19135"));
            } else {
                Log.e(TAG, StringDecoder.decode("ScKit-e6d804f294d85c87ba30b3a81a2e74dd02bd1e2161020facf0f27616c7e6ab2d9baf145373962c56d6a4375be4e40d06", "ScKit-4fabc77975e19135"));
            }
        } else {
            Log.e(TAG, StringDecoder.decode("ScKit-d46f39a71fea7b70af426e744ef550b7", "ScKit-4fabc77975e19135") + fileName + StringDecoder.decode("ScKit-098b8dfbafac47f61836e0a225fb927775dec476ac143cb19df38f442535f7406e0a5f819a48f8d63b87ef9cb966a89b", "ScKit-4fabc77975e19135"));
        }
    }

    /**
     * Only stores the name; the image is not reloaded until the view is next attached to a window.
     */
    public void setCacheFileName(String fileName) {
        this.fileName = fileName;
    }
}
