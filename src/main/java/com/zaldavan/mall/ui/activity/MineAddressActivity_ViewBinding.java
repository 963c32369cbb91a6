/*
 * ButterKnife binding for MineAddressActivity: the constructor assigns the RecyclerView and the
 * add button from the root view to the activity's fields, and unbind nulls them.
 */
package com.zaldavan.mall.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;
import com.deadline.statebutton.StateButton;

public class MineAddressActivity_ViewBinding implements Unbinder {
  public MineAddressActivity target;

  @UiThread
  public MineAddressActivity_ViewBinding(MineAddressActivity target) {
    // The decor view must already contain the layout, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAddressActivity_ViewBinding(MineAddressActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", StateButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAddressActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnAdd = null;
  }
}
