/*
 * Connects MineWithdrawActivity's view fields to its layout and later releases them. Either
 * constructor stores the target and fills each bound field by looking up its id in the source
 * view. The one-argument form uses the window's decor view, so the layout must already be set.
 * unbind is the reverse step and may run only once per binding.
 */
package com.zaldavan.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavan.mall.R;
import com.deadline.statebutton.StateButton;

public class MineWithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the binding as cleared.
     */
    public MineWithdrawActivity target;

    @UiThread
    public MineWithdrawActivity_ViewBinding(MineWithdrawActivity target) {
        // Uses the decor view as the search root, which only finds the views after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineWithdrawActivity_ViewBinding(MineWithdrawActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type, so the layout and the fields must stay in step.
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvWxName = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'tvWxName'", TextView.class);
        target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        target.etAliName = Utils.findRequiredViewAsType(source, R.id.et_ali_name, "field 'etAliName'", EditText.class);
        target.etAliNum = Utils.findRequiredViewAsType(source, R.id.et_ali_num, "field 'etAliNum'", EditText.class);
        target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
        target.tvCanUse = Utils.findRequiredViewAsType(source, R.id.tv_can_use, "field 'tvCanUse'", TextView.class);
        target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", StateButton.class);
        target.tvBindWx = Utils.findRequiredViewAsType(source, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineWithdrawActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the check above catches any
        // repeat call.
        this.target = null;

        // Nulling all 16 fields releases the views, so the activity must not touch them after
        // unbind.
        target.ivType = null;
        target.ivHeader = null;
        target.tvWxName = null;
        target.llWx = null;
        target.etAliName = null;
        target.etAliNum = null;
        target.llAli = null;
        target.etMoney = null;
        target.ivDelete = null;
        target.tvAll = null;
        target.tvRealMoney = null;
        target.tvCanUse = null;
        target.btnWithdraw = null;
        target.tvBindWx = null;
        target.llType = null;
        target.tvType = null;
    }
}
