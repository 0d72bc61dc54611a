/*
 * Wraps interstitial, banner and rewarded ads, game analytics and a few HTTP endpoints behind
 * static methods that share one set of static fields. init must run first: it stores the Activity,
 * its content view and the ad unit ids, builds one ad object per non-empty id, and requests only
 * the loading ad; once that ad loads or fails, preloadAd requests the rest. Show methods post to
 * the content view so ad calls run on the UI thread, and closing a button, game-over or resume ad,
 * or a rewarded video, starts the next load. Ad steps are reported through updateEvent as
 * fire-and-forget GET requests, while getRandList and getSetting block until their request thread
 * finishes.
 */
package com.calbero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

public class sdk
{
    /**
     * Listener handed to init: onLoadingOver or onLoadingError fires once the loading interstitial
     * loads or fails, and onExitAdClose fires when the exit interstitial is dismissed.
     */
    public interface AdCallBack
    {
        void onExitAdClose();
        void onLoadingOver();
        void onLoadingError();
    }

    /**
     * Single-method listener passed to showRewardVideo; the reason codes are described above that
     * method.
     */
    public interface RewadsVideoAdCallBack
    {
        void onOver(int reason);
    }

    /**
     * Set by InitProcess when the process starts; getVersion and updateEvent read it only while
     * activity is still null.
     */
    public static Context appContext = null;

    private static Activity activity;
    /**
     * The activity's android.R.id.content view: the banner is added to it and its post queue moves
     * work onto the UI thread. It stays null until init, so every show method returns without
     * effect before init.
     */
    private static FrameLayout rootLayout;

    /**
     * Each ad field stays null when its unit id is null or empty, and every later use checks for
     * null, so an unconfigured slot is skipped everywhere.
     */
    private static InterstitialAd loadingAd;
    private static InterstitialAd buttonAd;
    private static InterstitialAd gameOverAd;
    private static InterstitialAd resumeAd;
    private static AdView bannerAd;
    private static InterstitialAd exitAd;
    private static RewardedAd rewardedAd;
    /**
     * Cleared whenever a new RewardedAd is created and set by its load callback; hasVideo reports
     * it. A failed load leaves it false.
     */
    private static boolean videoReady;

    private static String appId;
    private static String loadingAdUnitId;
    private static String buttonAdUnitId;
    private static String gameOverAdUnitId;
    private static String resumeAdUnitId;
    private static String exitAdUnitId;
    private static String videoAdUnitId;
    private static String bannerAdUnitId;
    private static String gameId;
    /**
     * Sent unchanged as the ranktype parameter of getRandList.
     */
    private static int rankType;

