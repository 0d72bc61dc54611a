package com.calbero;

import android.app.Application;

/**
 * Runs at process start, from InitProcess, before any activity: sdk.appContext is already set,
 * so the start is reported with no activity.
 */
public class ApplicationInitializer {

    public static void init(Application application) {
        sdk.updateEvent("startApp", "1");
    }
}
