/*
 * Connects IncomeFragment's view fields to the views of its inflated layout and clears them again.
 * The constructor looks up each of the 24 ids in the source view and assigns the result to the
 * matching field. Butter Knife's lookup throws, with a message naming the field, when an id is
 * missing or the view has the wrong type. unbind drops the target and sets those same fields to
 * null. A view field added to the fragment needs both a lookup here and a matching null assignment
 * in unbind.
 */
package com.zaldavan.mall.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;
import com.zaldavan.mall.widgets.NoTextProgressBar;

/**
 * Holds the fragment only between binding and unbind; a null target marks the bindings as already
 * cleared.
 */
public class IncomeFragment_ViewBinding implements Unbinder {
  public IncomeFragment target;

  /**
   * Runs on the UI thread after the layout containing all these ids has been inflated into source.
   */
  @UiThread
  public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
    this.target = target;

    // statusBar is looked up as a plain View, so no type check applies; every other lookup also
    // checks the view's class.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.tvGoucheng = Utils.findRequiredViewAsType(source, R.id.tv_goucheng, "field 'tvGoucheng'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", NoTextProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvFengMoney = Utils.findRequiredViewAsType(source, R.id.tv_feng_money, "field 'tvFengMoney'", TextView.class);
    // ivWhat is checked as a TextView, matching its declared field type.
    target.ivWhat = Utils.findRequiredViewAsType(source, R.id.iv_what, "field 'ivWhat'", TextView.class);
    target.tvFengwang = Utils.findRequiredViewAsType(source, R.id.tv_fengwang, "field 'tvFengwang'", TextView.class);
    target.tvTodayFengwang = Utils.findRequiredViewAsType(source, R.id.tv_today_fengwang, "field 'tvTodayFengwang'", TextView.class);
    target.tvLessFengwang = Utils.findRequiredViewAsType(source, R.id.tv_less_fengwang, "field 'tvLessFengwang'", TextView.class);
    target.btnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'btnGet'", Button.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tvTodayMoney'", TextView.class);
    target.tvPushMoney = Utils.findRequiredViewAsType(source, R.id.tv_push_money, "field 'tvPushMoney'", TextView.class);
    target.tvDirectMoney = Utils.findRequiredViewAsType(source, R.id.tv_direct_money, "field 'tvDirectMoney'", TextView.class);
    target.tvFengwangMoney = Utils.findRequiredViewAsType(source, R.id.tv_fengwang_money, "field 'tvFengwangMoney'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvTodayPushMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_push_money, "field 'tvTodayPushMoney'", TextView.class);
    target.tvTodayDirectMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_direct_money, "field 'tvTodayDirectMoney'", TextView.class);
    target.tvTodayFengwangMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_fengwang_money, "field 'tvTodayFengwangMoney'", TextView.class);
    target.tvHeTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_he_today_money, "field 'tvHeTodayMoney'", TextView.class);
    target.tvHeAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_he_all_money, "field 'tvHeAllMoney'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    // Must be a LinearLayout, because the fragment appends rendered ad views to it.
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", LinearLayout.class);
    // Bound last; the fragment sets its refresh listener later in initView.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the fragment.
    this.target = null;

    // From here on the fragment's view fields are null, so any fragment code that touches them
    // afterwards gets null.
    target.statusBar = null;
    target.tvGoucheng = null;
    target.progress = null;
    target.tvProgress = null;
    target.tvFengMoney = null;
    target.ivWhat = null;
    target.tvFengwang = null;
    target.tvTodayFengwang = null;
    target.tvLessFengwang = null;
    target.btnGet = null;
    target.tvFinish = null;
    target.tvTodayMoney = null;
    target.tvPushMoney = null;
    target.tvDirectMoney = null;
    target.tvFengwangMoney = null;
    target.tvAllMoney = null;
    target.tvTodayPushMoney = null;
    target.tvTodayDirectMoney = null;
    target.tvTodayFengwangMoney = null;
    target.tvHeTodayMoney = null;
    target.tvHeAllMoney = null;
    target.tvDetail = null;
    target.mExpressContainer = null;
    target.swipe = null;
  }
}
