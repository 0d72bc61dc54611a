// Replacement for the UMeng analytics SDK: each call records what it would send as one log line
// tagged with this class's name.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
    private static void send(String record) {
        Log.i("UMGameAgent", record);
    }

    public static void init(Context context) {
        send("init " + context.getPackageName());
    }

    public static void onResume(Context context) {
        send("onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        send("onPause " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId, String value) {
        send("onEvent " + eventId + "=" + value);
    }

    public static void startLevel(String level) {
        send("startLevel " + level);
    }

    public static void finishLevel(String level) {
        send("finishLevel " + level);
    }

    public static void failLevel(String level) {
        send("failLevel " + level);
    }
}
