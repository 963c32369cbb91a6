/*
 * Settings screen with two rows: one opens the About screen, the other asks for confirmation
 * before logging out. Both rows use this activity as their click listener. The logout row builds a
 * DialogLoginOut whose callback clears LoginCache and then opens LoginActivity, and the dialog is
 * shown through the b_2.a_2 builder.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zaldavan.mall.R;
import com.zaldavan.mall.ui.base.ToolbarActivity;
import com.zaldavan.mall.widgets.dialog.DialogLoginOut;

import app.util.LoginCache;
import d.w.c.b_2;

public class MineSetCoreActivity extends ToolbarActivity implements View.OnClickListener {


    @BindView(R.id.rl_about)
    public RelativeLayout rlAbout;
    @BindView(R.id.rl_login_out)
    public RelativeLayout rlLoginOut;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_about:
                // Passing null starts the About screen with no extras.
                MineSetCoreAboutActivity.start(context, null);
                break;
            case R.id.rl_login_out:
                // The callback clears LoginCache before LoginActivity is started; this activity
                // itself is not finished here.
                DialogLoginOut dialog = new DialogLoginOut(context, new DialogLoginOut.CallBack() {
                    @Override
                    public void loginOut() {
                        LoginCache.clear();
                        LoginActivity.start(context, true);
                    }
                });
                new b_2.a_2(MineSetCoreActivity.this)
                        .b(true)
                        .a(dialog)
                        .show();

                break;
        }
    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {

        rlAbout.setOnClickListener(this);
        rlLoginOut.setOnClickListener(this);
    }

    @Override
    public void initParams(Bundle parms) {
        // Uses the overload that takes the toolbar title as a literal string rather than a
        // resource id.
        setLayoutWithToolbarMode(R.layout.activity_mine_set_core,
                "设置", 0);

    }

    /**
     * A null bundle starts the screen with no extras.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MineSetCoreActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }


}
