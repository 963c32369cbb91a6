/*
 * Adds to NoTextProgressBar's drawing: after the superclass draws the bar, onDraw measures the
 * percentage label and paints it beside the fill. The label's text size comes from progressHeight,
 * so it scales with the bar's thickness.
 */
package com.zaldavan.mall.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * NoTextProgressBar with an "N%" label drawn after the filled part of the bar. setProgress takes
 * 0-100.
 */
public class TextProgressBar extends NoTextProgressBar {

    public Paint textPaint;

    public TextProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(progressHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = formatNum((int) mProgress) + "%";
        float textWidth = textPaint.measureText(text);
        // Just past the fill, kept inside the view; baseline centred on the bar.
        float x = Math.min(currentProgress + dp2px(2), getMeasuredWidth() - textWidth);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the glyphs on the bar. ascent is negative, so with progressHeight 20, ascent -15
        // and descent 4 the baseline is 10 + 5.5 = 15.5.
        float y = progressHeight / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, Math.max(0, x), y, textPaint);
    }
}
