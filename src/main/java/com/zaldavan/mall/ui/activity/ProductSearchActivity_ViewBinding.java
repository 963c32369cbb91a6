/*
 * Binds the search screen's views to the activity's public fields by id, and clears those fields
 * again later. The constructor looks up each view under the given root and stores it in the
 * matching field. unbind nulls every field and the stored target, so one binder instance serves
 * one bind and unbind cycle.
 */
package com.zaldavan.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;
import com.zaldavan.mall.widgets.CustomFlowLayout;

public class ProductSearchActivity_ViewBinding implements Unbinder {
    public ProductSearchActivity target;

    @UiThread
    public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductSearchActivity_ViewBinding(ProductSearchActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if its id is missing from the layout or
        // the view found has another type, so renaming or retyping any of these views in the
        // layout breaks binding.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
        target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
        target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
        target.flTags = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'flTags'", CustomFlowLayout.class);
        target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);


        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and then cleared before the fields are nulled; a second call finds it
        // null and throws.
        ProductSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.llSearch = null;
        target.ivClear = null;
        target.tvClear = null;
        target.tvDone = null;
        target.rlHistory = null;
        target.flTags = null;
        target.tvNone = null;
        target.llHistory = null;
        target.rvList = null;
        target.ivBack = null;
    }
}
