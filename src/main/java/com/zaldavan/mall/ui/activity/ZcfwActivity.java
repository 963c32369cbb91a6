/*
 * Loads both texts with one request and shows the one that matches type. "2" picks the privacy
 * text; anything else, including a missing extra, picks the agreement. initParams chooses the
 * title the same way before the layout is set, and every outcome hides the loading indicator.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.XieYiModel;
import com.zaldavan.mall.ui.base.ToolbarActivity;

import app.http.subscriber.HttpResultSubscriber;
import app.presenter.BasePresenter;
import app.util.SchedulerTransformers;
import app.util.ToastUtils;

/**
 * Service agreement ("1") or privacy policy ("2"), chosen by "intent_common_key". Opened from the
 * login screen too, so it needs no session.
 */
public class ZcfwActivity extends ToolbarActivity {

    public TextView tvContent;

    public String type;

    @Override
    public void initParams(Bundle bundle) {
        type = getIntent().getStringExtra("intent_common_key");
        // This is the same test onSuccess uses, so the title and the body always agree.
        setLayoutWithToolbar(R.layout.activity_zcfw, "2".equals(type) ? "隐私政策" : "用户服务协议");
    }

    @Override
    public void initView() {
        tvContent = findViewById(R.id.tv_zcfw_content);
    }

    @Override
    public void initData() {
        showLoading();
        BasePresenter.apiService.getPrivacyPolicy()
                .compose(SchedulerTransformers.<XieYiModel>getTransformer())
                .compose(getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<XieYiModel>() {
                    @Override
                    public void onSuccess(XieYiModel model, int code, String msg) {
                        hideLoading();
                        // Only code 1 carries the texts; any other code shows the server's msg
                        // instead.
                        if (code == 1) {
                            String html = "2".equals(type) ? model.getYstk() : model.getZcfw();
                            tvContent.setText(Html.fromHtml(html));
                        } else {
                            ToastUtils.showAppToast(msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        // The loading indicator is hidden before the toast, so it does not stay up
                        // after a failure.
                        hideLoading();
                        ToastUtils.showAppToast(msg);
                    }
                });
    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ZcfwActivity.class);
        // A null bundle opens the agreement page, since type is then null.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
