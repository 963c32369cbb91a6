/*
 * Binds the phone text view and change button of MineInfoPhoneActivity into its public fields and
 * clears them on unbind. The lookups happen once, in the constructor, and throw if an id is absent
 * or holds the wrong widget type. unbind drops the target reference first, so a repeated call
 * throws.
 */
package com.zaldavan.mall.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;
import com.deadline.statebutton.StateButton;

public class MineInfoPhoneActivity_ViewBinding implements Unbinder {
  public MineInfoPhoneActivity target;

  @UiThread
  public MineInfoPhoneActivity_ViewBinding(MineInfoPhoneActivity target) {
    // Default root is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoPhoneActivity_ViewBinding(MineInfoPhoneActivity target, View source) {
    this.target = target;

    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", StateButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoPhoneActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserPhone = null;
    target.btnChange = null;
  }
}
