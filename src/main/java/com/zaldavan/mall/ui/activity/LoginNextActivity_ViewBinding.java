/*
 * ButterKnife binding for LoginNextActivity: the constructor looks up each bound id in the given
 * root view and writes the typed view into the activity's public fields, and unbind clears those
 * fields again.
 */
package com.zaldavan.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;
import com.deadline.statebutton.StateButton;

public class LoginNextActivity_ViewBinding implements Unbinder {
  public LoginNextActivity target;

  @UiThread
  public LoginNextActivity_ViewBinding(LoginNextActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNextActivity_ViewBinding(LoginNextActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type; the quoted field
    // name is only used in that error message.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", StateButton.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNextActivity target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.btnLogin = null;
    target.etInviteCode = null;
    target.tvUserPhone = null;
    target.ivBack = null;
  }
}
