/*
 * Hosts the four bottom-navigation tabs and the reward flows that report to MainPresenter.
 * initParams must run before initView, because initView uses the navView it assigns. Choosing a
 * tab hides every attached fragment and then shows the chosen one, adding it first if needed.
 * Tapping fab loads a reward video from one of two ad SDKs, picked by AppApplication.adPlatform; a
 * granted reward calls presenter.rewardUser, and the result comes back in showMainAd. onResume
 * opens a red-packet dialog whose click stores its views in fields that showRedPacket and
 * onAdError later use.
 */
package com.zaldavan.mall.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zaldavan.mall.R;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.model.entity.AdModel;
import com.zaldavan.mall.model.entity.HomeModel;
import com.zaldavan.mall.model.entity.RedPacketModel;
import com.zaldavan.mall.model.entity.UpgradeEntity;
import com.zaldavan.mall.model.entity.VersionModel;
import com.zaldavan.mall.model.event.RefreshUserInfoEvent;
import com.zaldavan.mall.ui.base.BaseActivity;
import com.zaldavan.mall.ui.fragment.HomeFragment;
import com.zaldavan.mall.ui.fragment.IncomeFragment;
import com.zaldavan.mall.ui.fragment.MineFragment;
import com.zaldavan.mall.ui.fragment.TeamFragment;
import com.zaldavan.mall.widgets.dialog.DialogRedPacket;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import app.mall.core.api.Api;
import app.presenter.BindPresenter;
import app.http.subscriber.HttpResultSubscriber;
import app.mall.core.http.lifecycle.AppLifecycleCallbacks;
import app.mall.core.presenter.MainPresenter;
import app.mall.core.receiver.NetworkChangeReceiver;
import app.util.ClickThrottle;
import app.util.SchedulerTransformers;
import app.mall.core.util.StatusBarUtils;
import app.util.ToastUtils;
import app.mall.core.util.ad.AdManagerHolder;
import app.mvp.view.MainView;
import d.n.b.b0;
import d.n.b.f_2;
import d.n.b.b_2;

@BindPresenter(MainPresenter.class)
public class MainActivity extends BaseActivity<MainPresenter> implements MainView, View.OnClickListener {

    public static final String TAG = "MainActivity";

    /**
     * Assigned by MainActivity_ViewBinding, which is why the field cannot be private.
     */
    @BindView(R.id.fab)
    public RelativeLayout fab;
    /**
     * Created in initData; onBackPressed does nothing while this is null.
     */
    public b0 exitHelper;
    /**
     * Registered in registerNetworkReceiver and unregistered in onDestroy only when non-null.
     */
    public NetworkChangeReceiver networkReceiver;

    //*****************Fragments*****************
    public FragmentManager fragmentManager;
    /**
     * The tab fragments are created lazily in navListener or recaptured in onAttachFragment after
     * recreation, so the same instances are hidden and shown rather than added twice.
     */
    public HomeFragment homeFragment;
    public TeamFragment teamFragment;
    public IncomeFragment incomeFragment;
    public MineFragment mineFragment;
    /**
     * initParams begins a transaction here, but navListener replaces it on each selection, and
     * only the navListener transaction is committed.
     */
    public FragmentTransaction transaction;
    /**
     * Null on a fresh launch, which is the only case where initView selects the home tab itself.
     */
    public Bundle savedState;
    public BottomNavigationView navView;
    /**
     * Recreated on every Toutiao load in loadToutiaoAd.
     */
    public TTAdNative ttAdNative;
    /**
     * Holds the loaded ad until onRewardVideoCached shows it, then is cleared so a later cached
     * callback cannot show it again.
     */
    public TTRewardVideoAd ttRewardVideoAd;
    /**
     * Slot code passed by loadToutiaoAd into loadRewardVideoAd.
     */
    public String codeId = "YOUR_TOUTIAO_CODE_ID";
    /**
     * False selects the plain AdSlot branch; true adds a 500 by 500 dp express view size.
     */
    public boolean expressMode = false;

    /**
     * Rebuilt on each fab tap that goes to the qq.e SDK.
     */
    public RewardVideoAD qqRewardVideoAd;
    /**
     * Set only by onADLoad; onVideoCached shows the ad only when this is true.
     */
    public boolean adLoaded;
    public boolean videoCached;

