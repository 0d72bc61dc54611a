// Stand-in for the AdMob SDK (an ad service, not rebuilt): only what com.calbero.sdk calls.
// The banner is a plain view that the sdk places in its layout.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {}

    public void setAdUnitId(String adUnitId) {}

    public void loadAd(AdRequest adRequest) {}
}
