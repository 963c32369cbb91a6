/*
 * Shows the user's income screen and then loads ads below it. The presenter's income results fill
 * the progress, count and money labels. Each partner or grow result, and each partner, grow or
 * schedule error, adds one to loadedCount, and the second one runs startAdRound. startAdRound
 * resets the counter and the pull-to-refresh guard, then may start the ad chain, which walks three
 * ad code ids one request after another and appends each rendered ad view to mExpressContainer.
 * Two help texts from the grow data feed the explanation screens, with cached copies used when
 * they are missing.
 */
package com.zaldavan.mall.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zaldavan.mall.R;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.model.entity.GrowIncom;
import com.zaldavan.mall.model.entity.ParterIncom;
import com.zaldavan.mall.model.entity.ScheduleModel;
import com.zaldavan.mall.ui.activity.IncomeDesActivity;
import com.zaldavan.mall.ui.activity.IncomeDetailActivity;
import com.zaldavan.mall.ui.base.BaseFragmentX;
import com.zaldavan.mall.widgets.NoTextProgressBar;

import app.presenter.BindPresenter;
import app.lib.core.presenter.IncomePresenter;
import app.mall.core.util.StatusBarUtils;
import app.util.ToastUtils;
import app.mall.core.util.ad.AdSequence;
import app.mall.core.util.ad.AdManagerHolder;
import app.mall.core.util.ad.ScreenUtils;
import app.mvp.view.IncomeView;

import java.util.List;

/**
 * The presenter type comes from the BindPresenter annotation, the view fields are filled by
 * IncomeFragment_ViewBinding, and presenter results arrive through the IncomeView methods below.
 */