    /**
     * These five views come from the red-packet dialog's click callback in onResume and stay null
     * until that click happens.
     */
    public View packetBgView;
    public LottieAnimationView openAnimView;
    public LinearLayout packetLayout;
    public TextView moneyText;
    public TextView packetTipText;


    @Override
    public void onAdError(int code, String msg) {
        ToastUtils.showAppToast(msg);
        // Makes the packet background visible again after an ad error.
        packetBgView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMainAd(String msg, AdModel model) {
        ToastUtils.showAppToast(msg);
        // Tells EventBus subscribers to reload user info after the reward is recorded.
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshUserInfoEvent());
        // These statics drive later steps: the next fab tap reads adPlatform, and the next
        // onResume reads hasRedPacket and packetId.
        AppApplication.adPlatform = model.getPlatform();
        AppApplication.hasRedPacket = model.getHasRedPacket();
        AppApplication.packetId = model.getPacketid();
        String data = AppApplication.getSpCache().getString("sp_lave");
        // Decrements the counter stored as a string under "sp_lave", but only while it is
        // positive: "3" becomes "2", while "0" or an empty value stays unchanged. A non-numeric
        // value makes parseInt throw.
        if (!TextUtils.isEmpty(data) && Integer.parseInt(data) > 0) {
            AppApplication.getSpCache().putString("sp_lave", String.valueOf(Integer.parseInt(data) - 1));
        }

    }

    @Override
    public void onMainError(int code, String msg) {
        ToastUtils.showAppToast(msg);
    }

