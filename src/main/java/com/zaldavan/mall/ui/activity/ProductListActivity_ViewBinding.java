package com.zaldavan.mall.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;

/**
 * Connects the activity's recyclerView and toolbarTitle fields to views with matching ids in its
 * layout, and clears both fields when unbind runs. The one-argument constructor uses the window's
 * decor view as the root, so the content view must already be set. unbind throws if called twice.
 */
public class ProductListActivity_ViewBinding implements Unbinder {
  public ProductListActivity target;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or has the wrong view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbarTitle = null;
  }
}
