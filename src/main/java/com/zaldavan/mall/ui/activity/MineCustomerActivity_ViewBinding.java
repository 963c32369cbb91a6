/*
 * Binds the three clickable rows of MineCustomerActivity by id and clears them on unbind; onClick
 * tells the rows apart by these same ids.
 */
package com.zaldavan.mall.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;

public class MineCustomerActivity_ViewBinding implements Unbinder {
  public MineCustomerActivity target;

  @UiThread
  public MineCustomerActivity_ViewBinding(MineCustomerActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCustomerActivity_ViewBinding(MineCustomerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or the view is not a
    // RelativeLayout.
    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    target.rlLoginOut = Utils.findRequiredViewAsType(source, R.id.rl_login_out, "field 'rlLoginOut'", RelativeLayout.class);
    target.rlQQ = Utils.findRequiredViewAsType(source, R.id.rl_QQ, "field 'rlQQ'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCustomerActivity target = this.target;
    // Only the first unbind succeeds; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAbout = null;
    target.rlLoginOut = null;
    target.rlQQ = null;
  }
}
