package com.zaldavan.mall.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import com.zaldavan.mall.model.constant.C;
import com.zaldavan.mall.model.constant.UrlConstant;
import com.zaldavan.mall.ui.MainActivity;
import com.zaldavan.mall.widgets.CustomLoadMoreView;
import com.easytools.tools.Utils;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import d.k.b.i.r0.c_2;
import d.n.b.b_2;
import d.n.b.q1;
import d.n.b.w;
import d.n.b.y;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import org.litepal.LitePal;

public class AppApplication extends Application {
    /**
     * Set in onCreate; getInstance() returns null before that.
     */
    public static AppApplication instance;
    public static q1 spCache;
    public static String channelName = "";
    public static String adPlatform = "toutiao";
    public static String hasRedPacket = "0";
    public static int screenHeight;
    public static int screenWidth;
    public static String packetId = "";

    /**
     * 友盟统计AppKey
     */
    public static String umengAppKey;

    public static String tencentAppId;
    /**
     * 极光推送AppKey
     */
    public static String jpushAppKey;
    /**
     * 微信AppKey
     */
    public static String wxAppKey;
    /**
     * 微信AppSecret
     */
    public static String wxAppSecret;
    /**
     * QQAppKey
     */
    public static String qqAppKey;
    /**
     * QQAppSecret
     */
    public static String qqAppSecret;
    /**
     * 新浪AppKey
     */
    public static String sinaAppKey;
    /**
     * 新浪AppSecret
     */
    public static String sinaAppSecret;
    /**
     * 新浪重定向地址
     */
    public static String sinaDirectUrl;

    public static AppApplication getInstance() {
        return instance;
    }

    public static q1 getSpCache() {
        // Until onCreate assigns spCache, every call asks q1.i for the same name again instead of
        // reusing one.
        return spCache == null ? q1.i(C.Constant.SP_CACHE_NAME) : spCache;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so classes in secondary dex files can load.
        MultiDex.install(base);
    }

    //创建全局异常捕获器,发生异常后重启
    public Thread.UncaughtExceptionHandler crashHandler = new Thread.UncaughtExceptionHandler() {
        // Any uncaught exception on any thread is logged, reported to Bugly and relaunches the app.
        // Installed last in onCreate, so crashes earlier in startup are not handled here.
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            Log.e("AppApplication", "uncaught exception on " + t.getName(), e);
            CrashReport.postCatchedException(e, t);
            restartApp();
        }
    };

    public void restartApp() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK is required to start an activity from an Application context; CLEAR_TOP drops
        // activities above MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Killing the process right after queuing the intent makes the relaunch start in a new
        // process.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.a(this);
        // Assigned after Utils.a(this), so code reached from Utils.a cannot use getInstance().
        instance = this;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        try {
            // On failure channelName stays the empty string.
            channelName = y.c(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        UrlConstant.init();

        w.b().a(this);

        registerActivityLifecycleCallbacks(b_2.d());
        registerActivityLifecycleCallbacks(new d.k.b.e.b.a_2());
        registerActivityLifecycleCallbacks(new app.mall.core.http.lifecycle.AppLifecycleCallbacks());
        spCache = q1.i(C.Constant.SP_CACHE_NAME);

        LoadMoreModuleConfig.setDefLoadMoreView(new CustomLoadMoreView());

        ApplicationInfo appInfo = null;
        try {
            appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // If the lookup fails, every key below stays null and is passed as null to the SDK setup
        // calls.
        if (appInfo != null) {
            tencentAppId = appInfo.metaData.getString("TENCENT_APPID");
            umengAppKey = appInfo.metaData.getString("UMENG_APPKEY");
            jpushAppKey = appInfo.metaData.getString("JPUSH_APPKEY");
            /**
             * 友盟分享
             */
            wxAppKey = appInfo.metaData.getString("WX_APP_KEY_NAME");
            wxAppSecret = appInfo.metaData.getString("WX_APP_SECRET_NAME");
            // Read with getInt, so a missing key becomes the string "0", not null.
            qqAppKey = String.valueOf(appInfo.metaData.getInt("QQ_APP_KEY_NAME"));
            qqAppSecret = appInfo.metaData.getString("QQ_APP_SECRET_NAME");
            sinaAppKey = String.valueOf(appInfo.metaData.getInt("SINA_APP_KEY_NAME"));
            sinaAppSecret = appInfo.metaData.getString("SINA_APP_SECRET_NAME");
            sinaDirectUrl = appInfo.metaData.getString("SINA_APP_DIRECT_NAME");
        }

        LitePal.initialize(this);

        //统计初始化
        UMConfigure.init(this, umengAppKey, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // false turns off Bugly debug mode.
        Bugly.init(getApplicationContext(), tencentAppId, false);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);            // 初始化 JPush

        initLogger();

        FileDownloader.setup(this);

        FileDownloadUtils.setDefaultSaveRootPath(C.FilePath.getFilePath());

        /**
         * 友盟分享
         */
        PlatformConfig.setWeixin(wxAppKey, wxAppSecret);
        PlatformConfig.setQQZone(qqAppKey, qqAppSecret);
        PlatformConfig.setSinaWeibo(sinaAppKey, sinaAppSecret, sinaDirectUrl);
        initLibrary();

        GDTADManager.getInstance().initWith(getApplicationContext(), "YOUR_GDT_APP_ID");
        GlobalSetting.setEnableMediationTool(true);

        //使用我们自己的捕获器
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    private void initLibrary() {
        c_2.c(this);
    }

    private void initLogger() {
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int level, String msg) {
                return false;
            }
        });
    }
}
