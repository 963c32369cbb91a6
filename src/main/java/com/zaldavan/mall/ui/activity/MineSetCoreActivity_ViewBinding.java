/*
 * Binds rlAbout and rlLoginOut of MineSetCoreActivity to their layout ids and sets both to null on
 * unbind.
 */
package com.zaldavan.mall.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;

public class MineSetCoreActivity_ViewBinding implements Unbinder {
  public MineSetCoreActivity target;

  @UiThread
  public MineSetCoreActivity_ViewBinding(MineSetCoreActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSetCoreActivity_ViewBinding(MineSetCoreActivity target, View source) {
    this.target = target;

    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    target.rlLoginOut = Utils.findRequiredViewAsType(source, R.id.rl_login_out, "field 'rlLoginOut'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSetCoreActivity target = this.target;
    // target is set to null before the fields, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAbout = null;
    target.rlLoginOut = null;
  }
}
