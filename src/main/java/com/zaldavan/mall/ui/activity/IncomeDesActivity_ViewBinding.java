/*
 * Binds the tv_des view of an IncomeDesActivity into its tvDes field, and clears that field again
 * on unbind.
 */
package com.zaldavan.mall.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;

public class IncomeDesActivity_ViewBinding implements Unbinder {
    public IncomeDesActivity target;

    @UiThread
    public IncomeDesActivity_ViewBinding(IncomeDesActivity target) {
        // Uses the window's decor view as the root to search for the bound view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncomeDesActivity_ViewBinding(IncomeDesActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if tv_des is missing or is not a TextView.
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeDesActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDes = null;
    }
}
