/*
 * Shows a balance detail screen: initParams only sets the layout and toolbar title, initView and
 * initData are empty, and the bound CartPresenter is not called here.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaldavan.mall.R;
import com.zaldavan.mall.ui.base.ToolbarActivity;

import app.presenter.BindPresenter;
import app.presenter2.CartPresenter;
import app.mvp.view.SilentView;

/**
 * 余额明细
 */
@BindPresenter(CartPresenter.class)
public class MineBalanceActivity extends ToolbarActivity<CartPresenter> implements SilentView {


    /**
     * Starts the screen and copies any extras from the bundle; a null bundle starts it with none.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MineBalanceActivity.class);
        if (bundle != null) intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initParams(Bundle bundle) {
        setLayoutWithToolbarMode(R.layout.activity_mine_banlance,R.string.mine_packet_balance_detail, 0);
    }
}
