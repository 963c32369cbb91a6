/*
 * Runs the user profile tab. initData asks HomePresenter for login data, and showLoginResult fills
 * the views, caches the remaining count under "sp_lave" and, on the first result, starts a chain
 * of express ad loads into mExpressContainer. The btnCai button loads a rewarded video from the
 * SDK that AppApplication.adPlatform selects. A verified reward calls presenter.loadAd, whose
 * answer reaches showLaunchAd; that method decrements the cached count and reloads grow progress.
 * createView registers with EventBus and onDestroyView unregisters, so these two must stay paired
 * across view rebuilds.
 */
package com.zaldavan.mall.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zaldavan.mall.R;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.model.entity.AdModel;
import com.zaldavan.mall.model.entity.LoginModel;
import com.zaldavan.mall.model.entity.ScheduleModel;
import com.zaldavan.mall.model.event.RefreshUserInfoEvent;
import com.zaldavan.mall.ui.activity.IncomeDesActivity;
import com.zaldavan.mall.ui.activity.MineActivityActivity;
import com.zaldavan.mall.ui.activity.MineAddressActivity;
import com.zaldavan.mall.ui.activity.MineCustomerActivity;
import com.zaldavan.mall.ui.activity.MineHelpActivity;
import com.zaldavan.mall.ui.activity.MineInfoActivity;
import com.zaldavan.mall.ui.activity.MineMessageActivity;
import com.zaldavan.mall.ui.activity.MineOrderActivity;
import com.zaldavan.mall.ui.activity.MinePacketActivity;
import com.zaldavan.mall.ui.activity.MineSetCoreActivity;
import com.zaldavan.mall.ui.base.BaseFragmentX;
import com.zaldavan.mall.widgets.CustomShapeTextView;
import com.zaldavan.mall.widgets.TextProgressBar;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import lib.common.util.ClipboardUtils;
import lib.app.support.StringResources;
import app.presenter.BasePresenter;
import app.presenter.BindPresenter;
import app.http.subscriber.HttpResultSubscriber;
import app.presenter2.HomePresenter;
import app.util.ClickThrottle;
import app.util.DecimalUtils;
import app.util.DialogHelper;
import lib.core.common.util.ImageLoader;
import app.util.SchedulerTransformers;
import app.mall.core.util.StatusBarUtils;
import app.util.ToastUtils;
import app.mall.core.util.ad.AdManagerHolder;
import app.mall.core.util.ad.AdSequence;
import app.mall.core.util.ad.ScreenUtils;
import app.mvp.view.LaunchView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * HomePresenter is attached through BindPresenter and reached through the presenter field. Its
 * results come back through the LaunchView callbacks below: showLoginResult, onError,
 * showLaunchAd, onLaunchError, showScheduleResult and onLaunchFail.
 */
