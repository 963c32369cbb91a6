/*
 * Binds the phone field, code field, get-code label and finish button of
 * MineInfoPhoneModifyActivity to its public fields, and releases them on unbind. The constructor
 * resolves each id under the root view and casts it to the declared type. It throws an exception
 * naming the field if one is missing. unbind clears the target reference before the fields, and a
 * second call throws.
 */
package com.zaldavan.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;
import com.deadline.statebutton.StateButton;

public class MineInfoPhoneModifyActivity_ViewBinding implements Unbinder {
  public MineInfoPhoneModifyActivity target;

  @UiThread
  public MineInfoPhoneModifyActivity_ViewBinding(MineInfoPhoneModifyActivity target) {
    // Default root is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoPhoneModifyActivity_ViewBinding(MineInfoPhoneModifyActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Bound as a TextView, the type the activity hands to its countdown helper.
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", StateButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoPhoneModifyActivity target = this.target;
    // Refuses to clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btnFinish = null;
  }
}
