/*
 * Draws a grey full ring with a coloured arc over it whose length is progress divided by max, plus
 * the whole-number progress in the centre. Setters store the value and invalidate the view so
 * onDraw repaints; setProgress also tells an optional listener how much is left. Stroke width and
 * text size come from display density, and the progress colour is colorPrimary.
 */
package com.galtavia.card.assistant.bussessine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galtavia.card.assistant.R;

/**
 * 圆环进度: 进度从 0 数到 max, 圆环按比例画满, 中间可显示当前进度
 */
public class CircleProgress extends View {

    /**
     * 进度变化回调, remaining 为距 max 还剩的进度
     */
    public interface ProgressListener {
        void onProgress(float remaining, float max, float progress);
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private final int ringProgressColor;
    private float ringWidth;
    private float max = 100;
    private float progress;
    private boolean textVisible = true;
    private ProgressListener progressListener;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringProgressColor = ContextCompat.getColor(context, R.color.colorPrimary);
        float density = getResources().getDisplayMetrics().density;
        // A 4dp stroke: at density 3 the ring is 12 pixels wide.
        ringWidth = 4 * density;

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(0xFFE0E0E0);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ringProgressColor);

        textPaint.setColor(ringProgressColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Progress is not clamped: max 100 with progress 120 gives the listener a remaining value of
     * -20.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        if (progressListener != null) {
            progressListener.onProgress(max - this.progress, max, this.progress);
        }
        invalidate();
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public int getRingProgressColor() {
        return ringProgressColor;
    }

    /**
     * 进度圆环改用渐变着色
     */
    public void setGradient(Shader gradient) {
        progressPaint.setShader(gradient);
        invalidate();
    }

    public void setTextVisible(boolean visible) {
        this.textVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringWidth / 2;
        // The oval is inset by half the stroke so the ring's outer edge touches, but does not
        // cross, the view's bounds.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // The arc starts at -90 degrees, which is 12 o'clock, and runs clockwise: max 100 and
        // progress 25 sweep 90 degrees, to 3 o'clock. A max of 0 makes sweep non-finite.
        float sweep = 360 * progress / max;
        canvas.drawArc(oval, -90, sweep, false, progressPaint);
        if (textVisible) {
            // ascent is negative, so subtracting half of descent plus ascent centres the text's
            // glyph box on the view's middle.
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            // The cast truncates: 42.9 is shown as 42.
            canvas.drawText(String.valueOf((int) progress), getWidth() / 2f, y, textPaint);
        }
    }
}