@BindPresenter(HomePresenter.class)
public class MineFragment extends BaseFragmentX<HomePresenter> implements LaunchView, View.OnClickListener {

    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_what)
    public ImageView ivWhat;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.iv_1)
    public ImageView iv1;
    @BindView(R.id.iv_2)
    public ImageView iv2;
    @BindView(R.id.iv_3)
    public ImageView iv3;
    @BindView(R.id.iv_4)
    public ImageView iv4;
    @BindView(R.id.iv_5)
    public ImageView iv5;
    @BindView(R.id.iv_6)
    public ImageView iv6;
    @BindView(R.id.iv_7)
    public ImageView iv7;
    @BindView(R.id.iv_8)
    public ImageView iv8;
    @BindView(R.id.tv_shengyu)
    public TextView tvShengyu;
    @BindView(R.id.tv_user_level)
    public TextView tvUserLevel;
    @BindView(R.id.progress)
    public TextProgressBar progress;
    @BindView(R.id.tv_grow_level)
    public TextView tvGrowLevel;
    @BindView(R.id.btn_cai)
    public CustomShapeTextView btnCai;
    @BindView(R.id.rl_address)
    public RelativeLayout rlAddress;
    @BindView(R.id.rl_withdraw)
    public RelativeLayout rlWithdraw;
    @BindView(R.id.rl_message_center)
    public RelativeLayout rlMessageCenter;
    @BindView(R.id.rl_invite)
    public RelativeLayout rlInvite;
    @BindView(R.id.rl_problem)
    public RelativeLayout rlProblem;
    @BindView(R.id.rl_order_center)
    public RelativeLayout rlOrderCenter;
    @BindView(R.id.rl_service)
    public RelativeLayout rlService;
    @BindView(R.id.rl_online_service)
    public RelativeLayout rlOnlineService;
    @BindView(R.id.btn_user_info)
    public CustomShapeTextView btnUserInfo;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.tv_call)
    public TextView tvCall;
    /**
     * Holds the rendered express ad views. It is emptied whenever a load in the express chain
     * fails and gains a view on each successful render.
     */
    @BindView(R.id.express_container)
    public LinearLayout mExpressContainer;


    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public String mParam1;
    public String mParam2;

    public TTAdDislike adDislike;

    /**
     * Code ID that loadToutiaoRewardVideo passes to loadRewardVideo.
     */
    public String adCodeId = "YOUR_REWARD_CODE_ID";

    public TTAdNative ttAdNative;
    public boolean expressMode = false;
    /**
     * Set when a TT reward video finishes loading and cleared right after it is shown in
     * onRewardVideoCached. A cache callback with no stored ad therefore shows a toast instead of
     * replaying an old ad.
     */
    public TTRewardVideoAd rewardVideoAd;

    public String remark;

    /**
     * Filled from the login result. tvCall dials it only when it is non-empty.
     */
    public String parentPhone;

    /**
     * Holds the login's czjb value. When it is empty, the ivWhat click falls back to the cached
     * sp_grow_des text.
     */
    public String growDescription;

    public boolean pending = false;

    /**
     * The last ad picked by loadExpressAd. Each successful load overwrites it, and onDestroyView
     * destroys only this one.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Gates startExpressAds. It stays true until the first login result or the first express load
     * that returns ads.
     */
    public boolean firstLoad = true;

    /**
     * Builds a fresh ad native from the shared manager and reads the current sequence number. It
     * then starts the chain at index 0 with the first code ID as primeRit; every later link in the
     * chain reuses this same seq and primeRit.
     */
    private void startExpressAds() {
        ttAdNative = AdManagerHolder.getAdManager().createAdNative(getContext());
        AdManagerHolder.getAdManager().requestPermissionIfNecessary(getContext());
        adLoadSeq = adSequence.getSequence(); // 请求的广告计数

        String[] expressCode = new String[]{"YOUR_EXPRESS_CODE_ID_1", "YOUR_EXPRESS_CODE_ID_2", "YOUR_EXPRESS_CODE_ID_3"};
        loadExpressAd(expressCode, adLoadSeq, expressCode[0], 0);
    }

    /**
     * Creates a new ttAdNative on every call, before loadRewardVideo runs, because loadRewardVideo
     * uses that field directly.
     */
    private void loadToutiaoRewardVideo() {
        TTAdManager ttAdManager = AdManagerHolder.getAdManager();
        AdManagerHolder.getAdManager().requestPermissionIfNecessary(getContext());
        ttAdNative = ttAdManager.createAdNative(getContext());
        loadRewardVideo(adCodeId, TTAdConstant.VERTICAL);
    }

    /**
     * Replaced by each loadGdtRewardVideo call. The listener reads it back in order to show the
     * ad.
     */
    public RewardVideoAD gdtRewardVideoAd;
    /**
     * Set by onADLoad. Together with gdtVideoCached it decides whether onVideoCached may call
     * showAD.
     */
    public boolean gdtAdLoaded;
    public boolean gdtVideoCached;

    private void loadGdtRewardVideo() {
        gdtRewardVideoAd = new RewardVideoAD(getContext(), "YOUR_GDT_APP_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                gdtAdLoaded = true;
            }

            @Override
            public void onVideoCached() {
                // The ad is shown only when caching has finished and onADLoad has already run. If
                // caching completes without a prior load, a network toast appears instead.
                hideLoading();
                gdtVideoCached = true;
                if (gdtAdLoaded && gdtRewardVideoAd != null) {
                    gdtRewardVideoAd.showAD();
                } else {
                    ToastUtils.showAppToast("抱歉,网络不好啦");
                }
            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward() {
                // Grants the reward by asking the presenter for the current platform's ad record.
                // The answer arrives in showLaunchAd, or in onLaunchError on failure.
                presenter.loadAd(AppApplication.adPlatform);
            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {

            }

            @Override
            public void onError(AdError adError) {
                hideLoading();
                ToastUtils.showAppToast("抱歉出错啦");
            }
        }, true);
        // Both flags are reset after the ad object is built and before loadAD. This way a previous
        // request's flags cannot make this request's onVideoCached show the ad.
        gdtAdLoaded = false;
        gdtVideoCached = false;
        gdtRewardVideoAd.loadAD();
    }

    public MineFragment() {
    }

    /**
     * Stores both strings in the arguments Bundle, and onCreate reads them back into mParam1 and
     * mParam2. A fragment built only through the constructor gets null for both.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was created without newInstance, so the fields
        // are then left null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        // EventBus throws if the same subscriber registers twice. Each createView must therefore
        // be followed by the unregister in onDestroyView before the view is created again.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void initData() {
        showLoading();
        // The login answer arrives in showLoginResult, or in onError on failure.
        presenter.loadLogin();
    }

    @Override
    public void initView() {
        StatusBarUtils.adjustStatusBar(getContext(), statusBar);
        // Reads the invite code from the shared cache. The tvNum click copies this same cached
        // value.
        tvNum.setText(StringResources.format(R.string.mine_info_num, AppApplication.getSpCache().getString("sp_user_invite_code")));
        btnUserInfo.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        rlWithdraw.setOnClickListener(this);
        rlMessageCenter.setOnClickListener(this);
        rlInvite.setOnClickListener(this);
        rlProblem.setOnClickListener(this);
        rlOrderCenter.setOnClickListener(this);
        rlService.setOnClickListener(this);
        rlOnlineService.setOnClickListener(this);
        btnCai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad load runs only when ClickThrottle.isFastClick() returns true. Any
                // platform value other than "toutiao" goes to the RewardVideoAD path.
                if (ClickThrottle.isFastClick()) {
                    showErrorMessage("采蜜中");
                    if (AppApplication.adPlatform.equals("toutiao")) {
                        loadToutiaoRewardVideo();
                    } else {
                        loadGdtRewardVideo();
                    }
                }
            }
        });
        ivWhat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_common_key", "成长级别");
                // Prefers the description from the latest login result. Otherwise it falls back to
                // the cached copy, and to an empty string when nothing is cached.
                if (TextUtils.isEmpty(growDescription)) {
                    bundle.putString("intent_common_key1", AppApplication.getSpCache().getString("sp_grow_des", ""));
                } else {
                    bundle.putString("intent_common_key1", growDescription);
                }
                IncomeDesActivity.start(getContext(), bundle);
            }
        });
        tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception thrown by the clipboard call becomes a failure toast instead of
                // escaping the click handler.
                try {
                    ClipboardUtils.copyText(getContext(), AppApplication.getSpCache().getString("sp_user_invite_code"));
                    ToastUtils.showAppToast("复制成功");
                } catch (Exception e) {
                    ToastUtils.showAppToast("复制失败");
                }
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a parent phone has arrived from login. ACTION_DIAL opens the
                // dialer with the number filled in but does not place the call.
                if (!TextUtils.isEmpty(parentPhone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parentPhone));
                    startActivity(intent);
                }
            }
        });
        // Pull-to-refresh requests login again. Both showLoginResult and onError stop the spinner.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadLogin();
            }
        });
        tvUserLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the accumulated order count straight from the API service rather than
                // through the presenter. The request is bound to the fragment lifecycle
                // transformer, so it follows the fragment's lifecycle.
                BasePresenter.apiService.getUserDevote()
                        .compose(SchedulerTransformers.getTransformer())
                        .compose(getLifecycleTransformer())
                        .subscribe(new HttpResultSubscriber<Object>() {
                            @Override
                            public void onError(String errorMsg, int errorCode) {
                                hideLoading();
                                ToastUtils.showAppToast(errorMsg);
                            }

                            @Override
                            public void onSuccess(Object result, int statusCode, String message) {
                                hideLoading();
                                // Only status 1 counts as success. The result's text is parsed as
                                // a float and formatted by DecimalUtils.formatInteger before the
                                // unit suffix is appended; any other status shows the server
                                // message.
                                if (statusCode == 1) {
                                    DialogHelper.showDanDialog((AppCompatActivity) getActivity(), "累积成单量",
                                            DecimalUtils.formatInteger(Float.valueOf(result.toString()).floatValue()) + "单");
                                } else {
                                    ToastUtils.showAppToast(message);
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each of the nine views that initView registers with this listener has its own case, and
        // each opens its activity with no extras. Any other ID falls through and does nothing.
        switch (v.getId()) {
            case R.id.btn_user_info:
                MineInfoActivity.start(getContext(), null);
                break;
            case R.id.rl_address:
                MineAddressActivity.start(getContext(), null);
                break;
            case R.id.rl_invite:
                MineActivityActivity.start(getContext(), null);
                break;
            case R.id.rl_withdraw:
                MinePacketActivity.start(getContext(), null);
                break;
            case R.id.rl_message_center:
                MineMessageActivity.start(getContext(), null);
                break;
            case R.id.rl_order_center:
                MineOrderActivity.start(getContext(), null);
                break;
            case R.id.rl_service:
                MineCustomerActivity.start(getContext(), null);
                break;
            case R.id.rl_online_service:
                MineHelpActivity.start(getContext(), null);
                break;
            case R.id.rl_problem:
                MineSetCoreActivity.start(getContext(), null);
                break;
        }
    }

    @Override
    public void showLoginResult(LoginModel loginModel) {
        // Stops the pull-to-refresh spinner whether this result came from initData, a swipe or a
        // RefreshUserInfoEvent.
        swipe.setRefreshing(false);
        // The head image is loaded only when present. A null head leaves the previous image in
        // place.
        if (loginModel.getHead() != null) {
            ImageLoader.getInstance().load(loginModel.getHead(), ivHeader);
        }
        tvName.setText(loginModel.getName());
        tvShengyu.setText("今日剩余" + loginModel.getLave() + "次");
        tvUserLevel.setText(loginModel.getPartner_level());
        // grow_schedule arrives as a string and is parsed with Float.valueOf, the same parse that
        // showScheduleResult uses.
        progress.setProgress(Float.valueOf(loginModel.getGrow_schedule()));
        tvGrowLevel.setText("V" + loginModel.getGrow_level());
        tvCall.setText(loginModel.getParent_name());
        parentPhone = loginModel.getParent_phone();
        growDescription = loginModel.getCzjb();
        // Caches the remaining count so showLaunchAd, onHiddenChanged and onResume can read it
        // without a new login request.
        AppApplication.getSpCache().putString("sp_lave", loginModel.getLave());
        // Clearing the flag before startExpressAds means a later refresh does not start another
        // express chain.
        if (firstLoad) {
            firstLoad = false;
            startExpressAds();
        }
    }

    @Override
    public void onError(int status_code, String msg) {
        swipe.setRefreshing(false);
        ToastUtils.showAppToast(msg);
        // firstLoad is left set here, so each further error calls startExpressAds again until a
        // result or an express ad clears it.
        if (firstLoad) {
            startExpressAds();
        }
    }

    /**
     * Handles the reply to a granted reward. It copies the platform, the red-packet flag and the
     * packet ID into AppApplication statics, so the next btnCai click uses the platform the server
     * returned.
     */
    @Override
    public void showLaunchAd(String msg, AdModel adModel) {
        ToastUtils.showAppToast(msg);
        AppApplication.adPlatform = adModel.getPlatform();
        AppApplication.hasRedPacket = adModel.getHasRedPacket();
        AppApplication.packetId = adModel.getPacketid();
        // Reloads grow progress; the result is shown by showScheduleResult.
        presenter.loadSchedule();
        String remaining = AppApplication.getSpCache().getString("sp_lave");
        // Decrements the cached count locally without ever going below zero. For example, "3"
        // becomes "2" and is written back and displayed, while "0" or an empty value leaves both
        // the cache and the text unchanged.
        if (!TextUtils.isEmpty(remaining) && Integer.parseInt(remaining) > 0) {
            remaining = String.valueOf(Integer.parseInt(remaining) - 1);
            AppApplication.getSpCache().putString("sp_lave", remaining);
            tvShengyu.setText("今日剩余" + remaining + "次");
        }
    }

    @Override
    public void onLaunchError(int status_code, String msg) {
        // Only shows a toast. The cached count and the schedule stay as they were.
        ToastUtils.showAppToast(msg);
    }

    @Override
    public void showScheduleResult(ScheduleModel scheduleModel) {
        // Updates only the progress bar and the level text, leaving every other login field
        // untouched.
        progress.setProgress(Float.valueOf(scheduleModel.getGrow_schedule()));
        tvGrowLevel.setText("V" + scheduleModel.getGrow_level());
    }

    @Override
    public void onLaunchFail(int status_code, String msg) {
    }

    /**
     * expressMode is false by default, so the second builder is used. The two builders differ
     * only in the 500 x 500 accepted size.
     */
    private void loadRewardVideo(String codeId, int screenOrientation) {
        AdSlot adSlot;
        if (expressMode) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setRewardName("金币")
                    .setRewardAmount(3)
                    .setExpressViewAcceptedSize(500, 500)
                    .setUserID(AppApplication.getSpCache().getString("sp_mid"))
                    .setMediaExtra("media_extra")
                    .setOrientation(screenOrientation)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setRewardName("金币")
                    .setRewardAmount(3)
                    .setUserID(AppApplication.getSpCache().getString("sp_mid"))
                    .setMediaExtra("media_extra")
                    .setOrientation(screenOrientation)
                    .build();
        }
        // ttAdNative must already have been set by loadToutiaoRewardVideo before this call runs.
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                hideLoading();
                ToastUtils.showAppToast("抱歉,网络不好啦");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Loading only stores the ad and attaches its listener. Display waits for
                // onRewardVideoCached.
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // The reward request goes out only when the SDK reports the reward as
                        // verified. The amount and name are not used.
                        if (rewardVerify) {
                            presenter.loadAd(AppApplication.adPlatform);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                        ToastUtils.showAppToast("抱歉,网络不好啦");
                    }

                    @Override
                    public void onAdClose() {

                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                hideLoading();
                if (rewardVideoAd != null) {
                    // The field is cleared right after showing, so each loaded ad is shown at most
                    // once.
                    rewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    rewardVideoAd = null;
                } else {
                    ToastUtils.showAppToast("请先加载广告");
                }
            }
        });

    }


    // 广告加载参数
    public int adLoadSeq;
    /**
     * Supplies the seq used by every request in one express chain. The chain writes seq + 1 back
     * when it ends at index 2, or when a link returns ads.
     */
    public AdSequence adSequence = new AdSequence(); // 广告序列
    public long lastAdTime = 0; // 上次加载广告时间


    /**
     * Loads up to three ads per code ID, walking index 0, 1 and 2 of expressCode. On error or an
     * empty result it moves to the next index. On success it still moves on while index < 2, so up
     * to three links can each render an ad into the container.
     */
    private void loadExpressAd(String[] expressCode, int seq, String primeRit, int index) {

        final float expressViewWidth = ScreenUtils.getExpressWidth(getContext());
        float expressViewHeight = 0f;
        String codeId = expressCode[index];

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setAdloadSeq(seq)
                .setPrimeRit(primeRit)
                .build();
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // An error clears every view already in the container before trying the next code
                // ID. At index 2 the chain stops and advances the sequence.
                mExpressContainer.removeAllViews();

                if (index < 2) {
                    loadExpressAd(expressCode, seq, primeRit, index + 1);
                }

                if (index == 2) {
                    adSequence.setSequence(seq + 1);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result follows the same path as an error but leaves the container as it
                // is.
                if (ads == null || ads.size() == 0) {
                    if (index >= 2) {
                        adSequence.setSequence(seq + 1);
                        return;
                    }

                    loadExpressAd(expressCode, seq, primeRit, index + 1);
                    return;
                } else {
                    // A successful express load also clears firstLoad, so a later login error will
                    // not run startExpressAds again.
                    firstLoad = false;
                    if (index < 2) {
                        loadExpressAd(expressCode, seq, primeRit, index + 1);
                    }
                }

                // The index picks which returned ad to show. For example, index 1 with three ads
                // picks ads.get(1), while index 2 with only one ad falls back to ads.get(0).
                if (index >= ads.size()) {
                    // 如果已经是最后一个广告，则加载第一个广告
                    expressAd = ads.get(0);
                } else {
                    expressAd = ads.get(index);
                }
                // The listener is attached before render(), so that onRenderSuccess can add the
                // view.
                bindExpressAd(expressAd);
                lastAdTime = System.currentTimeMillis();

                adSequence.setSequence(seq + 1);
                expressAd.render();
            }
        });
    }

    /**
     * Attaches the render listener and the dislike callback to one express ad. Its view reaches
     * the container only through onRenderSuccess.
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
                // The view joins the container only after rendering succeeds; a render failure
                // adds nothing.
                mExpressContainer.addView(ad.getExpressAdView());
            }
        });
        bindDislikeCallback(ad);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
    }

    private void bindDislikeCallback(TTNativeExpressAd ad) {
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSelected(int position, String value) {
                // Removes only this ad's view, leaving views from other links in the chain in
                // place.
                mExpressContainer.removeView(ad.getExpressAdView());
            }
        });
    }

    /**
     * With POSTING the handler runs on whatever thread posts RefreshUserInfoEvent. It shows the
     * cached head and name at once, then requests a full login refresh.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(RefreshUserInfoEvent refreshUserInfoEvent) {
        ImageLoader.getInstance().load(AppApplication.getSpCache().getString("sp_head"), ivHeader);
        tvName.setText(AppApplication.getSpCache().getString("sp_name"));
        presenter.loadLogin();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment becomes visible again, it refreshes the count from the cache and
        // reloads the schedule. Hiding it does nothing further.
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        String remaining = AppApplication.getSpCache().getString("sp_lave");
        // An empty cache keeps the text already on screen.
        if (!TextUtils.isEmpty(remaining)) {
            tvShengyu.setText("今日剩余" + remaining + "次");
        }
        presenter.loadSchedule();
    }

    @Override
    public void onResume() {
        super.onResume();
        String remaining = AppApplication.getSpCache().getString("sp_lave");
        // Unlike onHiddenChanged, this writes the cached value without checking whether it is
        // empty.
        tvShengyu.setText("今日剩余" + remaining + "次");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the most recent express ad is destroyed. Views from earlier links leave with the
        // fragment's view.
        if (expressAd != null) {
            expressAd.destroy();
        }
        // Pairs with the register in createView, so the next createView can register again.
        EventBus.getDefault().unregister(this);
    }
}
