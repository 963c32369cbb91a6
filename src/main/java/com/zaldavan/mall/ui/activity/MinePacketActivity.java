/*
 * Shows two wallet balances from the withdraw-info endpoint and opens the withdraw screen for
 * either one. initData does the first fetch with a loading indicator. refreshWithdrawInfo repeats
 * it for pull-to-refresh and for every RefreshMoneyEvent on the EventBus, which this activity is
 * registered with from initParams until onDestroy. Each fetch answered with code 1 stores its
 * model in withdrawInfo. The two row handlers require that model and pass it on as a Parcelable,
 * so the withdraw screen never opens before a fetch has succeeded.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.WithDrawInfoModel;
import com.zaldavan.mall.model.event.RefreshMoneyEvent;
import com.zaldavan.mall.ui.base.ToolbarActivity;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.GuideView;
import app.presenter.BasePresenter;
import app.presenter.BindPresenter;
import app.presenter2.SettingsPresenter;
import app.util.SchedulerTransformers;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindPresenter(SettingsPresenter.class) // 配置注解 将presenter与view进行关联
public class MinePacketActivity extends ToolbarActivity<SettingsPresenter> implements GuideView {
    @BindView(R.id.ll_grow)
    public LinearLayout llGrow;
    @BindView(R.id.ll_team)
    public LinearLayout llTeam;
    @BindView(R.id.tv_hehuo_money)
    public TextView tvHehuoMoney;
    @BindView(R.id.tv_hehuo_can)
    public TextView tvHehuoCan;
    @BindView(R.id.tv_grow_money)
    public TextView tvGrowMoney;
    @BindView(R.id.tv_grow_can)
    public TextView tvGrowCan;
    /**
     * Last result returned with code 1. It is null until then, and a failed or non-1 fetch keeps
     * the previous value.
     */
    public WithDrawInfoModel withdrawInfo;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    @Override
    public void initData() {
        // The indicator raised here is lowered in both callbacks below, whatever the outcome.
        showLoading();

        BasePresenter.apiService.getWithdrawInfo()
                .compose(SchedulerTransformers.getTransformer())
                .compose(getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<WithDrawInfoModel>() {
                    @Override
                    public void onSuccess(WithDrawInfoModel result, int code, String msg) {
                        hideLoading();
                        // Only code 1 replaces the cached model and the two money texts, taken
                        // from getPartner and getGrow. Any other code leaves both as they were and
                        // shows the server message.
                        if (code == 1) {
                            withdrawInfo = result;
                            tvHehuoMoney.setText(result.getPartner());
                            tvGrowMoney.setText(result.getGrow());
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
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register call in initParams; the bus would otherwise keep delivering
        // RefreshMoneyEvent to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING delivers the event on the posting thread with no thread switch, so
     * refreshWithdrawInfo is entered on that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(RefreshMoneyEvent event) {
        refreshWithdrawInfo();
    }

    @Override
    public void initView() {
        llTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both rows check withdrawInfo first; before any successful fetch a tap only shows
                // a toast.
                if (withdrawInfo == null) {
                    ToastUtils.showAppToast("网络异常");
                } else {
                    Bundle bundleMsg = new Bundle();
                    // The withdraw screen gets the row type under intent_common_key ("type_team"
                    // here, "type_grow" for the other row) and the whole model as a Parcelable
                    // under intent_common_key1.
                    bundleMsg.putString("intent_common_key", "type_team");
                    bundleMsg.putParcelable("intent_common_key1", withdrawInfo);
                    MineWithdrawActivity.start(context, bundleMsg);
                }
            }
        });
        llGrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (withdrawInfo == null) {
                    ToastUtils.showAppToast("网络异常");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_common_key", "type_grow");
                    bundle.putParcelable("intent_common_key1", withdrawInfo);
                    MineWithdrawActivity.start(context, bundle);
                }
            }
        });

        // Pull-to-refresh reuses refreshWithdrawInfo, which turns the spinner off again on both
        // success and error.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshWithdrawInfo();
            }
        });
    }

    @Override
    public void initParams(Bundle parms) {
        setLayoutWithToolbarMode(R.layout.activity_mine_packet,
                R.string.mine_packet_title, 0);
        // EventBus rejects a register call from a class without @Subscribe methods; onEvent meets
        // that requirement, and onDestroy pairs with this call.
        EventBus.getDefault().register(this);
    }

    /**
     * A null bundle starts the screen with no extras.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MinePacketActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }


    // 刷新余额信息并结束下拉刷新
    public void refreshWithdrawInfo() {

        // Same request and success handling as initData, but without showing the loading indicator
        // first. Both callbacks also stop the swipe spinner, so the method can be called whether
        // or not a pull gesture started it.
        BasePresenter.apiService.getWithdrawInfo()
                .compose(SchedulerTransformers.getTransformer())
                .compose(getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<WithDrawInfoModel>() {
                    @Override
                    public void onSuccess(WithDrawInfoModel result, int code, String msg) {
                        hideLoading();
                        swipe.setRefreshing(false);
                        // A non-1 code keeps withdrawInfo and the shown balances unchanged; only
                        // the message toast appears.
                        if (code == 1) {
                            withdrawInfo = result;
                            tvHehuoMoney.setText(result.getPartner());
                            tvGrowMoney.setText(result.getGrow());
                        } else {
                            ToastUtils.showAppToast(msg);
                        }
                    }

                    @Override
                    public void onError(String message, int code) {
                        hideLoading();
                        swipe.setRefreshing(false);
                        ToastUtils.showAppToast(message);
                    }
                });
    }
}
