/*
 * Builds and posts one status-bar notification under a fixed channel and a fixed id. Each post
 * replaces the last one, and cancelNotification removes it. createChannel runs before every build,
 * since from O on a notification needs an existing channel to show. Calling it again for an
 * existing channel only updates that channel's name and description. showNotification makes the
 * tap open an activity, then builds and posts. buildNotification returns an unposted builder for
 * callers with their own PendingIntent, to be posted through postNotification.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zaldavan.mall.model.constant.C;

public class NotificationHelper {

    /**
     * One id for posting and cancelling, so a new post replaces whatever this helper showed
     * before.
     */
    public static final int NOTIFICATION_ID = 566124;

    /**
     * Every notification here goes to this one channel, whatever name and description callers
     * pass.
     */
    public static final String CHANNEL_ID = C.ChannelAbout.CHANNEL_ID;

    /**
     * 创建推送渠道
     */
    public static void createChannel(Context context,String channelName,String channelDescription) {
        // Channels exist only from O on; on older releases nothing happens and the builder's
        // channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            // A null sound makes the channel silent; from O on the channel's sound overrides the
            // builder's setSound.
            channel.setSound(null,null);
            notificationManager.createNotificationChannel(channel);
        }
    }


    /**
     * 构建通知
     */
    public static NotificationCompat.Builder buildNotification(Context context,
                                                               String channelName,String channelDescription,
                                                               @DrawableRes int smallIcon,
                                                               @DrawableRes int largeResId,
                                                               String title,String content,PendingIntent contentIntent) {
        createChannel(context,channelName,channelDescription);

        // decodeResource returns null for a resource it cannot decode as a bitmap, such as a
        // vector drawable, and then no large icon is set.
        Bitmap largeIconBitmap = BitmapFactory.decodeResource(context.getResources(), largeResId);
        // Unlike showNotification, this builder sets no auto-cancel and is only returned; the
        // caller posts it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setLargeIcon(largeIconBitmap)
                .setSound(null)
                .setWhen(System.currentTimeMillis())/*通知产生的时间，默认为系统发出通知的时间，通常无需设置*/
                .setOnlyAlertOnce(true)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setOngoing(true)/*ongoing为true，表示它为一个正在进行的通知**/
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);/*设置该通知优先级*/
        return builder;
    }

    public static void showNotification(Context context,Class<?> activityClass,
                                        Bundle bundle,
                                        String channelName,String channelDescription,
                                        @DrawableRes int smallIcon,
                                        @DrawableRes int largeResId,
                                        String title,String content) {
        Intent intent = new Intent(context, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // NEW_TASK lets the tap start the activity from outside any task. The PendingIntent below
        // uses request code 0 and FLAG_UPDATE_CURRENT, so repeated calls for the same activity
        // class share one PendingIntent, and its extras become the latest bundle.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // 设置pendingIntent
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        createChannel(context,channelName,channelDescription);

        Bitmap largeIconBitmap = BitmapFactory.decodeResource(context.getResources(), largeResId);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setLargeIcon(largeIconBitmap)
                .setSound(null)
                .setWhen(System.currentTimeMillis())/*通知产生的时间，默认为系统发出通知的时间，通常无需设置*/
                .setOnlyAlertOnce(true)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setOngoing(true)/*ongoing为true，表示它为一个正在进行的通知**/
                .setAutoCancel(true)/* 点击通知后通知在通知栏上消失*/
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);/*设置该通知优先级*/

        // Posting goes through postNotification, so this notification also gets FLAG_NO_CLEAR and
        // the fixed id.
        postNotification(context, builder);
    }

    /**
     * 推送
     * @param builder 推送消息
     */
    public static void postNotification(Context context,NotificationCompat.Builder builder) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context.getApplicationContext());
        Notification notification = toNotification(builder);
        // FLAG_NO_CLEAR is added after build, so clear-all in the shade leaves it, whatever the
        // builder set.
        notification.flags = notification.flags | Notification.FLAG_NO_CLEAR;
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 取消通知
     */
    public static void cancelNotification(Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context.getApplicationContext());
        // Removes whatever was last posted under NOTIFICATION_ID, including notifications the user
        // cannot clear.
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * 将通知构建器转成通知信息
     * @param builder 通知构建器
     */
    public static Notification toNotification(NotificationCompat.Builder builder) {
        return builder.build();
    }

}
