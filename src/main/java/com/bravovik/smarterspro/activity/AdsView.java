/*
 * Shows an image read from the app's cache directory, cropped to fill the view. Each constructor
 * sets a default cache file name and the crop scale type. When the view is attached to a window,
 * it looks up that file under the cache directory, decodes it and shows it, logging whether the
 * file was missing or could not be decoded. setCacheFileName changes the name, but loading happens
 * only in onAttachedToWindow, so a new name takes effect on the next attach.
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

public class AdsView extends ImageView {

    private static final String TAG = StringDecoder.decrypt("ScKit-06793ad45977ef41af185a1c07b62603", "ScKit-ad0299c77d067481");
    /**
     * File name relative to the context's cache directory, used on attach; the three-argument
     * constructor sets a different default from the other two.
     */
    private String fileName;

    public AdsView(Context context) {
        super(context);
        fileName = StringDecoder.decrypt("ScKit-47914bd84d531a9c4fb465d44253dd52", "ScKit-ad0299c77d067481");
        init();
    }

    public AdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fileName = StringDecoder.decrypt("ScKit-47914bd84d531a9c4fb465d44253dd52", "ScKit-ad0299c77d067481");
        init();
    }

    public AdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fileName = StringDecoder.decrypt("ScKit-ca215a48ec4d7d5f7fbec8c28e12b4cc", "ScKit-6f33986d77ac9e7d");
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loading here rather than in a constructor means a name set through setCacheFileName
        // after construction, but before attach, is the one used.
        loadImageFromCache();
    }

    private void loadImageFromCache() {
        File file = new File(getContext().getCacheDir(), fileName);
        String tag = StringDecoder.decrypt("ScKit-9b04de1eb783197c21f3114aefa0584e", "ScKit-6f33986d77ac9e7d");
        // A missing file leaves whatever drawable the view already has and only logs an error that
        // includes the file name.
        if (file.exists()) {
            // decodeFile returns null for a file that exists but is not a decodable image, which
            // the next check handles.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                setImageBitmap(bitmap);
                Log.d(tag, StringDecoder.decrypt("ScKit-1f9179b6c88730d87245982ba7a336b1cd79fb1d47d687227c93a8186ae224be7187d79bd284a8c32181efad2bdc3213", "ScKit-6f33986d77ac9e7d"));
            } else {
                Log.e(tag, StringDecoder.decrypt("ScKit-2d211fff8b95e9d603b991504b437b1e8f6d6e9b1fbc4165bc32185d41f23b1c9ae3c79d1426bb2f2b94c3f8afdeae4d", "ScKit-6f33986d77ac9e7d"));
            }
        } else {
            Log.e(tag, StringDecoder.decrypt("ScKit-258fae31013cb5bb101d8c13f5bc9482", "ScKit-6f33986d77ac9e7d") + fileName + StringDecoder.decrypt("ScKit-71eb8c2cc5d37f62ad64aa0b3c7180ecaa00e32001802bd094460cba561fa332e5a7f599fb4b80524b74ffd67382e304", "ScKit-6f33986d77ac9e7d"));
        }
    }

    public void setCacheFileName(String fileName) {
        this.fileName = fileName;
    }
}
