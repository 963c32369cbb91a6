/*
 * Shows a contact-support screen with three rows. initData fetches the support contacts from the
 * API once and keeps the WeChat id, phone number and QQ number in fields, and initView routes all
 * three rows to onClick. The rl_about row passes the WeChat id to r.a and launches WeChat,
 * rl_login_out opens the dialer with the phone number, and rl_QQ passes the QQ number to r.a and
 * opens a QQ chat link. When WeChat or QQ is not installed, a toast is shown instead.
 */
package com.zaldavan.mall.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.CustomerModel;
import com.zaldavan.mall.ui.base.ToolbarActivity;

import app.presenter.BasePresenter;
import app.http.subscriber.HttpResultSubscriber;
import base.utils.common.AppUtils;
import app.util.SchedulerTransformers;
import app.util.ToastUtils;
import d.n.b.r;

/**
 * No presenter is bound; the request goes straight through BasePresenter.apiService.
 */
public class MineCustomerActivity extends ToolbarActivity implements View.OnClickListener {

    @BindView(R.id.rl_about)
    public RelativeLayout rlAbout;
    @BindView(R.id.rl_login_out)
    public RelativeLayout rlLoginOut;
    @BindView(R.id.rl_QQ)
    public RelativeLayout rlQQ;
    /**
     * These stay null until getCustomer succeeds with code 1, so earlier clicks use null
     * values.
     */
    public String wechat;
    public String telephone;
    public String qq;

    @Override
    public void initData() {
        showLoading();
        BasePresenter.apiService.getCustomer()
                .compose(SchedulerTransformers.getTransformer())
                .compose(getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<CustomerModel>() {

                    @Override
                    public void onSuccess(CustomerModel customer, int code, String message) {
                        hideLoading();
                        // Any code other than 1 shows the server message instead of filling the
                        // fields.
                        if (code == 1) {
                            wechat = customer.getWx();
                            telephone = customer.getTel();
                            qq = customer.getQq();
                        } else {
                            ToastUtils.showAppToast(message);
                        }
                    }

                    @Override
                    public void onError(String message, int code) {
                        // hideLoading runs on both paths, so the loader from initData is dismissed
                        // either way.
                        hideLoading();
                        ToastUtils.showAppToast(message);
                    }
                });

    }

    @Override
    public void initView() {
        rlAbout.setOnClickListener(this);
        rlLoginOut.setOnClickListener(this);
        rlQQ.setOnClickListener(this);
    }

    @Override
    public void initParams(Bundle bundle) {
        setLayoutWithToolbarMode(R.layout.activity_mine_customer, "联系客服", 0);

    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MineCustomerActivity.class);
        if (bundle != null) intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_about:
                // Any exception from r.a or from the launch is caught and reported with the
                // failure toast.
                try {
                    r.a(context, wechat);
                    // The package is checked first so startActivity is never called for a missing
                    // app.
                    boolean isok = AppUtils.isAppInstalled(this, "com.tencent.mm");
                    if (isok) {
                        ToastUtils.showAppToast("微信号复制成功，正在跳转微信");
                        Intent it = new Intent();
                        // An explicit MAIN/LAUNCHER intent aimed at WeChat's launcher activity
                        // starts the app as the home screen launcher would; NEW_TASK gives it its
                        // own task.
                        ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        it.setAction(Intent.ACTION_MAIN);
                        it.addCategory(Intent.CATEGORY_LAUNCHER);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        it.setComponent(cn);
                        startActivity(it);
                    } else {
                        ToastUtils.showAppToast("本机未安装微信应用");
                    }
                } catch (Exception e) {
                    ToastUtils.showAppToast("微信号复制失败");
                }
                break;
            case R.id.rl_login_out:
                // With no number loaded, the dialer gets the placeholder "0000", and the field
                // keeps it for later clicks.
                if(TextUtils.isEmpty(telephone)){
                    telephone = "0000";
                }
                // ACTION_DIAL only fills in the dialer without placing the call, so no call
                // permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone)));
                break;
            case R.id.rl_QQ:
                ToastUtils.showAppToast("QQ号复制成功，正在跳转QQ");
                r.a(context, qq);
                // The QQ number goes in as the uin parameter; ACTION_VIEW hands the link to
                // whichever app handles the mqqwpa scheme.
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
                if (AppUtils.isAppInstalled(this, "com.tencent.mobileqq")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    ToastUtils.showAppToast("本机未安装QQ应用");
                }
                break;

        }
    }
}
