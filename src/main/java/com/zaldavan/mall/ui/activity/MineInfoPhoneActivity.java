/*
 * Shows the phone number stored in the shared-preference cache and asks for confirmation in a
 * prompt dialog when the change button is tapped. Confirming opens MineInfoPhoneModifyActivity and
 * finishes this screen, so closing the modify screen does not return here. Cancelling leaves
 * everything as it is. The activity is its own click listener and dispatches by view id.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.zaldavan.mall.R;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.ui.base.ToolbarActivity;
import com.deadline.statebutton.StateButton;

import app.util.DialogHelper;

public class MineInfoPhoneActivity extends ToolbarActivity implements View.OnClickListener{
    @BindView(R.id.tv_user_phone)
    public TextView tvUserPhone;
    @BindView(R.id.btn_change)
    public StateButton btnChange;

    @Override
    public void initParams(Bundle params) {
        setLayoutWithToolbarMode(R.layout.activity_mine_info_phone, R.string.mine_info_phone, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Shows whatever the cache holds under sp_user_phone; the modify screen writes that same
        // key on success.
        tvUserPhone.setText(AppApplication.getSpCache().getString("sp_user_phone"));

        // Only btn_change is registered with this listener, so the switch below sees no other ids.
        btnChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_change:
                // Navigation happens only in the confirm callback; onCancel is empty, so
                // dismissing keeps this screen open.
                DialogHelper.showCommonPrompt(new DialogHelper.DialogListener() {
                    @Override
                    public void onConfirm(DialogFragment dialog) {
                        // Starts the next screen first, then finishes this one.
                        MineInfoPhoneModifyActivity.start(context, null);
                        finish();
                    }

                    @Override
                    public void onCancel(DialogFragment dialog) {

                    }
                }, this, "更换手机号码",
                        "更新后将不再使用原号码登录", "取消", "确定", true, true, 0);
                break;
        }
    }

    public static void start(Context context, Bundle params){
        Intent intent = new Intent(context, MineInfoPhoneActivity.class);
        if(params != null){
            intent.putExtras(params);
        }
        context.startActivity(intent);
    }
}
