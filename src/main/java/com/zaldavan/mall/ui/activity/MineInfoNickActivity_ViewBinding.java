/*
 * Binds the nickname field and save button of MineInfoNickActivity to its public fields, and nulls
 * them on unbind. Each id is looked up under the root view and type-checked, so a missing or
 * wrong-typed view throws during construction. unbind may run only once.
 */
package com.zaldavan.mall.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;
import com.deadline.statebutton.StateButton;

public class MineInfoNickActivity_ViewBinding implements Unbinder {
  public MineInfoNickActivity target;

  @UiThread
  public MineInfoNickActivity_ViewBinding(MineInfoNickActivity target) {
    // Searches the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoNickActivity_ViewBinding(MineInfoNickActivity target, View source) {
    this.target = target;

    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", StateButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoNickActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNick = null;
    target.btnSave = null;
  }
}
