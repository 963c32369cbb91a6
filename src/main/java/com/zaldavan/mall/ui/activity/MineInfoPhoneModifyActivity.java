/*
 * Screen that replaces the account phone number with a new one confirmed by a verification code.
 * The get-code link checks the number, starts a 60-second countdown on itself and asks the
 * presenter to send a code. The finish button checks both fields and submits them through
 * editUser. Code results arrive in showCodeResult or onCodeResultError; the edit result arrives in
 * onError or onSuccess, which saves the number to the shared-preference cache, posts a refresh
 * event and closes. The phone field is written by both click handlers and read by onSuccess.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.mall.R;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.model.entity.CodeModel;
import com.zaldavan.mall.model.event.RefreshUserInfoEvent;
import com.zaldavan.mall.ui.base.ToolbarActivity;
import com.deadline.statebutton.StateButton;

import app.common.util.Tools;
import app.presenter.BindPresenter;
import app.presenter2.CodePresenter;
import app.util.CountDownHelper;
import app.util.ToastUtils;
import app.mvp.view.CodeResultView;

import org.greenrobot.eventbus.EventBus;

@BindPresenter(CodePresenter.class)
public class MineInfoPhoneModifyActivity extends ToolbarActivity<CodePresenter> implements CodeResultView {
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.btn_finish)
    public StateButton btnFinish;

    /**
     * Written by both click handlers; onSuccess stores the value it holds when the edit result
     * arrives.
     */
    public String phone;
    public String code;
    /**
     * Built in initView and tied to tvGetCode, so it exists only after initView has run.
     */
    public CountDownHelper countDownHelper;

    @Override
    public void initData() {

    }

    @Override
    public void initParams(Bundle params) {
        setLayoutWithToolbarMode(R.layout.activity_mine_info_phone_modify, R.string.mine_info_phone, 0);
    }

    @Override
    public void showCodeResult(CodeModel codeModel) {
        ToastUtils.showAppToast("验证码已发送");
    }

    @Override
    public void onCodeResultError(int resultCode, String resultMsg) {
        ToastUtils.showAppToast(resultMsg);
    }

    ///////// Common start//////////
    @Override
    public void onError(int resultCode, String resultMsg) {
        ToastUtils.showAppToast(resultMsg);
    }

    @Override
    public void onSuccess(Object result) {
        // Stores the same key that MineInfoPhoneActivity displays.
        AppApplication.getSpCache().put("sp_user_phone", phone);
        ToastUtils.showAppToast("修改成功");
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        finish();
    }
    ///////// Common end//////////

    @Override
    public void initView() {
        // Counts down on the get-code label, with 60 as the length and a pattern holding one %s
        // placeholder.
        countDownHelper = new CountDownHelper(tvGetCode, "%s秒后重发", 60);

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = etPhone.getText().toString().trim();
                code = etCode.getText().toString().trim();
                // Checks run in order: empty phone, phone format, then empty code. The first
                // failure shows its toast and stops, so a well-formed number with a blank code
                // sends nothing.
                if(TextUtils.isEmpty(phone)){
                    ToastUtils.showAppToast("请输入手机号");
                    return;
                }
                if(!Tools.isTrustedPhoneNumber(phone)){
                    ToastUtils.showAppToast("手机号格式不正确");
                    return;
                }
                if(TextUtils.isEmpty(code)){
                    ToastUtils.showAppToast("请输入验证码");
                    return;
                }

                showLoading();
                // Only the phone and code slots are filled; the other two are empty strings.
                presenter.editUser("", phone, "", code);
            }
        });

        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rereads the field here, so the code is requested for whatever number is typed at
                // the moment of the tap.
                phone = etPhone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    ToastUtils.showAppToast("请输入手机号");
                    return;
                }
                if(!Tools.isTrustedPhoneNumber(phone)){
                    ToastUtils.showAppToast("手机号格式不正确");
                    return;
                }
                // The countdown starts only after the number passes both checks, and before the
                // request is sent.
                countDownHelper.start();
                showLoading();
                presenter.loadCode(phone);
            }
        });
    }

    /**
     * Non-null params become intent extras; null starts the screen without extras.
     */
    public static void start(Context context, Bundle params){
        Intent intent = new Intent(context, MineInfoPhoneModifyActivity.class);
        if(params != null){
            intent.putExtras(params);
        }
        context.startActivity(intent);
    }
}
