/*
 * Tests the AdMob plug-in registered as Admob. Config beans are built from JSON with Gson, and
 * initAd starts a load whose result arrives only when the main looper runs. show, showGameNativeAd
 * and removeGameNativeAd then place and remove views on the current activity. Recorder keeps the
 * callback calls in order, and the static idle and drain helpers are shared with the ad-manager
 * tests to settle the main looper and the background thread.
 */
package com.jalnoren.plugin.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.gson.Gson;
import com.jalnoren.app.App;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.plugin.admob.view.InterstitialNativeAdView;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PluginAdmobTest {

    /**
     * Unit id used wherever a load should succeed; the native panel's headline shows it as "Ad " +
     * UNIT.
     */
    static final String UNIT = "ca-app-pub-1000000000000000/1000000001";

    /** Records the callback calls in order. */
    static class Recorder implements IAdvertising.Callback {
        final List<String> calls = new ArrayList<>();
        /**
         * Last view handed to showView, so a test can attach it or check its type.
         */
        View view;

        @Override
        public void sendUmAdKey(AdConfigItemBean adBean, String msg) {
            calls.add("sendUmAdKey " + msg);
        }

        @Override
        public void loadFailure(AdConfigItemBean adBean, String msg) {
            calls.add("loadFailure " + msg);
        }

        @Override
        public void showView(AdConfigItemBean adBean, View view) {
            this.view = view;
        }
    }

    IAdvertising admob;
    Recorder recorder = new Recorder();
    Activity activity;

    /**
     * The platform is always Admob, and format, app id and unit id go into the JSON as given, so
     * an empty id stays empty. In these tests format 2 is the banner, 4 the rewarded video and 5
     * the native ad.
     */
    static AdConfigItemBean bean(String format, String appId, String unitId) {
        return new Gson().fromJson("{\"adPlatform\":\"Admob\",\"adFormat\":\"" + format + "\",\"adAppId\":\""
                + appId + "\",\"adUnitId\":\"" + unitId + "\"}", AdConfigItemBean.class);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for what ThreadManager already runs, then for what it posted to the main looper. */
    public static void drain() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        // The executor has a single thread, so the latch counts down only after every task queued
        // before it. The ten-second limit fails the test instead of letting it hang.
        ThreadManager.run(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        // Runs afterwards because the background tasks post their main-thread work only as they
        // finish.
        idle();
    }

    @Before
    public void setUp() {
        // The module the App registered at start-up. The freshly set-up activity becomes the
        // current one, and shows are placed on it.
        admob = App.get().getModule("Admob");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void registeredAdmobLoadsAndShowsABanner() {
        AdConfigItemBean banner = bean("2", "app", UNIT);
        assertTrue(admob.initAd(banner, recorder));
        // A load completes only when the main looper runs, so isLoaded stays false until idle.
        assertFalse(admob.isLoaded(banner));
        idle();
        assertTrue(admob.isLoaded(banner));
        assertTrue(admob.show(banner, recorder));
        assertTrue(recorder.view instanceof AdView);
        // A successful initAd reports exactly once, through sendUmAdKey with the normal-status
        // message.
        assertEquals(List.of("sendUmAdKey 正常"), recorder.calls);
        // not again while it is on screen
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(recorder.view);
        assertFalse(admob.show(banner, recorder));
    }

    @Test
    public void initSdkTagsChildDirectedAndInitializesOnlyForInternationalBuilds() throws Exception {
        // drain lets the start-up SDK initialisation finish. Child-directed treatment is then
        // tagged, and completion is logged under BBLog_ad.
        drain();
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE,
                MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
        assertEquals("Admob initialize onInitializationComplete", ShadowLog.getLogsForTag("BBLog_ad").get(0).msg);

        ShadowLog.clear();
        // With the international flag turned off in the package meta-data, a new initSDK logs
        // nothing under Admob or BBLog_ad.
        shadowOf(App.get().getPackageManager()).getInternalMutablePackageInfo(App.get().getPackageName())
                .applicationInfo.metaData.putBoolean("international", false);
        ((PluginAdmob) admob).initSDK();
        drain();
        assertTrue(ShadowLog.getLogsForTag("Admob").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("BBLog_ad").isEmpty());
    }

    @Test
    public void checkAdAcceptsFormatsTwoFourAndFiveOnly() {
        assertTrue(admob.checkAd(bean("2", "a", UNIT)));
        assertTrue(admob.checkAd(bean("4", "a", UNIT)));
        assertTrue(admob.checkAd(bean("5", "a", UNIT)));
        // Only formats 2, 4 and 5 pass; format 3 is rejected, and so is a bean with no fields set.
        assertFalse(admob.checkAd(bean("3", "a", UNIT)));
        assertFalse(admob.checkAd(new AdConfigItemBean()));
    }

    @Test
    public void initAdRefusalsReportInTheirOwnOrder() {
        assertFalse(admob.initAd(bean("3", "app", UNIT), recorder));
        assertFalse(admob.initAd(bean("4", "", UNIT), recorder));
        assertFalse(admob.initAd(bean("5", "app", ""), recorder));
        // An unknown format reports to sendUmAdKey and then to loadFailure. An empty app or unit
        // id reports to loadFailure first and then to sendUmAdKey. Each refusal returns false and
        // leaves nothing loaded.
        assertEquals(List.of("sendUmAdKey 无对应广告类型:3", "loadFailure 无对应广告类型:3",
                "loadFailure ID is empty", "sendUmAdKey key为空",
                "loadFailure ID is empty", "sendUmAdKey key为空"), recorder.calls);
        assertFalse(admob.isLoaded(bean("4", "", UNIT)));
    }

    @Test
    public void rewardedVideoShowsOnTheCurrentActivityOnce() {
        AdConfigItemBean video = bean("4", "app", UNIT);
        admob.initAd(video, recorder);
        // show fails before the load completes. After one successful show the ad is consumed, so
        // isLoaded turns false and a second show fails.
        assertFalse(admob.show(video, recorder));
        idle();
        assertTrue(admob.isLoaded(video));
        assertTrue(admob.show(video, recorder));
        assertFalse(admob.isLoaded(video));
        assertFalse(admob.show(video, recorder));
    }

    @Test
    public void nativeAdShowsFullScreenOnTheDecorView() {
        AdConfigItemBean nativeAd = bean("5", "app", UNIT);
        admob.initAd(nativeAd, recorder);
        idle();
        assertTrue(admob.isLoaded(nativeAd));
        assertTrue(admob.show(nativeAd, recorder));
        // The ad is the last child of the decor view at full width, with the headline as its first
        // child and the close button as its second.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View shown = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(shown instanceof InterstitialNativeAdView);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, shown.getLayoutParams().width);
        assertEquals("Ad " + UNIT, ((TextView) ((ViewGroup) shown).getChildAt(0)).getText().toString());
        // the close button
        ((ViewGroup) shown).getChildAt(1).performClick();
        assertNull(shown.getParent());
    }

    @Test
    public void loadFailureReachesTheCallbackUntilItIsRemoved() {
        AdConfigItemBean banner = bean("2", "app", "bad-unit");
        AdConfigItemBean video = bean("4", "app", "bad-unit");
        admob.initAd(banner, recorder);
        admob.initAd(video, recorder);
        // Removing the video's callback silences its failure. Removing an unrelated Recorder from
        // the banner leaves the banner's callback in place, so only the banner's failure is
        // recorded, after both sendUmAdKey calls.
        admob.removeCallback(video, recorder);
        admob.removeCallback(banner, new Recorder());
        idle();
        assertFalse(admob.isLoaded(banner));
        assertEquals(List.of("sendUmAdKey 正常", "sendUmAdKey 正常", "loadFailure Invalid ad unit id: bad-unit"),
                recorder.calls);
    }

    @Test
    public void gameNativeAdIsPlacedOnceAndClosedByRemove() {
        AdConfigItemBean nativeAd = bean("5", "app", UNIT);
        AdConfigItemBean banner = bean("2", "app", UNIT);
        admob.initAd(nativeAd, recorder);
        admob.initAd(banner, recorder);
        idle();
        // A banner config is refused. The native ad is placed on the decor view with the given
        // margins and size, and a second call fails while it is shown.
        assertFalse(admob.showGameNativeAd(banner, 0, 0, 10, 10, recorder));
        assertTrue(admob.showGameNativeAd(nativeAd, 10, 20, 300, 200, recorder));
        View view = InterstitialNativeAdView.showingAdapter.shownView;
        assertSame(activity.getWindow().getDecorView(), view.getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(List.of(10, 20, 300, 200), List.of(params.leftMargin, params.topMargin, params.width, params.height));
        assertFalse(admob.showGameNativeAd(nativeAd, 0, 0, 10, 10, recorder));

        // Removing detaches the view, clears showingAdapter and consumes the ad, so it no longer
        // counts as loaded.
        admob.removeGameNativeAd();
        assertNull(view.getParent());
        assertNull(InterstitialNativeAdView.showingAdapter);
        assertFalse(admob.isLoaded(nativeAd));
    }

    @Test
    public void sdkVersionsNameAdmob() {
        // getSdkVersions maps the key admob to the SDK's own version string.
        assertEquals(MobileAds.getVersion(), admob.getSdkVersions().get("admob"));
    }

    @Test
    public void registersItselfOnlyInTheMainProcess() {
        // In a secondary process a new PluginAdmob leaves the registered instance in place; in the
        // main process it replaces it.
        ShadowApplication.setProcessName("com.ralbetec.jalnoren.earthquakeV:push");
        new PluginAdmob(App.get());
        assertSame(admob, App.get().getModule("Admob"));
        ShadowApplication.setProcessName("com.ralbetec.jalnoren.earthquakeV");
        PluginAdmob main = new PluginAdmob(App.get());
        assertSame(main, App.get().getModule("Admob"));
    }
}
