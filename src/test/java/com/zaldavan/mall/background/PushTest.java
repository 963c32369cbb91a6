/*
 * Sends JPush broadcasts through the application and checks three things: the notification the app
 * posts, the page WebViewActivity loads when it is tapped, and the log lines JReceiver writes for
 * operation results. push broadcasts a custom-message intent, runs the main looper so the receiver
 * finishes, and returns whatever is posted under NotificationHelper.NOTIFICATION_ID. tap builds
 * the activity from the intent saved in the notification's PendingIntent. Every push uses that one
 * id, so a later push replaces the earlier one.
 */
package com.zaldavan.mall.background;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;
import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.receiver.JReceiver;
import com.zaldavan.mall.service.XService;
import com.zaldavan.mall.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.util.NotificationHelper;
import cn.jpush.android.api.JPushMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A JPush custom message through MyReceiver, the app notification and WebViewActivity; JReceiver's results. */
public class PushTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Notification push(String title, String message, String extra) {
        // The action, with the app's package as category, addresses the broadcast to the receiver
        // for custom messages. TITLE and MESSAGE carry the text the notification shows.
        Intent intent = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .addCategory("com.zaldavan.mall")
                .putExtra("cn.jpush.android.TITLE", title)
                .putExtra("cn.jpush.android.MESSAGE", message);
        // The extra JSON is optional; without it, the page comes from the message itself.
        if (extra != null) {
            intent.putExtra("cn.jpush.android.EXTRA", extra);
        }
        app.sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // notification is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(NotificationHelper.NOTIFICATION_ID);
    }

    private WebView tap(Notification n) {
        // getSavedIntent recovers the intent wrapped in the PendingIntent, so the activity is
        // built from it without sending it.
        Intent intent = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The page shows the push title that the intent carries.
        assertTrue(texts(activity.getWindow().getDecorView()).contains(intent.getStringExtra("cn.jpush.android.TITLE")));
        return activity.webView;
    }

    /** J65 J69 a push message becomes the app notification; a tap opens its page (extras url, else the message); cancel removes it. */
    @Test
    public void pushNotificationOpensWebView() {
        Notification n = push("通知", "<b>发货了</b>", null);
        assertEquals("通知", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("<b>发货了</b>", n.extras.getString(Notification.EXTRA_TEXT));
        // FLAG_NO_CLEAR keeps the notification through a clear-all; cancelNotification removes it
        // below.
        assertTrue((n.flags & Notification.FLAG_NO_CLEAR) != 0);
        // Notifications need a channel on Android 8.0 and later, so the helper's channel must
        // exist.
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel(NotificationHelper.CHANNEL_ID));
        // With no url in the extras, the message HTML is loaded as data rather than as a url.
        assertEquals("<b>发货了</b>", shadowOf(tap(n)).getLastLoadDataWithBaseURL().data);

        // a second push replaces the first; the url in its extras is the page
        String page = server().url() + "img/red.png";
        Notification second = push("新活动", "点击查看", "{\"url\":\"" + page + "\"}");
        assertEquals("新活动", second.extras.getString(Notification.EXTRA_TITLE));
        // A size of 1 shows the second push replaced the first, since both use the same id.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        assertEquals(page, shadowOf(tap(second)).getLastLoadedUrl());

        NotificationHelper.cancelNotification(app);
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(NotificationHelper.NOTIFICATION_ID));
    }

    /** J66 JReceiver hands each operation result to PushResultHandler; XService is declared. */
    @Test
    public void pushResultsAndService() throws Exception {
        StringBuilder log = new StringBuilder();
        // Turning capture off after the calls stops this adapter, which stays registered with
        // Logger, from collecting later tests' logs.
        boolean[] capture = {true};
        Logger.addLogAdapter(new LogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return capture[0];
            }

            @Override
            public void log(int priority, String tag, String message) {
                log.append(message).append('\n');
            }
        });
        JReceiver receiver = new JReceiver();
        // The JPushMessage arguments are the sequence, the error code, an alias and a tag set.
        // Each log line is matched by its sequence.
        receiver.onAliasOperatorResult(app, new JPushMessage(7, 0, "tbg-alias", null));
        // A non-zero error code, 6002, is still logged, with the tag set as the value.
        receiver.onTagOperatorResult(app, new JPushMessage(8, 6002, null, Collections.singleton("vip")));
        receiver.onCheckTagOperatorResult(app, new JPushMessage(9, 0, null, Collections.singleton("vip")));
        receiver.onMobileNumberOperatorResult(app, new JPushMessage(10, 0, null, null));
        capture[0] = false;
        assertTrue(log.toString(), log.toString().contains("alias result: sequence=7, errorCode=0, value=tbg-alias"));
        assertTrue(log.toString(), log.toString().contains("tag result: sequence=8, errorCode=6002, value=[vip]"));
        assertTrue(log.toString(), log.toString().contains("check tag result: sequence=9"));
        assertTrue(log.toString(), log.toString().contains("mobile number result: sequence=10"));
        // getServiceInfo finds XService only if the manifest declares it; otherwise it throws
        // NameNotFoundException.
        assertNotNull(app.getPackageManager().getServiceInfo(new ComponentName(app, XService.class), 0));
    }
}
