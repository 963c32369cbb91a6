/*
 * At construction, swaps a solid-colour background for a GradientDrawable of the same colour. On
 * each size change it sets the corner radius to half the height. Any other background, or none, is
 * left as it is, and shape stays null.
 */
package com.zaldavan.mall.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text on a rounded solid background: a plain colour given as android:background is redrawn with
 * corners of half the view's height.
 */
public class CustomShapeTextView extends AppCompatTextView {

    public GradientDrawable shape;

    public CustomShapeTextView(Context context) {
        this(context, null);
    }

    public CustomShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() instanceof ColorDrawable) {
            shape = new GradientDrawable();
            shape.setColor(((ColorDrawable) getBackground()).getColor());
            setBackground(shape);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (shape != null) {
            // Example: a height of 40 px gives radius 20, so each end is a semicircle.
            shape.setCornerRadius(h / 2f);
        }
    }
}
