/*
 * ButterKnife binding for MineActivityActivity: the constructor finds each bound id under a root
 * view and assigns the typed view to the matching public field of the activity, and unbind clears
 * every one of those fields. The activity reads these fields in initView, so binding has to be
 * complete before initView runs.
 */
package com.zaldavan.mall.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;

public class MineActivityActivity_ViewBinding implements Unbinder {
  public MineActivityActivity target;

  @UiThread
  public MineActivityActivity_ViewBinding(MineActivityActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be in place when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivityActivity_ViewBinding(MineActivityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // every listed view must exist in the layout.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.llFriend = Utils.findRequiredViewAsType(source, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    // llContent is the card the share handlers screenshot, so a wrong type here would break
    // sharing before any click.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", FrameLayout.class);
    target.tvCopyxopy = Utils.findRequiredViewAsType(source, R.id.tv_copyxopy, "field 'tvCopyxopy'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivityActivity target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    // Nulling the fields lets the views be garbage-collected, but any later access from the
    // activity will then throw a NullPointerException.
    target.ivHeader = null;
    target.tvName = null;
    target.tvUserPhone = null;
    target.ivCode = null;
    target.tvDes = null;
    target.tvCode = null;
    target.llWx = null;
    target.llFriend = null;
    target.llContent = null;
    target.tvCopyxopy = null;
    target.llAll = null;
  }
}
