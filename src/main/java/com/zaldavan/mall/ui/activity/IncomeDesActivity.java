/*
 * Shows a description screen whose title and body text come from intent extras read in initParams,
 * before initView uses them. When a body is present it is passed through the f_2 call chain with
 * an e_2 callback that resizes reported content sizes to fit the screen width, and the result is
 * drawn into tvDes.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.mall.R;
import com.zaldavan.mall.ui.base.ToolbarActivity;

import d.l0.c.b_2;
import d.l0.c.c_2;
import d.l0.c.f_2;
import d.l0.c.k.e_2;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Screen that sets an optional title and passes optional rich text through f_2 into tvDes. Both
 * values come from the launching intent.
 */
public class IncomeDesActivity extends ToolbarActivity {

    @BindView(R.id.tv_des)
    public TextView tvDes;

    /**
     * Null when the extra is absent; initView then leaves the toolbar title unchanged.
     */
    public String title;
    /**
     * Null or empty skips rendering, leaving tvDes with its layout text.
     */
    public String content;

    @Override
    public void initData() {

    }

    @Override
    public void initParams(Bundle bundle) {
        // Must run before initView, since tvDes and the toolbar come from this layout.
        setLayoutWithToolbar(R.layout.activity_income_des, 0);
        title = getIntent().getStringExtra("intent_common_key");
        content = getIntent().getStringExtra("intent_common_key1");
    }

    @Override
    public void initView() {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (!TextUtils.isEmpty(title)) {
            setTitleValue(title);
        }
        if (!TextUtils.isEmpty(content)) {
            f_2.a(context);
            f_2.j = false;
            f_2.c(content).a(true).e(false).a(c_2.b_2.fit_xy).a(new e_2() {

                @Override
                public void a(c_2 request, int width, int height, c_2.c_3 callback) {
                    // Index 0 of the returned size is the screen width in pixels.
                    int viewWidth = ScreenUtils.getScreenSize(context)[0];
                    // Widen images narrower than the screen, scaling the height by the same ratio
                    float ratio = viewWidth * 1.0f / width;
                    // With a 1080-wide screen and a 540x300 size, ratio is 2.0, so the result is
                    // 1080x600; a 1440-wide size gives 0.75 and stays unchanged.
                    if (ratio > 1) {
                        height = (int) (height * ratio);
                        width = viewWidth;
                    }
                    // Sizes at or above the screen width are reported back as they came in.
                    callback.a(width, height);
                }

                @Override
                public void a(c_2 request) {

                }

                @Override
                public void a(c_2 request, int width, int height) {

                }

                @Override
                public void a(c_2 request, Exception exception) {

                }

                @Override
                public void b(c_2 request) {

                }
            }).a(b_2.none).a(tvDes);
        }
    }

    /**
     * With a null bundle no extras are set, so the screen opens with neither title nor body.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, IncomeDesActivity.class);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
