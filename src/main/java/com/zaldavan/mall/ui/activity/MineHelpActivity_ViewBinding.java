/*
 * Binds MineHelpActivity's RecyclerView by id and clears it on unbind.
 */
package com.zaldavan.mall.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;

public class MineHelpActivity_ViewBinding implements Unbinder {
  public MineHelpActivity target;

  @UiThread
  public MineHelpActivity_ViewBinding(MineHelpActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineHelpActivity_ViewBinding(MineHelpActivity target, View source) {
    this.target = target;

    // Throws if the layout has no rv_list or it is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHelpActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
