/*
 * Assigns a TeamPushFragment's swipe and recyclerView fields from the views with those ids and
 * nulls them in unbind; both must be bound before the fragment's initView uses them.
 */
package com.zaldavan.mall.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;

public class TeamPushFragment_ViewBinding implements Unbinder {
    public TeamPushFragment target;

    @UiThread
    public TeamPushFragment_ViewBinding(TeamPushFragment target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view is not of the stated class.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamPushFragment target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe = null;
        target.recyclerView = null;
    }
}
