/*
 * Binds the six views of MineAddressAddEditActivity's layout to its public fields by id and clears
 * them again on unbind, following ButterKnife's Unbinder contract.
 */
package com.zaldavan.mall.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;
import com.deadline.statebutton.StateButton;

public class MineAddressAddEditActivity_ViewBinding implements Unbinder {
  public MineAddressAddEditActivity target;

  @UiThread
  public MineAddressAddEditActivity_ViewBinding(MineAddressAddEditActivity target) {
    // The one-argument form searches the whole window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAddressAddEditActivity_ViewBinding(MineAddressAddEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // lacking any of these six views fails here.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", CheckBox.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", StateButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAddressAddEditActivity target = this.target;
    // Only the first unbind succeeds; target is cleared there, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views once the binding is released.
    target.etName = null;
    target.etPhone = null;
    target.tvCity = null;
    target.etAddressDetail = null;
    target.toggle = null;
    target.btnSave = null;
  }
}
