/*
 * Adds no behaviour to StaggeredGridLayoutManager; the constructor only passes span count and
 * orientation through.
 */
package com.zaldavan.mall.widgets.recycler;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid for lists placed inside other scrolling layouts.
 */
public class NestStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public NestStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
