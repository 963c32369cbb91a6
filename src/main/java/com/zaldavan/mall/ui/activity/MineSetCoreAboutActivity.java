/*
 * Runs the About screen: a version label, an on-demand update check, a clear action and two
 * agreement links that both open ZcfwActivity. Nothing is fetched on entry. The version request
 * goes out only when the update row is tapped. When the server's version integer exceeds f_2.k(),
 * the d.c.a.f.a_2 builder chain receives the url, a message, the launcher icon and the version
 * number. Otherwise a toast reports that nothing is newer.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.VersionModel;
import com.zaldavan.mall.ui.base.ToolbarActivity;

import app.http.subscriber.HttpResultSubscriber;
import app.presenter.BasePresenter;
import app.util.SchedulerTransformers;
import app.util.ToastUtils;
import d.n.b.a_2;
import d.n.b.f_2;

/**
 * Acts as its own click listener, so the update and clear rows share one onClick that switches on
 * view id.
 */
public class MineSetCoreAboutActivity extends ToolbarActivity implements View.OnClickListener {


    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.rl_version)
    public RelativeLayout rlVersion;
    @BindView(R.id.tv_update)
    public TextView tvUpdate;
    @BindView(R.id.rl_update)
    public RelativeLayout rlUpdate;
    @BindView(R.id.rl_clear)
    public RelativeLayout rlClear;

    @BindView(R.id.tv_protocol)
    public TextView tvProtocol;
    @BindView(R.id.tv_private)
    public TextView tvPrivate;

    /**
     * Empty: this screen fetches nothing until the update row is tapped.
     */
    @Override
    public void initData() {

    }

    /**
     * Requests the latest version info with the loading indicator up; both callbacks lower it
     * before anything else.
     */
    private void checkUpdate() {
        showLoading();
        BasePresenter.apiService.version()
                .compose(SchedulerTransformers.getTransformer())
                .compose(getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<VersionModel>() {
                    @Override
                    public void onSuccess(VersionModel model, int code, String msg) {
                        hideLoading();
                        // Only code 1 is examined further; any other code just shows the server
                        // message.
                        if (code == 1) {
                            // version must be a plain decimal integer string because it goes
                            // through Integer.parseInt: "12" compares as 12, while "1.2" or null
                            // throws instead of reaching either branch. An equal value counts as
                            // up to date, since the comparison is strictly greater.
                            String version = model.getAndroid_version();
                            String url = model.getAndroid_url();
                            // 服务端版本号高于当前版本时下载更新
                            if (Integer.parseInt(version) > f_2.k()) {
                                d.c.a.f.a_2 manager = d.c.a.f.a_2.a(context);
                                // Built fresh for each check and handed to the manager chain below
                                // through .a(updateConfig).
                                d.c.a.c.a_2 updateConfig = new d.c.a.c.a_2()
                                        .a(true)
                                        .c(true)
                                        .b(-1)
                                        .e(true)
                                        .d(false)
                                        .b(true);
                                // The first argument joins the fixed prefix, the server version
                                // and ".apk", e.g. version "12" yields the prefix followed by
                                // "12.apk". The version is parsed a second time for .a(int), and
                                // the chain ends with .b().
                                manager.c("com.example.mall" + version + ".apk")
                                        .e(url)
                                        .a(updateConfig)
                                        .a("发现有新版本哦！\n请及时更新安装使用")
                                        .b(R.mipmap.ic_launcher)
                                        .a(Integer.parseInt(version))
                                        .b();

                            } else{
                                ToastUtils.showAppToast("已是最新版本");
                            }
                        } else {
                            ToastUtils.showAppToast(msg);
                        }
                    }

                    @Override
                    public void onError(String message, int code) {
                        hideLoading();
                        ToastUtils.showAppToast(message);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Only the update and clear rows are registered with this listener in initView; any other
        // id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.rl_update://检测更新
                checkUpdate();
                break;
            case R.id.rl_clear:
                // The toast follows unconditionally; nothing returned by a_2.a(context).a() is
                // checked.
                a_2.a(context).a();
                ToastUtils.showAppToast(getString(R.string.mine_set_about_clear_toast));
                break;
        }
    }

    @Override
    public void initView() {
        // The label is "V" followed by whatever f_2.l() returns.
        tvVersion.setText("V" + f_2.l());

        rlUpdate.setOnClickListener(this);
        rlClear.setOnClickListener(this);

        tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Both agreement links open ZcfwActivity and differ only in the value under
                // intent_common_key: "1" for the protocol text, "2" for the private one.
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
    public void initParams(Bundle parms) {
        // This layout must contain all seven ids that MineSetCoreAboutActivity_ViewBinding
        // requires, or binding fails.
        setLayoutWithToolbarMode(R.layout.activity_mine_set_core_about,
                R.string.mine_set_about, 0);

    }

    /**
     * A null bundle starts the screen with no extras.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MineSetCoreAboutActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }


}
