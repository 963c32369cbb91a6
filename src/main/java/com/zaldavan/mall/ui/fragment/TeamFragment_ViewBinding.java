/*
 * Binds the status bar, tab layout and pager of a TeamFragment to its fields by id and clears them
 * again in unbind, which may be called only once.
 */
package com.zaldavan.mall.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.crimson.library.tab.AdvancedTabLayout;
import com.zaldavan.mall.R;

public class TeamFragment_ViewBinding implements Unbinder {
    public TeamFragment target;

    @UiThread
    public TeamFragment_ViewBinding(TeamFragment target, View source) {
        this.target = target;

        // Only the typed lookups check the view's class; statusBar accepts any view with this id,
        // and all three throw if the id is missing.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", AdvancedTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamFragment target = this.target;
        // target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
