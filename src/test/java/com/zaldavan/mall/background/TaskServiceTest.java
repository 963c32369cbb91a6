/*
 * Drives TaskService through the static entry points its callers use, then runs the resulting
 * service intent with Robolectric and checks the shared static countDownTimer, the foreground
 * notification and the registered home-key receivers. The usage-stats app op is set before each
 * start, and it decides how counting begins. With access, time only runs while the latest
 * MOVE_TO_FOREGROUND event is for the task's package. Without access, counting starts at once and
 * the home-key broadcast pauses it. Because countDownTimer is static, its remaining time carries
 * over between service instances, so the order of start, pause, destroy and restart within each
 * test matters.
 */
package com.zaldavan.mall.background;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.model.event.TaskEvent;
import com.zaldavan.mall.receiver.HomeWatcherReceiver;
import com.zaldavan.mall.service.TaskService;
import com.zaldavan.mall.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** TaskService as its callers drive it: startTask / stopTask / isTaskRunning / pauseCountDown / TaskEvent. */
public class TaskServiceTest extends AppTest {

    /**
     * Every start, stop, broadcast and receiver lookup below goes through this application, so its
     * shadow records them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets the usage-stats app op for this app's own uid and package; the tests show MODE_ALLOWED
     * makes counting wait for foreground events and MODE_IGNORED makes it start at once.
     */
    private void usageAccess(int mode) {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    /** Starts the task as a caller would and runs the service Android would start for it. */
    private ServiceController<TaskService> start(String key, long millis) {
        TaskService.startTask(app, MainActivity.class, "试玩 " + key, key, millis);
        // startTask only asks for the service; the shadow captures that intent, which is checked
        // to name TaskService before it is fed to buildService.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(TaskService.class.getName(), intent.getComponent().getClassName());
        // Runs create and then onStartCommand with flags 0 and start id 1, the order Android uses;
        // later startCommand calls on the same controller reuse this instance with a new start id.
        return Robolectric.buildService(TaskService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Records a foreground event for pkg at the current wall time, sleeps so that a later event
     * gets a later timestamp, then advances the main looper by 1100 ms so delayed work the service
     * posted there can run and see the new event.
     */
    private void inFront(String pkg) throws InterruptedException {
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        Thread.sleep(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * Counts the HomeWatcherReceiver registrations still held by the application, to show that a
     * running service keeps exactly one and that destroy removes it.
     */
    private long homeReceivers() {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof HomeWatcherReceiver).count();
    }

    /**
     * Sleeps in real time, then runs the main looper tasks that are due without moving the
     * looper's clock forward.
     */
    private static void sleepIdle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** J63 with usage access: foreground notification; counts only while the task's package is in front, on the main thread. */
    @Test
    public void countsWhileTaskAppInFront() throws Exception {
        // With access granted, the countdown must wait for the task's package to come to the
        // front.
        usageAccess(AppOpsManager.MODE_ALLOWED);
        String key = "com.example.tbg.game";
        ServiceController<TaskService> controller = start(key, 60000);
        TaskService service = controller.get();
        // A 50 ms interval makes the few hundred milliseconds of sleep below enough to see the
        // remaining time drop.
        service.intervalMillis = 50;
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("享赚运行中", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("试玩 " + key, n.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification must open the activity class passed to startTask.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The service is up, but no foreground event has arrived yet, so isTaskRunning is still
        // false.
        assertFalse(TaskService.isTaskRunning(key));

        inFront(key);
        assertTrue(TaskService.isTaskRunning(key));
        // The countdown's handler must sit on the main looper, which is why the main looper's
        // shadow can drive it.
        assertSame(Looper.getMainLooper(), TaskService.countDownTimer.handler.getLooper());
        sleepIdle(300);
        long remaining = TaskService.countDownTimer.getRemainingTime();
        assertTrue(remaining < 60000);

        // Another package in front stops the foreground notification and freezes the remaining
        // time, so the 200 ms sleep below must leave it unchanged.
        inFront("com.example.tbg.other");
        assertTrue(shadowOf(service).isForegroundStopped());
        long paused = TaskService.countDownTimer.getRemainingTime();
        sleepIdle(200);
        assertEquals(paused, TaskService.countDownTimer.getRemainingTime());

        // Back in front, the foreground notification returns and counting resumes below the paused
        // value rather than from the full 60000.
        inFront(key);
        assertEquals("享赚运行中", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        sleepIdle(200);
        assertTrue(TaskService.countDownTimer.getRemainingTime() < paused);
        controller.destroy();
    }

    /** J63 J64 without usage access: counts at once, home key pauses; stopTask pauses and the same key resumes; TaskEvent stops it. */
    @Test
    public void homeKeyStopAndTaskEvent() throws Exception {
        // With access denied, the countdown starts at once, so isTaskRunning is true right after
        // start.
        usageAccess(AppOpsManager.MODE_IGNORED);
        String key = "com.example.tbg.read";
        ServiceController<TaskService> controller = start(key, 60000);
        assertTrue(TaskService.isTaskRunning(key));
        assertFalse(TaskService.isTaskRunning("com.example.tbg.none"));
        // Only the started key counts; another key and the empty string both report false.
        assertFalse(TaskService.isTaskRunning(""));
        assertEquals(1, homeReceivers());

        // A close-system-dialogs broadcast with reason homekey is what HomeWatcherReceiver reacts
        // to; idling delivers it on the main looper.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TaskService.countDownTimer.isStarted());
        long paused = TaskService.countDownTimer.getRemainingTime();

        // the same key resumes from what is left
        controller.startCommand(0, 2);
        // A second start command for the same key must not register another receiver, and it
        // restarts the timer from the paused remaining time.
        assertEquals(1, homeReceivers());
        assertTrue(TaskService.countDownTimer.isStarted());
        sleepIdle(1100);
        assertTrue(TaskService.countDownTimer.getRemainingTime() < paused);

        // stopTask only asks Android to stop the service; the destroy below plays Android's part,
        // and it must unregister the receiver and leave the timer stopped while it still holds its
        // remaining time.
        TaskService.stopTask(app);
        assertEquals(TaskService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        controller.destroy();
        assertEquals(0, homeReceivers());
        assertFalse(TaskService.countDownTimer.isStarted());
        long left = TaskService.countDownTimer.getRemainingTime();
        // Starting the same key again, even with a new 60000, resumes from the time left, so
        // remaining is at most left and not 60000.
        ServiceController<TaskService> again = start(key, 60000);
        assertTrue(TaskService.countDownTimer.isStarted());
        assertTrue(TaskService.countDownTimer.getRemainingTime() <= left);

        // Posting a TaskEvent on the default EventBus makes the running service stop itself.
        EventBus.getDefault().post(new TaskEvent());
        assertTrue(shadowOf(again.get()).isStoppedBySelf());
        again.destroy();

        // a new key starts a full countdown
        ServiceController<TaskService> other = start("com.example.tbg.video", 30000);
        // A different key discards the old remaining time and starts the full 30000 requested.
        assertEquals(30000, TaskService.countDownTimer.getRemainingTime());
        // pauseCountDown acts on the shared static timer directly while the service is still
        // started.
        TaskService.pauseCountDown();
        assertFalse(TaskService.countDownTimer.isStarted());
        other.destroy();
    }
}
