package com.bravovik.smarterspro.utils;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

/**
 * The surface the video is drawn on. It sizes itself to the video's aspect ratio in the chosen
 * mode: fit inside the view, fill it (cropping) or stretch to it.
 */
public class SurfaceRenderView extends SurfaceView {
    public static final int AR_ASPECT_FIT_PARENT = 0;
    public static final int AR_ASPECT_FILL_PARENT = 1;
    public static final int AR_MATCH_PARENT = 2;

    private int videoWidth;
    private int videoHeight;
    private int aspectRatio = AR_ASPECT_FIT_PARENT;

    public SurfaceRenderView(Context context) {
        super(context);
    }

    /** A text piece that the player passes to Common.ukde; its contents are not in the tree. */
    public static String bCBhdXR() {
        return "";
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public int getAspectRatio() {
        return aspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0 && aspectRatio != AR_MATCH_PARENT) {
            boolean wider = (float) videoWidth / videoHeight > (float) width / height;
            if (wider == (aspectRatio == AR_ASPECT_FIT_PARENT)) {
                height = width * videoHeight / videoWidth;
            } else {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
