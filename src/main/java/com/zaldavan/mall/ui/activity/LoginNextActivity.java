/*
 * Second login step: it shows the phone number a verification code was sent to, asks for that
 * code, and signs the user in through LoginPresenter. initParams sets the layout and reads a
 * CodeModel from the "intent_common_key" extra, and initData relies on that model for the phone
 * text and the invite-code field. A tap on the login button sends the phone, code and invite code
 * to the presenter. The presenter answers through the LoginView callbacks: showLogin closes the
 * earlier LoginActivity, opens MainActivity and finishes this screen, while onLoginError shows the
 * server message in a toast.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.CodeModel;
import com.zaldavan.mall.model.entity.LoginModel;
import com.zaldavan.mall.ui.MainActivity;
import com.zaldavan.mall.ui.base.BaseActivity;
import com.deadline.statebutton.StateButton;

import app.presenter.BindPresenter;
import lib.mall.core.presenter.LoginPresenter;
import app.mall.core.util.StatusBarUtils;
import app.util.ToastUtils;
import app.common.util.ActivityStack;
import lib.app.support.StringResources;

import app.mvp.view.LoginView;

@BindPresenter(LoginPresenter.class)
public class LoginNextActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.btn_login)
    public StateButton btnLogin;
    @BindView(R.id.et_invite_code)
    public EditText etInviteCode;
    @BindView(R.id.tv_user_phone)
    public TextView tvUserPhone;
    /**
     * Stays null when the starter passes no extra, so initData and the login click both check it
     * before reading the phone.
     */
    public CodeModel codeModel;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @Override
    public void initParams(Bundle extras) {
        setContentView(R.layout.activity_login_next);
        Window window = getWindow();
        // The translucent status flag lets the layout draw behind the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtils.setLightMode(this, true);
        codeModel = getIntent().getParcelableExtra("intent_common_key");
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // With no model, the phone text and the invite field keep their layout defaults.
        if (codeModel != null) {
            tvUserPhone.setText(StringResources.format(R.string.login_send_code_des, codeModel.getPhone()));
            // Users that are already registered need no invite code
            if ("yes".equals(codeModel.getRegister())) {
                etInviteCode.setVisibility(View.GONE);
            } else {
                etInviteCode.setVisibility(View.VISIBLE);
            }
        }

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    // A code that is empty after trimming only shows a toast and sends no request.
                    ToastUtils.showAppToast("请输入验证码");
                } else {
                    String inviteCode = etInviteCode.getText().toString().trim();
                    if (TextUtils.isEmpty(inviteCode)) {
                        inviteCode = "";
                    }
                    showLoading();
                    // Without a model the phone is sent as an empty string rather than skipping
                    // the request.
                    presenter.login(codeModel == null ? "" : codeModel.getPhone(), code, inviteCode);
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onLoginComplete() {

    }

    /**
     * The optional bundle is copied into the intent, so callers put the CodeModel in it under
     * "intent_common_key".
     */
    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent(context, LoginNextActivity.class);
        if (bundle != null)
            starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    public void onLoginError(int code, String msg) {
        ToastUtils.showAppToast(msg);
    }

    @Override
    public void showLogin(LoginModel data) {
        try {
            // The activity is found by its class-name string; a ClassNotFoundException is only
            // logged, so MainActivity still opens and this screen still finishes.
            ActivityStack.finishActivity("com.zaldavan.mall.ui.activity.LoginActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        MainActivity.launch(context, null);
        finish();
    }
}
