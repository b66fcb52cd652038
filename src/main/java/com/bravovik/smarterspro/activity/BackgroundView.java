/*
 * Shows an image read from the app's cache directory, cropped to fill the view. The file name
 * starts at a default set in the field initializer and can be replaced with setCacheFileName. It
 * is read when the view is attached to a window, and the file is then decoded and shown. A missing
 * or undecodable file leaves the view's current drawable in place and only logs an error.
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

public class BackgroundView extends ImageView {

    private static final String TAG = StringDecoder.decrypt("ScKit-4d8820586e320d25169c25c9381ef754", "ScKit-5829c0d2183cdfc2");
    /**
     * Relative to the context's cache directory; unlike AdsView, all constructors share this one
     * default.
     */
    private String fileName = StringDecoder.decrypt("ScKit-7084e60d9cbf128b56e6adf62fe2ffcf", "ScKit-5829c0d2183cdfc2");

    public BackgroundView(Context context) {
        super(context);
        init();
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loading on attach, not in the constructors, means a name set after construction is used
        // as long as it is set before attach; a later change needs a reattach.
        loadImageFromCache();
    }

    private void loadImageFromCache() {
        File file = new File(getContext().getCacheDir(), fileName);
        if (file.exists()) {
            // decodeFile runs on the calling main thread and returns null for content that is not
            // a decodable image.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                setImageBitmap(bitmap);
                Log.d(TAG, StringDecoder.decrypt("ScKit-5a054d170a16264c4b8f1f40cecee86f7a6f12c4d9adf572226652ae68983c2116ec8b528cdff96dd0944dd35b2aecd7", "ScKit-5829c0d2183cdfc2"));
            } else {
                Log.e(TAG, StringDecoder.decrypt("ScKit-26b562020eba98c72a181a6ab2a1567af4a61226342c03e99f00ce22f9131b7e85e9edd486de9f6765b79c4b6c6c75d1", "ScKit-5829c0d2183cdfc2"));
            }
        } else {
            Log.e(TAG, StringDecoder.decrypt("ScKit-4e3ef0271f8700c0e3e8567217e168c0", "ScKit-5829c0d2183cdfc2") + fileName + StringDecoder.decrypt("ScKit-a9c67a0082a29ccaf8468c3a40d4cb3b98bbc4c0a3804c9292e33c93966bc2bac9fecd1be8fbc86c04c9709bea7b223f", "ScKit-5829c0d2183cdfc2"));
        }
    }
    /**
     * Only stores the name; no reload is triggered, so the new file appears on the next attach.
     */
    public void setCacheFileName(String fileName) {
        this.fileName = fileName;
    }
}
