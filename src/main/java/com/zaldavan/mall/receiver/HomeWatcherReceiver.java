/*
 * Pauses TaskService's countdown only on home-key presses; other reasons for closing system
 * dialogs are ignored.
 */
package com.zaldavan.mall.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaldavan.mall.service.TaskService;

/**
 * Registered by TaskService when it cannot see which app is in front: a home-key press means the
 * user has left the task app, so the countdown pauses.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constants come first in equals, so a missing action or reason extra gives false
        // instead of throwing.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && "homekey".equals(intent.getStringExtra("reason"))) {
            TaskService.pauseCountDown();
        }
    }
}
