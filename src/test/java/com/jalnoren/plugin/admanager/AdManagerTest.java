/*
 * Tests the ad-manager plug-in end to end under Robolectric. Each test starts a fresh local
 * backend and points common_domain at it. It then creates HomeActivity so the modules request
 * switches and ad configs, drains the background thread, and drives the manager through
 * AdManagerPao or through the IAdManager registered as AdManager. Banners are checked on the
 * activity's content view and native ads on the decor view. Open-screen callbacks are checked
 * through the ordered events list.
 */
package com.jalnoren.plugin.admanager;

import static com.jalnoren.plugin.admob.PluginAdmobTest.drain;
import static com.jalnoren.plugin.admob.PluginAdmobTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.jalnoren.ad.BBADSplashActionListener;
import com.jalnoren.ad.IADPollingRequestListener;
import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.plugin.admanager.g.AdController;
import com.jalnoren.plugin.admob.PluginAdmob;
import com.jalnoren.plugin.admob.view.InterstitialNativeAdView;
import com.jalnoren.plugins.interfaces.IAdManager;
import com.jalnoren.plugins.interfaces.IGooglePlayPurchases;
import com.jalnoren.plugins.pao.AdManagerPao;
import com.jalnoren.stubs.BackendServer;
import com.jalnoren.utils.SpUtil;
import com.ralbetec.jalnoren.earthquakeV.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /** A module the tests register by name: a null impl, or a paid billing plug-in. */
    static class TestModule extends AppModule<Object> implements IGooglePlayPurchases {
        /**
         * Serves as module name and description, and also decides what getModuleImpl returns.
         */
        final String name;

        TestModule(String name) {
            super(App.get());
            this.name = name;
        }

        /**
         * Tests register this module themselves through App.register once it is built, so it
         * replaces a plug-in only when a test asks for that.
         */
        @Override
        protected boolean autoRegister() {
            return false;
        }

        @Override
        public String desc() {
            return name;
        }

        @Override
        protected Object getModuleImpl() {
            // Only under the billing name does the module offer itself as the implementation, and
            // its isAllow then answers true. Under any other name, such as AdManager, it offers no
            // implementation, which is how the tests model a missing plug-in.
            return name.equals("GooglePlayPurchases") ? this : null;
        }

        @Override
        public String getModuleName() {
            return name;
        }

        @Override
        public boolean isAllow() {
            return true;
        }
    }

    BackendServer backend;
    ActivityController<HomeActivity> home;
    IAdManager manager;
    /**
     * The open-screen listeners append to this list so a test can assert the exact order of the
     * callbacks.
     */
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer();
        // Must precede the activity setup, because creating HomeActivity triggers the switch and
        // config requests against this domain.
        SpUtil.putString("common_domain", backend.url());
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Lets those requests and the main-thread work they post finish before the manager is
        // fetched.
        drain();
        manager = App.get().getModule("AdManager");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The activity's content frame: its first child is HomeActivity's own frame, and banners are
     * added after it.
     */
    ViewGroup content() {
        return home.get().findViewById(android.R.id.content);
    }

    View lastBanner() {
        // Banners are appended to the content view, so the last child is the newest banner.
        return content().getChildAt(content().getChildCount() - 1);
    }

    @Test
    public void homePageLoadsTheSwitchesAndTheThirdPartyAds() throws Exception {
        // Both requests come from home-page creation in setUp.
        assertTrue(backend.requests.containsAll(List.of("/v2/get_all_switch", "/v4/get_third_config")));
        // The rate 30 and the switch values come from the backend's answer files.
        assertEquals("30", AdManagerPao.getCollectRate());
        assertTrue(AdManagerPao.isThirdBannerOpen());
        assertFalse(AdManagerPao.isAdRestOpen());
        assertTrue(AdManagerPao.isRewordVideoReady());
        assertTrue(AdManagerPao.isDomesticInterstitialReady());
        assertTrue(AdManagerPao.isGameNativeAdLoad());
    }

    @Test
    public void eachSwitchReadsTheKeyOfItsOwnName() throws Exception {
        // Reads the same answer the backend serves for the switch request. getCollectRate is
        // removed because it holds a rate rather than a switch, so only switch names remain.
        JSONObject answer = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/v2/get_all_switch"))));
        answer.remove("getCollectRate");
        for (Iterator<String> on = answer.keys(); on.hasNext(); ) {
            String key = on.next();
            // Stores a switch JSON in which only this key is set to 1 and every other switch is
            // absent.
            SpUtil.putString("ad_switch", new JSONObject().put(key, "1").toString());
            for (Iterator<String> keys = answer.keys(); keys.hasNext(); ) {
                String other = keys.next();
                // Invokes the wrapper named by each key, so every key must match a no-argument
                // AdManagerPao method. Only the wrapper whose key is set may return true: with
                // keys A and B and A set, A gives true and B gives false.
                assertEquals(key + " on, " + other, other.equals(key), AdManagerPao.class.getMethod(other).invoke(null));
            }
        }
    }

    @Test
    public void everyWrapperIsNeutralWithoutThePlugin() throws Exception {
        // Replaces AdManager with a module that has no implementation, so every wrapper must take
        // its fallback path.
        App.get().register(new TestModule("AdManager"));
        for (Method method : AdManagerPao.class.getDeclaredMethods()) {
            if (!java.lang.reflect.Modifier.isPublic(method.getModifiers())) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            // Arguments are placeholders that only let the call be made; listeners and view groups
            // get null.
            for (int i = 0; i < types.length; i++) {
                args[i] = types[i] == int.class ? 0 : types[i] == boolean.class ? false
                        : types[i] == String.class ? "key" : types[i] == Activity.class ? home.get() : null;
            }
            Object answer = method.invoke(null, args);
            Class<?> type = method.getReturnType();
            // Expected fallback values are false for boolean, an empty string for String and null
            // for everything else. Void methods also give null through reflection.
            assertEquals(method.getName(), type == boolean.class ? false : type == String.class ? "" : null, answer);
        }
        // Only HomeActivity's own frame remains, so no wrapper added a view.
        assertEquals(1, content().getChildCount());
    }

    @Test
    public void bannersAreKeyedShownHiddenAndRemoved() {
        String key = home.get().toString();
        assertFalse(AdManagerPao.checkBanner());
        AdManagerPao.addBanner(0);
        assertTrue(AdManagerPao.checkBanner());
        View thirdParty = lastBanner();
        assertTrue(thirdParty instanceof AdView);
        // The third-party banner at index 0 sits at the bottom of the content frame.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) thirdParty.getLayoutParams()).gravity);
        int children = content().getChildCount();
        // Adding again under the activity's toString returns true but adds no view. This shows the
        // wrapper stored its banner under that key and does not add a second one.
        assertTrue(manager.addBanner(1, key));
        assertEquals(children, content().getChildCount());

        // With the only-self flag set, the app's own image banner is added, here at the top for
        // index 1.
        assertTrue(manager.addBanner(1, "self", true));
        assertTrue(lastBanner() instanceof ImageView);
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) lastBanner().getLayoutParams()).gravity);
        // With every switch cleared, third-party banners are off, so index 0 also falls back to an
        // image banner.
        SpUtil.putString("ad_switch", "{}");
        assertTrue(manager.addBanner(0, "switchedOff"));
        assertTrue(lastBanner() instanceof ImageView);

        // Pausing hides the third-party banner and resuming shows it again, so banners follow the
        // activity's lifecycle.
        home.pause();
        assertEquals(View.INVISIBLE, thirdParty.getVisibility());
        home.resume();
        assertEquals(View.VISIBLE, thirdParty.getVisibility());

        // The count was children after the first banner; self and switchedOff raise it to children
        // + 2. Removing self drops it to children + 1, and removing all banners also takes the
        // first banner and switchedOff, leaving children - 1.
        AdManagerPao.removeBanner("self");
        assertEquals(children + 1, content().getChildCount());
        AdManagerPao.removeAllBanner();
        assertEquals(children - 1, content().getChildCount());
        assertFalse(AdManagerPao.checkBanner());

        // showBanner attaches a fresh banner. Destroying the activity detaches it, and with no
        // activity left neither addBanner nor showBanner succeeds.
        assertTrue(manager.showBanner(0));
        View banner = lastBanner();
        home.pause().stop().destroy();
        assertNull(banner.getParent());
        assertFalse(manager.addBanner());
        assertFalse(manager.showBanner(0));
    }

    @Test
    public void openScreenIsPolledShownClosedAndReleased() {
        IADPollingRequestListener polling = new IADPollingRequestListener() {
            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onFail() {
                events.add("fail");
            }
        };
        BBADSplashActionListener splash = new BBADSplashActionListener() {
            @Override
            public void onShow() {
                events.add("show");
            }

            @Override
            public void onClick() {
                events.add("click");
            }

            @Override
            public void onClose() {
                events.add("close");
            }
        };
        FrameLayout group = new FrameLayout(home.get());
        // Index 1 fails, so the ad is not ready and showing it only reports close. Index 0 then
        // succeeds, and showing it reports show.
        AdManagerPao.preloadOpenScreen(polling, 1);
        assertFalse(AdManagerPao.isOpenScreenReady());
        AdManagerPao.showOpenScreen(group, splash);
        AdManagerPao.preloadOpenScreen(polling, 0);
        assertTrue(AdManagerPao.isOpenScreenReady());
        AdManagerPao.showOpenScreen(group, splash);
        // Clicking the splash view starts an activity for the ad's link and reports click.
        group.getChildAt(0).performClick();
        Intent opened = shadowOf(App.get()).getNextStartedActivity();
        assertEquals("https://www.kidsapp.example/ad/startup", opened.getDataString());
        assertEquals(List.of("fail", "close", "success", "show", "click"), events);
        // The splash stays on screen through 2.9 seconds and is gone by 3 seconds, and its removal
        // reports close once more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(1, group.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, group.getChildCount());
        assertEquals("close", events.get(events.size() - 1));

        // releaseOpenScreen removes a splash that is still showing and clears readiness, so a new
        // preload is needed before the next show.
        AdManagerPao.showOpenScreen(group, splash);
        AdManagerPao.releaseOpenScreen();
        assertEquals(0, group.getChildCount());
        assertFalse(AdManagerPao.isOpenScreenReady());
    }

    @Test
    public void rewardVideoIsPreloadedShownOnceAndSetsTheSound() {
        AudioManager audio = (AudioManager) App.get().getSystemService(Context.AUDIO_SERVICE);
        assertTrue(AdManagerPao.isRewordVideoReady());
        // With isPlayMusic false the music stream is muted once the posted work runs. A shown
        // video is consumed, so the manager is not ready until preloadRewordVideo loads another
        // one.
        AdManagerPao.showRewordVideo(false, false);
        idle();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertFalse(manager.isRewordVideoReady());
        AdManagerPao.preloadRewordVideo();
        idle();
        assertTrue(AdManagerPao.isRewordVideoReady());

        // With isPlayMusic true the stream is left unmuted, and stopRewardVideoSound mutes it.
        AdManagerPao.showRewordVideo(false, true);
        idle();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        AdManagerPao.stopRewardVideoSound();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void domesticInterstitialShowsTheNativeAd() {
        assertTrue(AdManagerPao.isDomesticInterstitialReady());
        // The interstitial appears as the native-ad panel on the decor view, and
        // removeGameNativeAd takes it down as well.
        AdManagerPao.showDomesticInterstitial("media");
        View shown = InterstitialNativeAdView.showingAdapter.shownView;
        assertSame(home.get().getWindow().getDecorView(), shown.getParent());
        AdManagerPao.removeGameNativeAd();
        assertNull(shown.getParent());
    }

    @Test
    public void gameNativeAdIsShownRemovedAndGatedByPurchase() {
        assertTrue(AdManagerPao.isGameNativeAdLoad());
        // The panel keeps the requested size, a width of 300 here.
        assertTrue(AdManagerPao.showGameNativeAd(10, 20, 300, 200));
        View shown = InterstitialNativeAdView.showingAdapter.shownView;
        assertEquals(300, shown.getLayoutParams().width);
        // Removing clears showingAdapter and consumes the ad. After the main looper runs, the
        // manager has loaded another one.
        AdManagerPao.removeGameNativeAd();
        assertNull(InterstitialNativeAdView.showingAdapter);
        assertFalse(AdManagerPao.isGameNativeAdLoad());
        idle();
        assertTrue(manager.isGameNativeAdLoad());

        // Once the billing module allows it, the wrappers report no game native ad and refuse to
        // show one, even though the manager has one loaded.
        App.get().register(new TestModule("GooglePlayPurchases"));
        assertFalse(AdManagerPao.isGameNativeAdLoad());
        assertFalse(AdManagerPao.showGameNativeAd(10, 20, 300, 200));
        assertNull(InterstitialNativeAdView.showingAdapter);
    }

    @Test
    public void ownAdsComeFromTheDefaultData() throws Exception {
        // The shutdown and video-patch ads are image views built from the default self-ad data,
        // with no network ad involved.
        assertTrue(AdManagerPao.isShutdownAdReady());
        ImageView shutdown = (ImageView) AdManagerPao.getShutdownAdView().getView();
        assertNotNull(shutdown.getDrawable());
        assertTrue(AdManagerPao.isVideoPatchPreReady());
        assertTrue(AdManagerPao.getVideoPatchPreView() instanceof ImageView);

        JSONArray banner = new JSONArray(AdManagerPao.getDefaultSelfAdData("banner"));
        assertEquals("ad/banner.png", banner.getJSONObject(0).getString("image"));
        // An unknown ad id gives an empty string, not null and not an empty JSON array.
        assertEquals("", AdManagerPao.getDefaultSelfAdData("none"));
        assertEquals("https://www.kidsapp.example/ad/welRe",
                new JSONArray(AdManagerPao.getWelReDefaultData()).getJSONObject(0).getString("url"));
    }

    @Test
    public void adListRequestsSendTheirRateAndPreloadTheAnswer() throws Exception {
        IAdvertising admob = new PluginAdmob(App.get());
        // Item 4 starts unloaded. The two requests send rate 5 and, for the parent centre, rate 3,
        // and the answers they get load it.
        assertFalse(admob.isLoaded(AdController.get().getItem("4")));
        manager.requestAdList("5");
        manager.requestParentCenterAd();
        drain();
        assertTrue(backend.requests.containsAll(List.of("/v4/get_third_config?rate=5", "/v4/get_third_config?rate=3")));
        assertTrue(admob.isLoaded(AdController.get().getItem("4")));
    }
}
