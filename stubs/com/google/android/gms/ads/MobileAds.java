// Stand-in for the AdMob SDK (an ad service, not rebuilt): only what com.calbero.sdk calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {}
}
