/*
 * Runs one countdown as a foreground service and resumes it while the app whose package name
 * equals taskKey is in the foreground. Callers set the static task fields through startTask or
 * startTaskWithExtra, which then start the service. onCreate and onStartCommand build the ongoing
 * notification from those fields and call startWatching. A ForegroundMonitor callback resumes the
 * timer and shows the notification when the watched package comes forward, and pauses it and
 * removes the notification otherwise. Without usage-stats permission the timer starts at once;
 * posting a TaskEvent stops the service.
 */
package com.zaldavan.mall.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.zaldavan.mall.R;
import com.zaldavan.mall.model.constant.C;
import com.zaldavan.mall.model.event.TaskEvent;
import com.zaldavan.mall.receiver.HomeWatcherReceiver;

import app.foreground.AppUtils;
import app.foreground.ForegroundMonitor;
import timer.countdown.CountDownListener;
import timer.countdown.CountDownTimerWrapper;
import app.util.NotificationHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskService extends Service {

    /**
     * Must be set before the service starts, because onCreate and onStartCommand both build the
     * notification's tap target from it.
     */
    public static Class<?> activityClass;

    /**
     * Read only when startCountDown builds a new timer; while a timer exists, a new value has no
     * effect.
     */
    public static long totalMillis;

    public static String extraKey;

    /**
     * Static, so the timer and its remaining time outlive a stopped service. Null means the next
     * startCountDown builds a fresh timer from totalMillis.
     */
    public static CountDownTimerWrapper countDownTimer;

    public static String channelName;

    public static String channelDescription;

    public static String contentText;

    public static String notificationTitle;

    // key to distinguish tasks
    public static String taskKey = "";

    public static String getTaskKey() {
        return taskKey;
    }

    public NotificationCompat.Builder notificationBuilder;

    public long intervalMillis = 1000;

    static {
        channelName = C.ChannelAbout.CHANNEL_NAME;
        channelDescription = C.ChannelAbout.CHANNEL_DESCRIPTION;
        notificationTitle = "享赚运行中";
    }

    public ForegroundMonitor foregroundMonitor;

    public HomeWatcherReceiver homeReceiver;


    /**
     * The timer is dropped only when the key changes, and the comparison runs before taskKey is
     * overwritten. Example: a call with "b" after "a" discards the timer, so a fresh pTotalMillis
     * count starts. Calling "a" twice keeps the timer and ignores pTotalMillis.
     */
    public static void startTask(Context context, Class<?> pClass, String pContentText, String pTaskKey, long pTotalMillis) {
        activityClass = pClass;
        contentText = pContentText;
        totalMillis = pTotalMillis;
        if (!TextUtils.equals(taskKey, pTaskKey)) {
            if (countDownTimer != null) {
                countDownTimer = null;
            }
        }
        taskKey = pTaskKey;
        context.startService(new Intent(context, TaskService.class));
    }

    /**
     * Works like startTask, but a change in either the key or the extra drops the timer. Same key
     * "a" with extra "x" and then "y" restarts from the full total.
     */
    public static void startTaskWithExtra(Context context, Class<?> pClass, String pContentText, String pTaskKey, long pTotalMillis, String extra) {
        activityClass = pClass;
        contentText = pContentText;
        totalMillis = pTotalMillis;
        if (!TextUtils.equals(taskKey, pTaskKey)) {
            if (countDownTimer != null) {
                countDownTimer = null;
            }
        }
        taskKey = pTaskKey;
        if (!TextUtils.equals(extraKey, extra)) {
            if (countDownTimer != null) {
                countDownTimer = null;
            }
        }
        extraKey = extra;
        context.startService(new Intent(context, TaskService.class));
    }

    /**
     * onDestroy only pauses, so the static timer survives and a later start with the same key
     * resumes it.
     */
    public static void stopTask(Context context) {
        context.stopService(new Intent(context, TaskService.class));
    }

    /**
     * True only when both keys are non-empty and match, and a timer exists that isFinished does
     * not report as done.
     */
    public static boolean isTaskRunning(String pTaskKey) {
        if (TextUtils.isEmpty(pTaskKey)) {
            return false;
        }
        if (TextUtils.isEmpty(taskKey)) {
            return false;
        }
        if (TextUtils.equals(taskKey, pTaskKey)) {
            return countDownTimer != null && !countDownTimer.isFinished();
        } else {
            return false;
        }
    }

    public static void pauseCountDown() {
        if (countDownTimer != null) {
            countDownTimer.pause();
        }
    }

    private void resumeCountDown() {
        if (countDownTimer != null) {
            countDownTimer.resume();
        }
    }

    /**
     * Without usage-stats permission, the home-key receiver is registered (once per service; it is
     * unregistered in stopWatching) and counting starts at once.
     */
    private void startWatching() {
        if (!AppUtils.hasUsageStatsPermission(this)) {
            if (homeReceiver != null) {
                unregisterReceiver(homeReceiver);
            }
            homeReceiver = new HomeWatcherReceiver();
            final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            registerReceiver(homeReceiver, homeFilter);
            startCountDown();
        }
        if (foregroundMonitor == null) {
            foregroundMonitor = new ForegroundMonitor();
        }
        foregroundMonitor.setFallbackListener(new ForegroundMonitor.ForegroundListener() {
            @Override
            public void onForegroundChanged(String packageName) {

                // With no task key there is nothing to match, so changes are ignored.
                if (TextUtils.isEmpty(getTaskKey())) {
                    return;
                }

                // The task key is matched against the foreground package name. A match resumes or
                // creates the timer and reposts the notification; anything else pauses the timer
                // and removes the notification.
                if (TextUtils.equals(packageName, getTaskKey())) {
                    startTimerFor(TaskService.this);
                    startForeground(C.ChannelAbout.NOTIFICATION_ID, notificationBuilder.build());
                } else {
                    pauseCountDown();
                    stopForeground(true);
                }
            }
        }).setPollPeriod(0).start(this);
    }

    /**
     * An existing timer is resumed and then started as well. A new timer gets a listener that does
     * nothing, so completion shows only through isFinished.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            resumeCountDown();
        } else {
            countDownTimer = new CountDownTimerWrapper(totalMillis, intervalMillis);
            countDownTimer.setOnCountDownTimerListener(new CountDownListener() {
                @Override
                public void onTick(long remaining) {
                }

                @Override
                public void onFinish() {
                }
            });
        }
        countDownTimer.start();
    }

    private void stopWatching() {
        foregroundMonitor.stop();
        if (homeReceiver != null) {
            unregisterReceiver(homeReceiver);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * This runs on every startService call, so the notification is rebuilt from the latest
     * contentText and activityClass. Not sticky: the task lives in static fields that a new
     * process would not have, so the system must not restart the service on its own.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent wrapperActivitySourceIntent = new Intent(this, activityClass);
        wrapperActivitySourceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent wrapperActivityPendingIntent = PendingIntent.getActivity(this, 0, wrapperActivitySourceIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder = NotificationHelper.buildNotification(this,
                channelName, channelDescription,
                R.mipmap.ic_launcher, R.mipmap.ic_launcher,
                notificationTitle, contentText, wrapperActivityPendingIntent);
        startForeground(C.ChannelAbout.NOTIFICATION_ID, notificationBuilder.build());
        // On the first start onCreate has already called startWatching, so it runs twice: the
        // receiver is re-registered and the monitor gets a fresh listener.
        startWatching();
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Intent wrapperActivitySourceIntent = new Intent(this, activityClass);
        wrapperActivitySourceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent wrapperActivityPendingIntent = PendingIntent.getActivity(this, 0, wrapperActivitySourceIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder = NotificationHelper.buildNotification(this, channelName, channelDescription, R.mipmap.ic_launcher, R.mipmap.ic_launcher,
                notificationTitle, contentText, wrapperActivityPendingIntent);
        startForeground(C.ChannelAbout.NOTIFICATION_ID, notificationBuilder.build());
        // Registered once here and unregistered in onDestroy, so onEvent receives a TaskEvent only
        // while the service is alive.
        EventBus.getDefault().register(this);
        startWatching();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopWatching();
        pauseCountDown();
        EventBus.getDefault().unregister(this);
        stopSelf();
    }

    /**
     * A static bridge the monitor callback uses to reach this instance's startCountDown.
     */
    public static void startTimerFor(TaskService pTaskService) {
        pTaskService.startCountDown();
    }

    /**
     * POSTING runs on the poster's thread; stopSelf then leads to onDestroy, which pauses the
     * timer and unregisters.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(TaskEvent event) {
        stopSelf();
    }
}