@BindPresenter(IncomePresenter.class)
public class IncomeFragment extends BaseFragmentX<IncomePresenter> implements IncomeView {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.tv_goucheng)
    public TextView tvGoucheng;
    @BindView(R.id.progress)
    public NoTextProgressBar progress;
    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    @BindView(R.id.tv_feng_money)
    public TextView tvFengMoney;
    @BindView(R.id.iv_what)
    public TextView ivWhat;
    @BindView(R.id.tv_fengwang)
    public TextView tvFengwang;
    @BindView(R.id.tv_today_fengwang)
    public TextView tvTodayFengwang;
    @BindView(R.id.tv_less_fengwang)
    public TextView tvLessFengwang;
    @BindView(R.id.btn_get)
    public Button btnGet;
    @BindView(R.id.tv_finish)
    public TextView tvFinish;
    @BindView(R.id.tv_today_money)
    public TextView tvTodayMoney;
    @BindView(R.id.tv_push_money)
    public TextView tvPushMoney;
    @BindView(R.id.tv_direct_money)
    public TextView tvDirectMoney;
    @BindView(R.id.tv_fengwang_money)
    public TextView tvFengwangMoney;
    @BindView(R.id.tv_all_money)
    public TextView tvAllMoney;
    @BindView(R.id.tv_today_push_money)
    public TextView tvTodayPushMoney;
    @BindView(R.id.tv_today_direct_money)
    public TextView tvTodayDirectMoney;
    @BindView(R.id.tv_today_fengwang_money)
    public TextView tvTodayFengwangMoney;
    @BindView(R.id.tv_he_today_money)
    public TextView tvHeTodayMoney;
    @BindView(R.id.tv_he_all_money)
    public TextView tvHeAllMoney;
    @BindView(R.id.tv_detail)
    public TextView tvDetail;
    @BindView(R.id.express_container)
    public LinearLayout mExpressContainer;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    public String mParam1;
    public String mParam2;
    public String scheduleDes;
    public String incomeDes;
    /**
     * Ad most recently picked from a loaded batch; it is the only ad that onDestroyView destroys.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Loader created anew at the start of each ad round and shared by every chained loadExpressAd
     * call of that round.
     */
    public TTAdNative adNative;
    /**
     * Sequence number read from adLoadHelper when a round starts and passed unchanged to every
     * request in that round.
     */
    public int adLoadSeq;
    /**
     * Source of the load sequence; a non-empty batch, an empty batch, or an error on the third
     * code id sets it to adLoadSeq + 1.
     */
    public AdSequence adLoadHelper = new AdSequence();
    /**
     * Counts income and error callbacks since the last round; startAdRound runs when it reaches
     * exactly 2 and sets it back to 0.
     */
    public int loadedCount = 0;
    /**
     * True while a pull-to-refresh is pending; only startAdRound clears it.
     */
    public boolean loading = false;

    public IncomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment IncomeFragment.
     */
    public static IncomeFragment newInstance(String param1, String param2) {
        IncomeFragment fragment = new IncomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The framework keeps the arguments with the fragment, so onCreate can read them back,
        // including after the fragment is recreated.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned view itself; rootView
        // is the base-class field that holds it.
        rootView = inflater.inflate(R.layout.fragment_income, container, false);
        return rootView;
    }

    /**
     * Starts the ad round once two income callbacks have come in. It always
     * resets loading and loadedCount, so the next pull can send a request. It requests ads only
     * until one batch has loaded.
     */
    private void startAdRound() {
        loading = false;
        loadedCount = 0;
        if (adLoaded) {
            return;
        }
        adNative = AdManagerHolder.get().createAdNative(getContext());
        AdManagerHolder.get().requestPermissionIfNecessary(getContext());
        adLoadSeq = adLoadHelper.getSequence();
        // Three code ids are tried in this order by loadExpressAd; the first one is also sent as
        // the prime id with every request.
        String[] adIds = {"YOUR_AD_CODE_ID_1", "YOUR_AD_CODE_ID_2", "YOUR_AD_CODE_ID_3"};
        // Index 0 starts the chain; a callback for index 0 or 1 requests the next index.
        loadExpressAd(adIds, adLoadSeq, adIds[0], 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was built with the constructor instead of newInstance; both
        // parameter fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initData() {
        // The indicator shown here is dismissed through the presenter by showGrowIncome or
        // onGrowError.
        showLoading();
        presenter.loadIncome();

    }

    @Override
    public void initView() {
        StatusBarUtils.adjustStatusBar(getContext(), statusBar);
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IncomeDetailActivity.start(getContext(), null);
            }
        });
        btnGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.claimIncome();
            }
        });
        tvGoucheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_common_key", "详细说明");
                // TextUtils.isEmpty covers both null (before any grow data arrives) and empty
                // text; either case uses the text cached under sp_schedule_des, or an empty string
                // if nothing is cached.
                if (TextUtils.isEmpty(scheduleDes)) {
                    bundle.putString("intent_common_key1", AppApplication.getSpCache().getString("sp_schedule_des", ""));
                } else {
                    bundle.putString("intent_common_key1", scheduleDes);
                }
                IncomeDesActivity.start(getContext(), bundle);
            }
        });
        ivWhat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_common_key", "收益说明");
                // Same fallback as the handler above, using incomeDes and the text cached under
                // sp_income_des.
                if (TextUtils.isEmpty(incomeDes)) {
                    bundle.putString("intent_common_key1", AppApplication.getSpCache().getString("sp_income_des", ""));
                } else {
                    bundle.putString("intent_common_key1", incomeDes);
                }
                IncomeDesActivity.start(getContext(), bundle);
            }
        });
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull sends a request only when no pull is pending; a pull during that time
                // just stops the spinner, and the guard reopens only when startAdRound runs after
                // two callbacks.
                if (!loading) {
                    loading = true;
                    presenter.loadIncome();
                } else {
                    swipe.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void showPartnerIncome(ParterIncom parterIncom) {
        swipe.setRefreshing(false);
        tvHeTodayMoney.setText(parterIncom.getToday_total());
        tvHeAllMoney.setText(parterIncom.getTotal());
        // Worked case: the partner result makes it 1, the grow result makes it 2, startAdRound
        // runs and resets it to 0 for the next pull.
        loadedCount++;
        if (loadedCount == 2) {
            startAdRound();
        }
    }

    @Override
    public void showGrowIncome(GrowIncom growIncom) {
        swipe.setRefreshing(false);
        presenter.dismissLoading();
        progress.setProgress(Float.valueOf(growIncom.getQueen_schedule()));
        tvProgress.setText("当前进度" + growIncom.getQueen_schedule() + "%");
        tvFengMoney.setText(growIncom.getYesterday_queen());
        tvFengwang.setText(growIncom.getQueen_num());
        tvTodayFengwang.setText(growIncom.getToday_num());
        tvLessFengwang.setText(growIncom.getLave_num());

        tvTodayMoney.setText(growIncom.getToday_gain_total());
        tvPushMoney.setText(growIncom.getToday_direct_total());
        tvDirectMoney.setText(growIncom.getToday_undirect_total());
        tvFengwangMoney.setText(growIncom.getToday_queen_total());

        tvAllMoney.setText(growIncom.getGain_total());
        tvTodayPushMoney.setText(growIncom.getDirect_total());
        tvTodayDirectMoney.setText(growIncom.getUndirect_total());
        tvTodayFengwangMoney.setText(growIncom.getQueen_total());

        // Kept for the two help-text click handlers; a null or empty value makes them fall back to
        // the cached text.
        scheduleDes = growIncom.getJdgx();
        incomeDes = growIncom.getSysm();

        // "1".equals is null-safe: a null or any other value shows the claim button and hides the
        // finished label.
        if ("1".equals(growIncom.getIs_queen())) {
            btnGet.setVisibility(View.GONE);
            tvFinish.setVisibility(View.VISIBLE);
        } else {
            btnGet.setVisibility(View.VISIBLE);
            tvFinish.setVisibility(View.GONE);
        }
        loadedCount++;
        if (loadedCount == 2) {
            startAdRound();
        }
    }

    @Override
    public void showSchedule(ScheduleModel scheduleModel) {
        // Updates only the progress bar and its label and does not add to loadedCount.
        progress.setProgress(Float.valueOf(scheduleModel.getQueen_schedule()));
        tvProgress.setText("当前进度" + scheduleModel.getQueen_schedule() + "%");
    }

    @Override
    public void showIncomeMessage(String msg) {
        // Replaces the claim button with the given message shown in tvFinish.
        btnGet.setVisibility(View.GONE);
        tvFinish.setText(msg);
        tvFinish.setVisibility(View.VISIBLE);
    }

    @Override
    public void onIncomeError(int code, String msg) {
        // Only shows a toast: it does not touch the spinner or loadedCount.
        ToastUtils.showAppToast(msg);
    }

    @Override
    public void onPartnerError(int code, String msg) {
        ToastUtils.showAppToast(msg);
        // Errors count like results, so a failed call still lets the ad round start and the
        // refresh guard reset.
        loadedCount++;
        if (loadedCount == 2) {
            startAdRound();
        }
    }

    @Override
    public void onGrowError(int code, String msg) {
        swipe.setRefreshing(false);
        presenter.dismissLoading();
        ToastUtils.showAppToast(msg);
        loadedCount++;
        if (loadedCount == 2) {
            startAdRound();
        }
    }

    @Override
    public void onScheduleError(int code, String msg) {
        swipe.setRefreshing(false);
        ToastUtils.showAppToast(msg);
        // Schedule errors add to the same two-callback tally as the income callbacks.
        loadedCount++;
        if (loadedCount == 2) {
            startAdRound();
        }
    }

    /**
     * Requests up to three template ads for adIds[adIndex]; an error or a non-empty batch at index
     * 0 or 1 requests the next index, while adCodeId stays adIds[0]. Example: index 0 loads, so
     * index 1 is requested; index 1 fails, so index 2 is requested; index 2 fails and sets the
     * sequence to adLoadSeq + 1.
     */
    private void loadExpressAd(String[] adIds, int adLoadSeq, String adCodeId, int adIndex) {
        float expressViewWidth = ScreenUtils.getExpressWidth(getContext());
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adIds[adIndex]) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(3) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(expressViewWidth, 0) //期望模板广告view的size,单位dp, 针对模板类型广告
                .setAdloadSeq(adLoadSeq)
                .setPrimeRit(adCodeId)
                .build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Clears every ad view already in the container, including ones added for earlier
                // indexes of this round.
                mExpressContainer.removeAllViews();
                if (adIndex < 2) {
                    loadExpressAd(adIds, adLoadSeq, adCodeId, adIndex + 1);
                }
                if (adIndex == 2) {
                    adLoadHelper.setSequence(adLoadSeq + 1);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty batch ends the chain here, and no next index is requested.
                if (ads == null || ads.size() == 0) {
                    adLoadHelper.setSequence(adLoadSeq + 1);
                    return;
                }
                // Once this is set, startAdRound stops requesting ads on later refreshes.
                adLoaded = true;
                if (adIndex < 2) {
                    loadExpressAd(adIds, adLoadSeq, adCodeId, adIndex + 1);
                }
                // Picks the ad whose position matches the code id index when the batch is large
                // enough; for example, index 2 with a batch of 1 falls back to ads.get(0).
                if (adIndex >= ads.size()) {
                    expressAd = ads.get(0);
                } else {
                    expressAd = ads.get(adIndex);
                }
                // Listeners are attached before render() so that onRenderSuccess can add the view
                // to the container.
                bindExpressAd(expressAd);
                lastAdTime = System.currentTimeMillis();
                adLoadHelper.setSequence(adLoadSeq + 1);
                expressAd.render();
            }
        });
    }

    /**
     * Sets render and dislike callbacks; only a successful render puts the ad view on screen,
     * after any ad views already in the container.
     */
    private void bindExpressAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                mExpressContainer.addView(ad.getExpressAdView());
            }
        });
        setDislikeListener(ad);
        //判断广告是否为APP下载类型
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
        }

    }

    private void setDislikeListener(TTNativeExpressAd ad) {
        // Bound to the host activity; choosing a dislike option removes only this ad's view from
        // the container.
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSelected(int position, String value) {
                mExpressContainer.removeView(ad.getExpressAdView());

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the ad held in expressAd is destroyed; it is null while no batch has loaded.
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    /**
     * Wall-clock time in milliseconds at which the last ad batch was bound.
     */
    public long lastAdTime = 0l;
    /**
     * Nothing in this class resets it, so once a batch loads it stays true for this fragment
     * instance.
     */
    public boolean adLoaded = false;
    public boolean adShown = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        // Each time the fragment becomes visible again, the schedule is reloaded; hiding it does
        // nothing.
        presenter.refreshSchedule();
    }
}
