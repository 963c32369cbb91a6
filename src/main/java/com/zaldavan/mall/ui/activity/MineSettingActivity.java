/*
 * Shows the settings screen: initParams only sets the layout and toolbar title, while initView and
 * initData are left empty, and start launches it from any context with optional extras.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaldavan.mall.R;
import com.zaldavan.mall.ui.base.ToolbarActivity;

import app.presenter.BindPresenter;
import app.presenter2.FeedbackPresenter;
import app.mvp.view.SplashView;

@BindPresenter(FeedbackPresenter.class)
public class MineSettingActivity extends ToolbarActivity<FeedbackPresenter> implements SplashView {
    @Override
    public void initParams(final Bundle bundle) {
        setLayoutWithToolbarMode(R.layout.activity_mine_setting, R.string.mine_setting_title, 0);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * Copies extras onto the intent only when they are non-null, so callers may pass null.
     */
    public static void start(final Context context, final Bundle extras) {
        final Intent intent = new Intent(context, MineSettingActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
