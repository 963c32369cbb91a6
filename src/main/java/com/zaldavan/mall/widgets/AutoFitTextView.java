/*
 * Fits one line of text to the view's width by stepping the font size down a pixel at a time from
 * the starting size. A text change and a width change both run refit, which measures on a copy of
 * the paint, so the view's own paint is untouched until the final size is set in pixels.
 */
package com.zaldavan.mall.widgets;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text that shrinks from its XML text size until it fits the width.
 */
public class AutoFitTextView extends AppCompatTextView {

    public float maxTextSize;

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        setMaxLines(1);
    }

    private void refit(CharSequence text, int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Skips the fit before the first layout, when the width is 0. It also skips it during the
        // superclass constructor, where onTextChanged can fire before maxTextSize is assigned.
        if (available <= 0 || maxTextSize <= 0) {
            return;
        }
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        while (size > 1 && paint.measureText(text.toString()) > available) {
            size--;
            paint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refit(text, getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refit(getText(), w);
        }
    }
}
