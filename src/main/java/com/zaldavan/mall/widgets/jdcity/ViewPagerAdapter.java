/*
 * Serves prebuilt page views to a ViewPager. Each page's key object is its View, added to the
 * container when shown and removed when dropped. Titles come from the shared list.
 */
package com.zaldavan.mall.widgets.jdcity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the address picker. The titles list is edited in place by the picker, so the page
 * count follows it, but never goes past the pages that exist.
 */
public class ViewPagerAdapter extends PagerAdapter {

    public List<View> views;
    public List<String> titles;

    public ViewPagerAdapter(List<View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // After titles changes, notifyDataSetChanged is needed before the pager reads this count
        // again.
        return Math.min(titles.size(), views.size());
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A View can have only one parent, so destroyItem must remove it before it can be added
        // here again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