    @Override
    public void showRedPacket(final RedPacketModel model) {
        // Plays the opening animation, and a listener reveals the packet once progress passes 0.3.
        openAnimView.playAnimation();
        openAnimView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is read by parsing its string form. Every frame after 0.3
                // sets the views again, so the money text is rewritten until the animation ends.
                float progress = Float.valueOf(animation.getAnimatedValue().toString());
                if (progress > 0.3) {
                    if (packetLayout != null) {
                        packetLayout.setVisibility(View.VISIBLE);
                        moneyText.setText(model.getMoney());
                        packetTipText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onRedPacketError(int code, String msg) {
    }

    @Override
    public void showMainHome(HomeModel model) {
    }

    @Override
    public void showUpgrade(UpgradeEntity upgrade, String versionName) {

    }

    /*********
     * 加载广告
     */
    private void loadToutiaoAd() {
        // Requests permissions through the shared manager and builds a fresh TTAdNative on the
        // application context before each load.
        TTAdManager manager = AdManagerHolder.get();
        AdManagerHolder.get().requestPermissionIfNecessary(this.getApplicationContext());
        ttAdNative = manager.createAdNative(getApplicationContext());
        // 竖屏播放
        loadRewardVideoAd(codeId, 1);

    }

    private void loadQqRewardAd() {
        // Flow: onADLoad sets adLoaded, onVideoCached hides loading and shows the ad only if it
        // has loaded, onReward credits the user, and onError hides loading.
        qqRewardVideoAd = new RewardVideoAD(this, "YOUR_GDT_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                adLoaded = true;
            }

            @Override
            public void onVideoCached() {
                hideLoading();
                videoCached = true;
                if (adLoaded && qqRewardVideoAd != null) {
                    qqRewardVideoAd.showAD();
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
                // Uses the same adPlatform value that chose this SDK when fab was tapped.
                presenter.rewardUser(AppApplication.adPlatform);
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
        // Both flags are activity fields, so they are reset before loadAD to stop state from an
        // earlier ad letting onVideoCached show this one.
        adLoaded = false;
        videoCached = false;
        qqRewardVideoAd.loadAD();

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Captures fragments the fragment manager restores after recreation. Only the first
        // instance of each type is kept, so navListener reuses it instead of adding a second copy
        // under a new tag.
        if (homeFragment == null && fragment instanceof HomeFragment) {
            homeFragment = (HomeFragment) fragment;
        }

        if (teamFragment == null && fragment instanceof TeamFragment) {
            teamFragment = (TeamFragment) fragment;
        }

        if (incomeFragment == null && fragment instanceof IncomeFragment) {
            incomeFragment = (IncomeFragment) fragment;
        }

        if (mineFragment == null && fragment instanceof MineFragment) {
            mineFragment = (MineFragment) fragment;
        }

    }

    @Override
    public void onBackPressed() {
        // Never calls super.onBackPressed, so back only acts when exitHelper.a() returns true.
        if (exitHelper != null && exitHelper.a()) {
            b_2.b();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        getApplication().unregisterActivityLifecycleCallbacks(new AppLifecycleCallbacks());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume. hasRedPacket is set to "0" before the dialog is built, so each
        // packet flagged by showMainAd opens the dialog only once.
        if (AppApplication.hasRedPacket.equals("1") && !TextUtils.isEmpty(AppApplication.packetId)) {
            //抢到了红包
            AppApplication.hasRedPacket = "0";
            DialogRedPacket redPacket = new DialogRedPacket(MainActivity.this, new DialogRedPacket.CallBack() {
                @Override
                public void open() {
                }

                @Override
                public void click(View centerdimallbg, TextView centerprice, LinearLayout redbgdemall, TextView centertext, LottieAnimationView centeropen) {
                    // Keeps the dialog's views so showRedPacket can animate them and onAdError can
                    // show the background. The result of openRedPacket arrives in showRedPacket or
                    // onRedPacketError.
                    packetBgView = centerdimallbg;
                    openAnimView = centeropen;
                    packetLayout = redbgdemall;
                    moneyText = centertext;
                    packetTipText = centerprice;
                    showLoading();
                    presenter.openRedPacket(AppApplication.packetId);
                }
            });
            new d.w.c.b_2.a_2(MainActivity.this)
                    .b(true)
                    .a(redPacket)
                    .show();
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void registerNetworkReceiver() {
        // Listens for CONNECTIVITY_ACTION through the inherited context, and onDestroy unregisters
        // it.
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(networkReceiver, filter);
    }

    @Override
    public void initData() {
        exitHelper = new b0(this);
        f_2.a(this);
        registerNetworkReceiver();
        // Starts the asynchronous version check; its result is handled in the subscriber inside
        // checkAppVersion.
        checkAppVersion();
    }

    @Override
    public void initView() {
        //initStatusBar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtils.setLightMode(this, true);
        // The listener must be set before setSelectedItemId so that selecting home runs
        // navListener and adds HomeFragment.
        navView.setOnNavigationItemSelectedListener(navListener);
        //取消选中填色
        navView.setItemIconTintList(null);
        // After recreation the fragment manager restores the fragments, so home is selected only
        // on a fresh launch.
        if (savedState == null) {
            navView.setSelectedItemId(R.id.navigation_home);
        }
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad load runs only when ClickThrottle.isFastClick() returns true.
                if (ClickThrottle.isFastClick()) {
                    showErrorMessage("采蜜中");
                    // Any adPlatform other than "toutiao" falls through to the qq.e reward video.
                    if (AppApplication.adPlatform.equals("toutiao")) {
                        loadToutiaoAd();
                    } else {
                        loadQqRewardAd();
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        // The layout must be set before findViewById, or navView would be null when initView uses
        // it.
        setContentView(R.layout.activity_main);
        navView = findViewById(R.id.nav_view);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        savedState = savedInstanceState;
    }

    /**
     * 检测版本号
     */
    private void checkAppVersion() {
        // Server errors are ignored, and only a response with code 1 is acted on.
        Api.service.version().compose(SchedulerTransformers.getTransformer()).compose(getLifecycleTransformer()).subscribe(new HttpResultSubscriber<VersionModel>() {
            @Override
            public void onSuccess(VersionModel versionModel, int code, String message) {
                if (code == 1) {
                    String android_version = versionModel.getAndroid_version();
                    String downloadUrl = versionModel.getAndroid_url();
                    // Any difference between the server's android_version and the string form of
                    // f_2.k() starts the update; for example, "12" against 11 builds
                    // "com.example.app12.apk". parseInt below requires android_version to be
                    // numeric.
                    if (!android_version.equals(String.valueOf(f_2.k()))) {
                        //有更新哦
                        d.c.a.f.a_2.a(context)
                                .c("com.example.app" + android_version + ".apk")
                                .e(downloadUrl)
                                .a(
                                        new d.c.a.c.a_2()
                                                .a(true)
                                                .c(true)
                                                .b(-1)
                                                .e(true)
                                                .d(false)
                                                .b(true))
                                .b(R.mipmap.ic_launcher)
                                .a("发现有新版本哦！请及时更新安装使用")
                                .a(Integer.parseInt(android_version))
                                .b();
                    }
                }
            }

            @Override
            public void onError(String errorMsg, int code) {

            }
        });
    }

    /**
     * Each selection begins a new transaction, hides every added fragment, adds the chosen
     * fragment under its own tag if it does not exist yet, shows it, and commits once. Returning
     * true marks the item as selected; an unknown id returns false and nothing is committed.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            fragmentManager = getSupportFragmentManager();
            transaction = fragmentManager.beginTransaction();
            hideAllFragments(transaction);
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    if (homeFragment == null) {
                        homeFragment = HomeFragment.newInstance("", "");
                        transaction.add(R.id.fl_content, homeFragment, "mHomeFragment");
                    }
                    transaction.show(homeFragment);
                    transaction.commit();
                    return true;
                case R.id.navigation_read:
                    if (teamFragment == null) {
                        teamFragment = TeamFragment.newInstance("", "");
                        transaction.add(R.id.fl_content, teamFragment, "mHomeFragment2");

                    }
                    transaction.show(teamFragment);
                    transaction.commit();
                    return true;
                case R.id.navigation_news:
                    if (incomeFragment == null) {
                        incomeFragment = IncomeFragment.newInstance("", "");
                        transaction.add(R.id.fl_content, incomeFragment, "mHomeFragment3");

                    }
                    transaction.show(incomeFragment);
                    transaction.commit();
                    return true;
                case R.id.navigation_setting:
                    if (mineFragment == null) {
                        mineFragment = MineFragment.newInstance("", "");
                        transaction.add(R.id.fl_content, mineFragment, "mHomeFragment4");

                    }
                    transaction.show(mineFragment);
                    transaction.commit();
                    return true;
            }
            return false;
        }
    };

    /**
     * 隐藏全部的fragment
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        // The isAdded checks skip instances that are not yet attached, so only fragments that are
        // in the manager get hidden.
        if (homeFragment != null && homeFragment.isAdded()) {
            transaction.hide(homeFragment);
        }

        if (incomeFragment != null && incomeFragment.isAdded()) {
            transaction.hide(incomeFragment);
        }

        if (teamFragment != null && teamFragment.isAdded()) {
            transaction.hide(teamFragment);
        }

        if (mineFragment != null && mineFragment.isAdded()) {
            transaction.hide(mineFragment);
        }
    }

    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MainActivity.class);
        // Extras are copied only when a bundle is given; a null bundle starts the activity without
        // extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 加载广告
     */
    private void loadRewardVideoAd(String codeId, int orientation) {
        // Both branches use the same code id, reward of 3, user id from "sp_mid" in the cache, and
        // orientation; they differ only in the express view size.
        AdSlot adSlot = null;

        if (expressMode) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp，请传入实际需要的大小，
            // 比如：广告下方拼接logo、适配刘海屏等，需要考虑实际广告大小
            float expressViewWidth = 500;
            float expressViewHeight = 500;
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    //模板广告展示的view的size,单位dp
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .setRewardName("金币") //奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setUserID(AppApplication.getSpCache().getString("sp_mid"))//用户id,必传参数
                    .setMediaExtra("media_extra") //附加参数，可选
                    .setOrientation(orientation)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setRewardName("金币") //奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setUserID(AppApplication.getSpCache().getString("sp_mid"))//用户id,必传参数
                    .setMediaExtra("media_extra") //附加参数，可选
                    .setOrientation(orientation)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                    .build();
        }
        //请求广告
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                hideLoading();
                Log.e(TAG, "onError: " + code + ", " + message);
                ToastUtils.showAppToast("抱歉,网络不好啦");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "onRewardVideoAdLoad");
                // Stores the ad for onRewardVideoCached, and registers a listener that credits the
                // user only when onRewardVerify reports true.
                ttRewardVideoAd = ad;
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                        ToastUtils.showAppToast("抱歉出错啦");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        if (rewardVerify) {
                            presenter.rewardUser(AppApplication.adPlatform);
                        }

                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                hideLoading();
                Log.e(TAG, "onRewardVideoCached");
                // Shows the ad only if onRewardVideoAdLoad has stored it. Clearing the field
                // afterwards means each loaded ad is shown at most once.
                if (ttRewardVideoAd != null) {
                    ttRewardVideoAd.showRewardVideoAd(MainActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    ttRewardVideoAd = null;
                } else {
                    ToastUtils.showAppToast("抱歉,网络不好啦");
                }
            }
        });
    }

}
