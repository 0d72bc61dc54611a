package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.calbero.ArcadeEvents;
import com.calbero.sdk;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private ActivityController<AppActivity> controller;
    private AppActivity activity;
    private ArcadeEvents events;

    @Before
    public void launch() throws Exception {
        events = new ArcadeEvents();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        shadowOf(getMainLooper()).idle();
    }

    private View banner() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private List<String> umGameAgentLog() {
        return ShadowLog.getLogsForTag("UMGameAgent").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void startSetsUpTheGame() throws Exception {
        assertEquals(1, ShadowLog.getLogsForTag("UMConfigure").size());
        assertEquals("init merge.fish.plane.car.big.fish", umGameAgentLog().get(0));
        assertTrue(banner() instanceof AdView);
        assertEquals(View.INVISIBLE, banner().getVisibility());
        assertNotEquals(-1, MyFirebaseMessage.getInstance().getLongMsg(activity, "usedtime", -1));
        assertTrue(sdk.hasVideo());
        assertEquals(1, events.await("requireLoadingAd", 1).size());
        assertEquals(1, events.await("loadingAdLoadSuccess", 1).size());
        assertEquals(1, events.await("showLoadingAd", 1).size());
    }

    @Test
    public void eventsReachTheArcadeServer() throws Exception {
        sdk.updateEvent("", "nothing");
        sdk.updateEvent("k", "v");
        assertArrayEquals(new String[] {sdk.getUserid(), "merge.fish.plane.car.big.fish", "1.0", "k", "v"},
                events.await("k", 1).get(0));
        assertTrue(events.await("", 0).isEmpty());
    }

    @Test
    public void interstitialsShowThenReload() throws Exception {
        sdk.showButtonAd();
        sdk.showGameOverAd();
        sdk.showResumeAd();
        shadowOf(getMainLooper()).idle();
        for (String ad : new String[] {"ButtonAd", "GameOverAd", "ResumeAd"}) {
            assertEquals(1, events.await("show" + ad, 1).size());
            // Required by the preload at start, then again on close.
            assertEquals(2, events.await("require" + ad, 2).size());
        }
    }

    @Test
    public void bannerShowsAndHides() {
        sdk.showBanner();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner().getVisibility());
        sdk.hideBanner();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.INVISIBLE, banner().getVisibility());
    }

    @Test
    public void rewardedVideoIsEarnedOnlyWhenOneIsLoaded() throws Exception {
        List<Integer> results = new ArrayList<>();
        sdk.showRewardVideo(results::add);
        // Asked again before the next video has loaded.
        sdk.showRewardVideo(results::add);
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(0, -1), results);
        assertTrue(sdk.hasVideo());
        assertEquals(1, events.await("showVideoAd", 1).size());
        assertEquals(1, events.await("videoAdSeeOver", 1).size());
    }

    @Test
    public void analyticsReachUmeng() {
        sdk.umEvent("coin", "10");
        sdk.startLevel("3");
        sdk.finishLevel("3");
        sdk.failLevel("4");
        controller.pause().resume();
        List<String> log = umGameAgentLog();
        assertEquals(Arrays.asList("onEvent coin=10", "startLevel 3", "finishLevel 3", "failLevel 4",
                "onPause AppActivity", "onResume AppActivity"), log.subList(log.size() - 6, log.size()));
    }

    @Test
    public void tipsNotificationOpensTheGameAndStartClearsIt() {
        MyFirebaseMessage.getInstance().sendTipsNotificaction(activity, "First", "one");
        MyFirebaseMessage.getInstance().sendTipsNotificaction(activity, "Come back", "Your fish wait");
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification tip = shown.get(0);
        assertEquals(activity.getPackageName(), tip.getChannelId());
        assertEquals("Come back", tip.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your fish wait", tip.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(tip.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra(MyFirebaseMessage.INTENT_CLICK_TIPS, false));

        Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void gotoMarketOpensThePlayStorePage() {
        sdk.gotoMarket();
        shadowOf(getMainLooper()).idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=merge.fish.plane.car.big.fish", market.getDataString());
        assertEquals("com.android.vending", market.getPackage());
    }

    @Test
    public void deviceAndPackageQueries() {
        String userid = sdk.getUserid();
        assertEquals(UUID.fromString(userid).toString(), userid);
        assertEquals(userid, sdk.getUserid());
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "another-device");
        assertNotEquals(userid, sdk.getUserid());

        assertEquals("1.0", sdk.getVersion());
        assertTrue(sdk.checkAppInstalled(activity, activity.getPackageName()));
        assertFalse(sdk.checkAppInstalled(activity, "com.example.absent"));
        assertFalse(sdk.checkAppInstalled(activity, null));
        assertFalse(sdk.checkAppInstalled(activity, ""));
    }

    @Test
    public void backKeyShowsTheExitAdWhoseCloseSchedulesExit() throws Exception {
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, events.await("showExitAd", 1).size());
        // exitApp ends the process: its runnable is left unrun.
        assertEquals(500, shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
    }

    @Test
    public void rankListKeepsEachPlayersBestScoreBestFirst() {
        String ann = sdk.getUserid();
        sdk.getRandList("Ann", 120, 1);
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "bob-device");
        String bob = sdk.getUserid();
        sdk.getRandList("Bob", 300, 1);
        assertEquals("[{\"userid\":\"" + bob + "\",\"username\":\"Bob\",\"score\":300.0,\"unit\":1},"
                + "{\"userid\":\"" + ann + "\",\"username\":\"Ann\",\"score\":120.0,\"unit\":1}]",
                sdk.getRandList("Bob", 50, 1));
    }

    @Test
    public void settingComesFromTheServer() {
        assertEquals("{\"adInterval\":60}", sdk.getSetting());
    }
}
