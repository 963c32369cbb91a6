/*
 * Finds the seven views that MinePacketActivity declares with @BindView, casts each one to its
 * field's type and stores it in that field, then clears all of them on unbind. The quoted field
 * name given with each lookup is what the error text shows when that view cannot be bound.
 */
package com.zaldavan.mall.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;

public class MinePacketActivity_ViewBinding implements Unbinder {
  public MinePacketActivity target;

  @UiThread
  public MinePacketActivity_ViewBinding(MinePacketActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePacketActivity_ViewBinding(MinePacketActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the given class. A layout that
    // drops any one of these ids therefore stops the whole screen from binding.
    target.llGrow = Utils.findRequiredViewAsType(source, R.id.ll_grow, "field 'llGrow'", LinearLayout.class);
    target.llTeam = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'llTeam'", LinearLayout.class);
    target.tvHehuoMoney = Utils.findRequiredViewAsType(source, R.id.tv_hehuo_money, "field 'tvHehuoMoney'", TextView.class);
    target.tvHehuoCan = Utils.findRequiredViewAsType(source, R.id.tv_hehuo_can, "field 'tvHehuoCan'", TextView.class);
    target.tvGrowMoney = Utils.findRequiredViewAsType(source, R.id.tv_grow_money, "field 'tvGrowMoney'", TextView.class);
    target.tvGrowCan = Utils.findRequiredViewAsType(source, R.id.tv_grow_can, "field 'tvGrowCan'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind throws above instead of running
    // again.
    this.target = null;

    // After unbinding the activity holds no references to these views; code that touches them
    // later sees null.
    target.llGrow = null;
    target.llTeam = null;
    target.tvHehuoMoney = null;
    target.tvHehuoCan = null;
    target.tvGrowMoney = null;
    target.tvGrowCan = null;
    target.swipe = null;
  }
}
