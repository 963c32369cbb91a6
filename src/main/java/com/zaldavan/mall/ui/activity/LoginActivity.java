/*
 * Runs the first login step: the user enters a phone number, accepts the agreement checkbox and
 * requests a verification code. The button handler checks for an empty number, then the number
 * format, then the checkbox, and stops at the first failure with a toast. When all checks pass it
 * starts a 60-second countdown on the button and calls CodePresenter.sendCode. The presenter
 * answers through showCode, which forwards the CodeModel with the stored phone to
 * LoginNextActivity, or through onCodeError. When launched with the force-logout extra, every
 * other activity is closed on resume. The two text links open ZcfwActivity with different key
 * values.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.CodeModel;
import com.zaldavan.mall.ui.base.BaseActivity;
import com.deadline.statebutton.StateButton;

import app.common.util.ActivityStack;
import app.common.util.Tools;
import app.presenter.BindPresenter;
import app.core.base.presenter.CodePresenter;
import app.util.CountDownHelper;
import app.mall.core.util.StatusBarUtils;
import app.util.ToastUtils;
import app.mvp.view.CodeView;

@BindPresenter(CodePresenter.class)
public class LoginActivity extends BaseActivity<CodePresenter> implements CodeView {

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.btn_add)
    public StateButton btnAdd;
    @BindView(R.id.cb_check)
    public CheckBox cbCheck;

    @BindView(R.id.tv_protocol)
    public TextView tvProtocol;
    @BindView(R.id.tv_private)
    public TextView tvPrivate;

    public CountDownHelper countDown;

    /**
     * Stored by the click handler so showCode can attach the number that was submitted.
     */
    public String phone;
    public boolean forceLogout;

    @Override
    public void initData() {
        countDown = new CountDownHelper(btnAdd, "%s秒后重发", 60);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so surrounding spaces neither pass the empty check nor reach the format
                // check.
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showAppToast("请输入手机号");
                    return;
                } else {
                    if (!Tools.isTrustedPhoneNumber(phone)) {
                        ToastUtils.showAppToast("手机号格式不正确");
                        return;
                    }
                }
                if(!cbCheck.isChecked()){
                    ToastUtils.showAppToast("请同意《用户注册服务协议》|《隐私条款》");
                    return;
                }

                // Starts before the request, and onCodeError does not stop it.
                countDown.start();
                showLoading();
                presenter.sendCode(phone);
            }
        });

        tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The two links differ only in this value, "1" here and "2" below.
                bundle.putString("intent_common_key", "1");
                ZcfwActivity.start(context, bundle);
            }
        });
        tvPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_common_key", "2");
                ZcfwActivity.start(context, bundle);
            }
        });
    }

    @Override
    public void initParams(Bundle bundle) {
        setContentView(R.layout.activity_login);
        // Lets the layout draw under a translucent status bar; light mode is then set for the
        // status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    public void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so it takes effect each time this intent's activity comes back to
        // the front.
        forceLogout = getIntent().getBooleanExtra("intent_common_key", false);
        if (forceLogout) {
            String currentActivity = ActivityStack.getCurrentActivityName();
            try {
                // Keeps only the current activity; a ClassNotFoundException is printed and the
                // other activities stay open.
                ActivityStack.finishAllExcept(currentActivity);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public static void start(Context context, boolean forceLogout) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("intent_common_key", forceLogout);
        // NEW_TASK allows starting from a non-Activity context, and CLEAR_TOP finishes activities
        // above an existing LoginActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void showCode(CodeModel codeModel) {
        ToastUtils.showAppToast("验证码已发送");

        Bundle bundle = new Bundle();
        // Uses the number from the last button press, not the current text in the field.
        codeModel.setPhone(phone);
        bundle.putParcelable("intent_common_key", codeModel);
        LoginNextActivity.start(context, bundle);
    }

    @Override
    public void onCodeError(int code, String message) {
        ToastUtils.showAppToast(message);
    }

    public void onCodeFinish() {
    }
}
