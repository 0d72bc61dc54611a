/*
 * Keeps one lazily created shared instance that stores a long timestamp in a private preferences
 * file and posts or clears a single tip notification. init saves the current time in epoch seconds
 * under "usedtime" and then cancels any tip still showing. sendTipsNotificaction builds a tip that
 * opens AppActivity with a flag extra set, registering a channel first on Android 8.0 and later.
 * The fixed notification id links sending and clearing, so each new tip replaces the last.
 */
package org.cocos2dx.javascript;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import merge.fish.plane.car.big.fish.R;

public class MyFirebaseMessage {

    /**
     * Shared by sendTipsNotificaction and clearNotification, so init can cancel whatever tip was
     * posted last.
     */
    private final int Notification_TIPS_ID = 10001;//id of the tips notification
    private final String PREFERENCE_MESSAGE_FILE_NAME = "FireTextMessage";

    /**
     * Put as true on the intent behind the tip, so the launched activity can tell a tap on the tip
     * from a normal launch.
     */
    public static String INTENT_CLICK_TIPS="CLICK_TIPS";

    private static MyFirebaseMessage message;

    /**
     * Synchronized so two threads calling this at the same time still create only one instance.
     */
    public static synchronized MyFirebaseMessage getInstance() {
        if (message == null){
            message = new MyFirebaseMessage();
        }
        return message;
    }

    public void init(Context mContext){
        //记录usetime
        setLongMsg(mContext,"usedtime",System.currentTimeMillis()/1000);
        //做清除通知栏
        clearNotification(mContext);
    }

    private SharedPreferences getMessageSP(Context mContext){
        return mContext.getSharedPreferences(PREFERENCE_MESSAGE_FILE_NAME, Context.MODE_PRIVATE);

    }

    /**
     * Returns def when the key is absent, for example before init has stored "usedtime", which
     * holds seconds rather than milliseconds.
     */
    public long getLongMsg(Context mContext,String key,long def){
        return getMessageSP(mContext).getLong(key,def);
    }


    private void setLongMsg(Context mContext,String key,long value){
        // commit writes to disk synchronously on the calling thread, and its boolean result is
        // ignored.
        getMessageSP(mContext).edit().putLong(key, value).commit();
    }


    public void sendTipsNotificaction(Context mContext,String title,String content) {
        Intent intent = new Intent(mContext, AppActivity.class);
        intent.putExtra(INTENT_CLICK_TIPS, true);
        // With request code 0 and FLAG_UPDATE_CURRENT, each call reuses one PendingIntent and
        // refreshes its extras.
        PendingIntent pendingIntent= PendingIntent.getActivity(mContext,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel id is the package name, which must match the channel created below on API 26
        // and later.
        NotificationCompat.Builder builder =  new NotificationCompat.Builder(mContext, mContext.getPackageName())
                .setLargeIcon(BitmapFactory.decodeResource (mContext.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(content)
                .setWhen(0)
                .setAutoCancel(true)
                .setDefaults( Notification.DEFAULT_LIGHTS)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android 8.0; creating one with an existing id does not
            // add a second channel.
            NotificationChannel notificationChannel = new NotificationChannel(mContext.getPackageName(), mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.notify(Notification_TIPS_ID,builder.build());
        } else {
            notificationManager.notify(Notification_TIPS_ID, builder.build());
        }
    }

    private void clearNotification(Context mContext){
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(Notification_TIPS_ID);
    }


}
