/*
 * Draws a fixed grey track and a red arc from the top; unlike the library, it reads no XML
 * attributes and ignores touch, so users can't drag it.
 */
package me.tankery.lib.circularseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the circular seek bar library, which no registry serves: a ring that fills
 * clockwise with progress / max.
 */
public class CircularSeekBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float max = 100f;
    private float progress;

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint paint : new Paint[]{track, fill}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(12f);
        }
        track.setColor(0xFF3A3F47);
        fill.setColor(0xFFE53935);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.min(progress, max);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(8f, 8f, getWidth() - 8f, getHeight() - 8f);
        canvas.drawArc(bounds, 0f, 360f, false, track);
        canvas.drawArc(bounds, -90f, max > 0 ? 360f * progress / max : 0f, false, fill);
    }
}
