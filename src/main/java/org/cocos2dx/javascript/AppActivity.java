package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import com.calbero.sdk;

/**
 * The game's launcher activity. The Cocos engine's view is not part of this project; the activity
 * sets up the tips messages and the sdk, and hands the lifecycle and the back key on to the sdk.
 */
public class AppActivity extends Activity {

    private static final String GAME_ID = "1001";
    private static final int RANK_TYPE = 1;
    private static final String ADMOB_APP_ID = "ca-app-pub-3940256099942544~3347511713";
    private static final String LOADING_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String BUTTON_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String GAME_OVER_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String RESUME_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String EXIT_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String VIDEO_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";
    private static final String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String UMENG_KEY = "5f0000000000000000000001";
    private static final String UMENG_CHANNEL = "GooglePlay";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyFirebaseMessage.getInstance().init(this);
        sdk.init(this, GAME_ID, RANK_TYPE, ADMOB_APP_ID,
                LOADING_AD_UNIT_ID, BUTTON_AD_UNIT_ID, GAME_OVER_AD_UNIT_ID, RESUME_AD_UNIT_ID,
                EXIT_AD_UNIT_ID, VIDEO_AD_UNIT_ID, BANNER_AD_UNIT_ID,
                new sdk.AdCallBack() {
                    @Override
                    public void onExitAdClose() {
                        sdk.exitApp();
                    }

                    @Override
                    public void onLoadingOver() {
                        sdk.showLoadingAd();
                    }

                    @Override
                    public void onLoadingError() {
                        // No loading ad: the game goes on without it.
                    }
                },
                UMENG_KEY, UMENG_CHANNEL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.onPause();
    }

    @Override
    public void onBackPressed() {
        sdk.showExitAd();
    }
}