    /**
     * Stores every id in the shared fields and initializes Mobile Ads with appId. Only the loading
     * ad is requested here; the other interstitials and the banner are created but wait for
     * preloadAd, and the rewarded video is created there too.
     */
    public static  void init(final Activity a,
                             String gid,
                             int rankTyp,
                             String id,
                             String loadingId,
                             String buttonId,
                             String gameOverId,
                             String resumeId,
                             String exitId,
                             String videoId,
                             String bannerId,
                             final AdCallBack callBack,
                             String umKey,
                             String umChannelid)
    {
        activity = a;
        gameId = gid;
        rankType = rankTyp;
        appId = id;
        loadingAdUnitId = loadingId;
        buttonAdUnitId = buttonId;
        gameOverAdUnitId=gameOverId;
        resumeAdUnitId = resumeId;
        exitAdUnitId = exitId;
        videoAdUnitId = videoId;
        bannerAdUnitId = bannerId;
        // The decor view's android.R.id.content is the FrameLayout that holds the activity's
        // layout, so the banner can be layered over the game.
        rootLayout = a.getWindow().getDecorView().findViewById(android.R.id.content);
        MobileAds.initialize(activity, appId);
        if(loadingAdUnitId!=null && !loadingAdUnitId.equals(""))
        {
            loadingAd = new InterstitialAd(activity);
            loadingAd.setAdUnitId(loadingAdUnitId);
            loadingAd.loadAd(new AdRequest.Builder().build());
            updateEvent("requireLoadingAd","1");
            loadingAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Both the success and the failure paths call preloadAd, so the other ads are
                    // requested only after the loading ad settles. Without a loading unit id, init
                    // never calls preloadAd and the caller must do so.
                    callBack.onLoadingOver();
                    updateEvent("loadingAdLoadSuccess","1");
                    preloadAd();
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    callBack.onLoadingError();
                    preloadAd();
                }
                @Override
                public void onAdOpened() {
                    updateEvent("showLoadingAd","1");
                }

                @Override
                public void onAdClicked() {
                    updateEvent("clickLoadingAd","1");
                }
            });
        }
        if(buttonAdUnitId!=null && !buttonAdUnitId.equals(""))
        {
            buttonAd = new InterstitialAd(activity);
            buttonAd.setAdUnitId(buttonAdUnitId);
            buttonAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    updateEvent("buttonAdLoadSuccess","1");
                }
                @Override
                public void onAdOpened() {
                    updateEvent("showButtonAd","1");
                }

                @Override
                public void onAdClicked() {
                    updateEvent("clickButtonAd","1");
                }

                @Override
                public void onAdClosed() {
                    // The same InterstitialAd object is reloaded as soon as it closes, so a fresh
                    // ad is usually ready for the next showButtonAd.
                    buttonAd.loadAd(new AdRequest.Builder().build());
                    updateEvent("requireButtonAd","1");
                }
            });
        }
        if(gameOverAdUnitId!=null && !gameOverAdUnitId.equals(""))
        {
            gameOverAd = new InterstitialAd(activity);
        gameOverAd.setAdUnitId(gameOverAdUnitId);
        gameOverAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                updateEvent("gameOverAdLoadSuccess","1");
            }
            @Override
            public void onAdOpened() {
                updateEvent("showGameOverAd","1");
            }

            @Override
            public void onAdClicked() {
                updateEvent("clickGameOverAd","1");
            }

            @Override
            public void onAdClosed() {
                gameOverAd.loadAd(new AdRequest.Builder().build());
                updateEvent("requireGameOverAd","1");
            }
        });
        }
        if(resumeAdUnitId!=null && !resumeAdUnitId.equals(""))
        {
            resumeAd = new InterstitialAd(activity);
        resumeAd.setAdUnitId(resumeAdUnitId);
        resumeAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                updateEvent("resumeAdLoadSuccess","1");
            }
            @Override
            public void onAdOpened() {
                updateEvent("showResumeAd","1");
            }

            @Override
            public void onAdClicked() {
                updateEvent("clickResumeAd","1");
            }

            @Override
            public void onAdClosed() {
                resumeAd.loadAd(new AdRequest.Builder().build());
                updateEvent("requireResumeAd","1");
            }
        });
        }
        if(exitAdUnitId!=null && !exitAdUnitId.equals(""))
        {
            exitAd = new InterstitialAd(activity);
        exitAd.setAdUnitId(exitAdUnitId);
        exitAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                updateEvent("exitAdLoadSuccess","1");
            }
            @Override
            public void onAdOpened() {
                updateEvent("showExitAd","1");
            }

            @Override
            public void onAdClicked() {
                updateEvent("clickExitAd","1");
            }

            @Override
            public void onAdClosed() {

                // Unlike the other interstitials, nothing is reloaded here; control passes to
                // onExitAdClose instead.
                callBack.onExitAdClose();
            }
        });
        }
        if(bannerAdUnitId!=null && !bannerAdUnitId.equals(""))
        {
            bannerAd = new AdView(activity);
            bannerAd.setAdSize(AdSize.BANNER);
            bannerAd.setAdUnitId(bannerAdUnitId);
            // Anchored bottom-centre and added as INVISIBLE, so it is in the layout but hidden
            // until showBanner; its ad is requested in preloadAd.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
            rootLayout.addView(bannerAd, layoutParams);
            bannerAd.setVisibility(View.INVISIBLE);
        }

        // Starts the analytics SDK as a phone device, with an empty final argument; startLevel,
        // umEvent, onResume and onPause depend on this.
        UMConfigure.init(activity,umKey,umChannelid,UMConfigure.DEVICE_TYPE_PHONE, "");
        UMGameAgent.init(activity);
    }
    /**
     * Requests one ad for each configured slot and logs a require event for each request; the
     * banner request is not logged. It is called from the loading ad's callbacks, or by the caller
     * when there is no loading ad.
     */
    public static  void  preloadAd()
    {
        if(buttonAd!=null)
        {
            buttonAd.loadAd(new AdRequest.Builder().build());
            updateEvent("requireButtonAd","1");
        }
        if(gameOverAd!=null)
        {
            gameOverAd.loadAd(new AdRequest.Builder().build());
            updateEvent("requireGameOverAd","1");
        }
        if(bannerAd!=null)bannerAd.loadAd(new AdRequest.Builder().build());
        if(resumeAd!=null)
        {
            resumeAd.loadAd(new AdRequest.Builder().build());
            updateEvent("requireResumeAd","1");
        }
        if(exitAd!=null)
        {
            exitAd.loadAd(new AdRequest.Builder().build());
            updateEvent("requireExitAd","1");
        }
        if(videoAdUnitId!=null && !videoAdUnitId.equals(""))
        {
            // A new RewardedAd is built for every load, and videoReady is cleared first so
            // hasVideo reports false until this load succeeds.
            rewardedAd = new RewardedAd(activity,videoAdUnitId);
            videoReady = false;
            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback()
            {
                @Override
                public void onRewardedAdLoaded()
                {
                    videoReady = true;
                    updateEvent("videoAdLoadSuccess","1");
                }
            };
            rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
            updateEvent("requireVideoAd","1");
        }
    }
    public static  void showBanner()
    {
        // Before init there is no view to post to, so the call does nothing; the visibility change
        // itself runs on the UI thread.
        if(rootLayout==null)return;
        rootLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                if(bannerAd!=null)bannerAd.setVisibility(View.VISIBLE);
            }
        });
    }
    public static  void hideBanner()
    {
        if(rootLayout==null)return;
        rootLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                // INVISIBLE rather than GONE keeps the banner's space in the layout.
                if(bannerAd!=null)bannerAd.setVisibility(View.INVISIBLE);
            }
        });
    }

    public static  void showLoadingAd()
    {
        if(rootLayout==null)return;
        rootLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                // If the ad is not loaded yet, nothing is shown and the caller gets no signal. The
                // same holds for the button, game-over and resume ads below.
                if(loadingAd!=null && loadingAd.isLoaded())loadingAd.show();
            }
        });
    }
    public static  void showButtonAd()
    {
        if(rootLayout==null)return;
        rootLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                if(buttonAd!=null && buttonAd.isLoaded())buttonAd.show();
            }
        });
    }
    public static  void showGameOverAd()
    {
        if(rootLayout==null)return;
        rootLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                if(gameOverAd!=null && gameOverAd.isLoaded())gameOverAd.show();
            }
        });
    }
    public static  void showResumeAd()
    {
        if(rootLayout==null)return;
        rootLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                if(resumeAd!=null && resumeAd.isLoaded())resumeAd.show();
            }
        });
    }
    public static  void showExitAd()
    {
        if(rootLayout==null)return;
        // Returns without effect while the content view is detached from its window, so neither
        // the ad nor exitApp runs then.
        if(!rootLayout.isAttachedToWindow())return;
        rootLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                // With no exit ad ready, the exit goes straight to exitApp; otherwise it waits for
                // the ad to close and onExitAdClose.
                if(exitAd!=null && exitAd.isLoaded())
                {
                    exitAd.show();
                }
                else
                {
                    exitApp();
                }
            }
        });
    }
    public static  void exitApp()
    {
        if(rootLayout==null)return;
        // The kill runs on the UI thread 500 ms after the call; before init there is no view, so
        // the app is not ended.
        rootLayout.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        },500);
    }
    public static  boolean hasVideo()
    {
        return videoReady;
    }

    // Result codes: 0 = reward earned, 1 = closed early, -1 = not available
    public static  void showRewardVideo(final RewadsVideoAdCallBack callBack)
    {
        // Before init the callback runs at once on the caller's thread; otherwise every outcome
        // arrives later on the UI thread.
        if(rootLayout==null)
        {
            callBack.onOver(-1);
            return;
        }
        rootLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (rewardedAd == null || !rewardedAd.isLoaded())
                {
                    callBack.onOver(-1);
                    return;
                }

                RewardedAdCallback adCallback = new RewardedAdCallback()
                {
                    // Each show gets its own flag. For example, watching to the end fires
                    // onUserEarnedReward (flag true), and closing afterwards reports 0; closing
                    // before that reports 1.
                    private boolean isReward = false;

                    @Override
                    public void onRewardedAdClosed()
                    {
                        if(isReward)
                        {
                            callBack.onOver(0);
                        }
                        else
                        {
                            callBack.onOver(1);
                        }

                        // Reloads the same way as preloadAd, so hasVideo turns true again only
                        // when the next video has loaded.
                        if(videoAdUnitId!=null && !videoAdUnitId.equals(""))
                        {
                            rewardedAd = new RewardedAd(activity,videoAdUnitId);
                            videoReady = false;
                            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback()
                            {
                                @Override
                                public void onRewardedAdLoaded()
                                {
                                    videoReady = true;
                                    updateEvent("videoAdLoadSuccess","1");
                                }
                            };
                            rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
                            updateEvent("requireVideoAd","1");
                        }
                    }

                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem reward)
                    {
                        isReward = true;
                        updateEvent("videoAdSeeOver","1");
                    }
                };

                // Without a stored activity nothing is shown and -1 is reported, and no
                // showVideoAd event is sent.
                if(activity!=null)
                {
                    rewardedAd.show(activity, adCallback);
                    updateEvent("showVideoAd","1");
                }
                else
                {
                    callBack.onOver(-1);
                }
            }
        });
    }

    /**
     * startLevel, finishLevel and failLevel pass the level name straight to UMGameAgent's level
     * statistics.
     */
    public static void startLevel(String level)
    {
       UMGameAgent.startLevel(level);
    }
    public static void finishLevel(String level)
    {
        UMGameAgent.finishLevel(level);
    }
    public static void failLevel(String level)
    {
        UMGameAgent.failLevel(level);
    }

    public static  void gotoMarket()
    {
        if(rootLayout==null)return;
        rootLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                Uri uri = Uri.parse("market://details?id="+activity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.android.vending");
                try
                {
                    if (activity != null)
                    {
                        activity.startActivity(intent);
                    }
                }
                catch (Exception ex)
                {}
            }
        });

    }

    // Builds a pseudo device id from Build field lengths and the serial number
    public static String getUserid()
    {
        // "35" followed by 13 digits, each the length mod 10 of one Build string; for example, a
        // MODEL of 12 characters adds the digit 2. This is 15 characters in all.
        String devIdShort = "35" + ( Build.BOARD.length()%10)+ (Build.BRAND.length()%10 ) + (Build.CPU_ABI.length()%10 ) + (Build.DEVICE.length()%10 ) + (Build.DISPLAY.length()%10 ) + (Build.HOST.length()%10 ) + (Build.ID.length()%10 ) + (Build.MANUFACTURER.length()%10 ) + (Build.MODEL.length()%10 ) + (Build.PRODUCT.length()%10 ) + (Build.TAGS.length()%10 ) + (Build.TYPE.length()%10 ) + (Build.USER.length()%10 ) ;
        String serial = null;
        try
        {
            // SERIAL is read by reflection, and any failure falls back to the fixed text "serial".
            // Either way the UUID's high half is the hash of devIdShort and its low half the hash
            // of the serial, so the same device gives the same id on every call.
            Class<?> c = Class.forName("android.os.Build");
            Field field = c.getField("SERIAL");
            serial = field.get(null).toString();
            return new UUID(devIdShort.hashCode(), serial.hashCode()).toString();
        }
        catch (Exception ex)
        {
            serial = "serial";
        }
        return new UUID(devIdShort.hashCode(), serial.hashCode()).toString();
    }
    /**
     * Sends a GET with a 5 s connect timeout and a 10 s read timeout, and joins the body's lines
     * without separators. Any failure, including the IOException that getInputStream throws for an
     * error status, returns "".
     */
    private static String fetchUrl(String url)
    {
        HttpURLConnection connection = null;
        BufferedReader reader = null;

        try {
            URL u = new URL(url);
            connection = (HttpURLConnection) u.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);

            InputStream in = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        return "";
    }

    /**
     * Uses the stored activity when set and appContext otherwise; any exception, such as a missing
     * context, yields "".
     */
    public static String getVersion()
    {
        String versionName="";
        try
        {
            PackageInfo packageInfo = null;
            if(activity != null)
            {
                packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            }
            else
            {
                packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            }

            versionName = packageInfo.versionName;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * A null or empty package name returns false without a lookup; a NameNotFoundException also
     * means false.
     */
    public static boolean checkAppInstalled(Context context, String packagename) {
        if (packagename == null || "".equals(packagename))
            return false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The flag is volatile, so the polling thread sees the worker's write, and the rank result
     * written just before it is visible once the flag reads true.
     */
    private static volatile boolean rankDone;
    private static String rankResult = "";
    /**
     * An empty key is ignored. getUserid and getVersion run on the caller's thread, while the
     * request runs on a new thread whose response is discarded. The key and value are appended to
     * the URL as given.
     */
    public static void updateEvent(String key,String value)
    {
        if(key.equals(""))return;
        String url="";
        if(activity!=null)
        {
            url = "https://sdk.arcade.example/event.php?userid="+getUserid()+"&packid="+activity.getPackageName()+"&version="+getVersion()+"&eventkey="+key+"&eventvalue="+value;
        }
        else
        {
            url = "https://sdk.arcade.example/event.php?userid="+getUserid()+"&packid="+appContext.getPackageName()+"&version="+getVersion()+"&eventkey="+key+"&eventvalue="+value;
        }
        final String murl = url;
        Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                fetchUrl(murl);
            }
        });
        thread.start();
    }

    // Blocks the caller until the rank request has finished
    public static synchronized String getRandList(String name,double score,int unit)
    {
        // synchronized because every caller shares rankDone and rankResult; resetting the flag
        // first makes the loop below wait for this call's own request.
        rankDone = false;
        String encodedName;
        try
        {
            // String.valueOf turns a null name into the text "null" before it is encoded as UTF-8.
            encodedName = URLEncoder.encode(String.valueOf(name), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            encodedName = String.valueOf(name);
        }
        // The score is appended in Java's double form, so a score of 120 is sent as 120.0.
        final String url = "https://sdk.arcade.example/rank.php?gameid="+gameId
                +"&userid="+getUserid()
                +"&username="+encodedName
                +"&score="+score
                +"&unit="+unit
                +"&version="+getVersion()
                +"&ranktype=" + rankType;

        Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                rankResult = fetchUrl(url);
                rankDone = true;
            }
        });
        thread.start();
        // The caller's thread sleeps in 100 ms steps until the worker finishes, so the call takes
        // at least as long as the request, and "" comes back when the request fails.
        while (!rankDone)
        {
            try
            {
                Thread.sleep(100);
            }
            catch (Exception e){}

        }
        return rankResult;
    }

    /**
     * The same volatile hand-off as for the rank request: settingResult is written before
     * settingDone is set.
     */
    private static volatile boolean settingDone;
    private static String settingResult = "";
    // Blocks the caller until the setting request has finished
    public static synchronized String getSetting()
    {
        settingDone = false;
        // Unlike updateEvent, this reads the package name from activity only, so it needs init to
        // have run.
        final String url = "https://sdk.arcade.example/set.php?gameid="+gameId+"&version="+getVersion() + "&packid="+activity.getPackageName()+"&setkey=setting";

        Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                settingResult = fetchUrl(url);
                settingDone = true;
            }
        });
        thread.start();
        while (!settingDone)
        {
            try
            {
                Thread.sleep(100);
            }
            catch (Exception e){}
        }
        return settingResult;
    }
    /**
     * onResume and onPause pass the stored activity to UMGameAgent's session tracking, so they
     * belong in that activity's lifecycle callbacks.
     */
    public  static  void onResume()
    {
        UMGameAgent.onResume(activity);
    }
    public  static  void onPause()
    {
        UMGameAgent.onPause(activity);
    }
    /**
     * Analytics events go to UMGameAgent with the stored activity, separately from the HTTP events
     * sent by updateEvent.
     */
    public static void umEvent(String key,String value)
    {
        UMGameAgent.onEvent
                (activity, key, value);
    }
}
