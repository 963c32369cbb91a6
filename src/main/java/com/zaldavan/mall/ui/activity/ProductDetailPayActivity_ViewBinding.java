/*
 * Connects each annotated view field of ProductDetailPayActivity to the view with the matching id
 * in its layout, and later disconnects them. The constructor looks up all twenty views under a
 * root view and writes them straight into the activity's public fields. From then on the activity
 * uses these fields as live views. unbind sets every field back to null and drops the reference to
 * the activity. It can run only once per binding.
 */
package com.zaldavan.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;
import com.zaldavan.mall.widgets.CustomShapeTextView;
import com.deadline.statebutton.StateButton;
import com.google.android.material.appbar.AppBarLayout;

public class ProductDetailPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the binding is active. unbind sets it to null, and it serves as the
   * marker that bindings were cleared.
   */
  public ProductDetailPayActivity target;

  @UiThread
  public ProductDetailPayActivity_ViewBinding(ProductDetailPayActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailPayActivity_ViewBinding(ProductDetailPayActivity target, View source) {
    this.target = target;

    target.appbarRoot = Utils.findRequiredViewAsType(source, R.id.appbar_root, "field 'appbarRoot'", AppBarLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", CustomShapeTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.cdAddress = Utils.findRequiredViewAsType(source, R.id.cd_address, "field 'cdAddress'", CardView.class);
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductMoney = Utils.findRequiredViewAsType(source, R.id.tv_product_money, "field 'tvProductMoney'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.tvSubtractOne = Utils.findRequiredViewAsType(source, R.id.tv_subtract_one, "field 'tvSubtractOne'", TextView.class);
    target.tvSubtractTwo = Utils.findRequiredViewAsType(source, R.id.tv_subtract_two, "field 'tvSubtractTwo'", TextView.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", StateButton.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.llSelectAddress = Utils.findRequiredViewAsType(source, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the views can still be set
    // to null after this.target no longer refers to the activity.
    ProductDetailPayActivity target = this.target;
    // A second call to unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any listener or callback that touches a view after unbind will hit a
    // null field.
    target.appbarRoot = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvUserPhone = null;
    target.cdAddress = null;
    target.ivProductImg = null;
    target.tvProductTitle = null;
    target.tvProductMoney = null;
    target.tvUserLevel = null;
    target.tvSubtractOne = null;
    target.tvSubtractTwo = null;
    target.tvRealMoney = null;
    target.tvMoney = null;
    target.rbZhifubao = null;
    target.rbWeixin = null;
    target.rg = null;
    target.btnPay = null;
    target.tvSelectAddress = null;
    target.llSelectAddress = null;
  }
}
