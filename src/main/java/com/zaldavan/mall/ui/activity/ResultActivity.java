/*
 * Shows the outcome of an earlier action: an image chosen by a status flag, plus an optional title
 * and description, all read from the launching intent. initParams reads the extras, and initView
 * applies them and sets up the finish button, whose action depends on the description text.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.mall.R;
import com.zaldavan.mall.ui.base.ToolbarActivity;
import com.deadline.statebutton.StateButton;

import app.common.util.ActivityStack;

/**
 * 结果页
 */
public class ResultActivity extends ToolbarActivity {

    @BindView(R.id.iv_img)
    public ImageView ivImg;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.btn_finish)
    public StateButton btnFinish;

    public String status;
    public String title;
    public String description;

    @Override
    public void initParams(Bundle bundle) {
        // Sets the layout under the toolbar with a fixed title; the extras read next come from the
        // intent, not from the bundle argument.
        setLayoutWithToolbarMode(R.layout.activity_result, "\u7ed3\u679c", 0);
        // The intent_common_key extra holds the status, key1 the title and key3 the description; a
        // missing key leaves its field null.
        status = getIntent().getStringExtra("intent_common_key");
        title = getIntent().getStringExtra("intent_common_key1");
        description = getIntent().getStringExtra("intent_common_key3");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // A status of "0" selects one image; any other value, including null, selects the other.
        if ("0".equals(status)) {
            ivImg.setImageResource(R.mipmap.cuode);
        } else {
            ivImg.setImageResource(R.mipmap.zhengque);
        }

        // Empty or missing text keeps whatever the layout already shows.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(description)) {
            tvDes.setText(description);
        }
        // One exact description text changes the button label, and the click handler below checks
        // for the same text.
        if ("\u8bf7\u53ca\u65f6\u5173\u6ce8\u8ba2\u5355\u4fe1\u606f".equals(description)){
            btnFinish.setText("\u67e5\u770b\u8ba2\u5355\u4fe1\u606f");
        }
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For that text the button opens the order list, removes ProductDetailActivity
                // from the activity stack by class name, and then finishes; a
                // ClassNotFoundException is only printed, so finish still runs.
                if ("\u8bf7\u53ca\u65f6\u5173\u6ce8\u8ba2\u5355\u4fe1\u606f".equals(description)) {
                    MineOrderActivity.start(context, null);
                    try {
                        ActivityStack.finishActivity("com.zaldavan.mall.ui.activity.ProductDetailActivity");
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    finish();
                } else {
                    finish();
                }

            }
        });
    }

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, ResultActivity.class);
        if (null != extras) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
