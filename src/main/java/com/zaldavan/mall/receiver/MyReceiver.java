/*
 * Listens for broadcasts and, for the JPush custom-message action, posts a notification through
 * NotificationHelper that targets WebViewActivity. Any other action is ignored.
 */
package com.zaldavan.mall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaldavan.mall.R;
import com.zaldavan.mall.model.constant.C;
import com.zaldavan.mall.ui.activity.WebViewActivity;

import app.util.NotificationHelper;

/**
 * @ClassName MyReceiver
 * @Description Push callback Receiver
 */
public class MyReceiver extends BroadcastReceiver {

    /**
     * Only delegates, so every matched message becomes a notification.
     */
    private void handleMessage(Context context, Bundle bundle) {
        openWebView(context, bundle);
    }

    private void openWebView(Context context, Bundle bundle) {
        // The whole extras bundle goes to NotificationHelper along with WebViewActivity. The
        // notification title and text come from the JPush TITLE and MESSAGE extras, and both icons
        // are the launcher icon.
        NotificationHelper.showNotification(
                context,
                WebViewActivity.class,
                bundle,
                C.ChannelAbout.CHANNEL_NAME,
                C.ChannelAbout.CHANNEL_DESCRIPTION,
                R.mipmap.ic_launcher,
                R.mipmap.ic_launcher,
                bundle.getString("cn.jpush.android.TITLE"),
                bundle.getString("cn.jpush.android.MESSAGE")
        );
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            handleMessage(context, bundle);
        }
    }
}
