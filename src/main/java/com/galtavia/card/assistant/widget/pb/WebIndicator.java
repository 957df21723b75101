/*
 * Draws a bar from the left edge whose width is the given percentage of the view width, in the
 * primary theme color.
 */
package com.galtavia.card.assistant.widget.pb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galtavia.card.assistant.R;

/**
 * 网页顶部的细进度条, 按 0-100 的进度画满宽度
 */
public class WebIndicator extends View {

    private final Paint paint = new Paint();
    private int progress;

    public WebIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // invalidate schedules onDraw, so the new width appears on the next frame.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Float division keeps fractions: width 400 at progress 25 draws from 0 to 100 px, and
        // progress 0 draws nothing.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
