/*
 * Launches the app under Robolectric against a local BackendServer and prints what started and
 * what the ad manager loaded, without asserting anything. The backend domain is stored before
 * HomeActivity is built, drain then settles the background and main-thread work, and only after
 * that is the state read and printed.
 */
package com.jalnoren;

import static com.jalnoren.plugin.admob.PluginAdmobTest.drain;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.pao.AdManagerPao;
import com.jalnoren.stubs.BackendServer;
import com.jalnoren.utils.SpUtil;
import com.ralbetec.jalnoren.earthquakeV.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app from its manifest under Robolectric, against the backend stand-in, and
 * prints what started and what the AdManager loaded. Run with the README's start command; Surefire's
 * default includes leave it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer();
        // Must come before the activity setup, because home-page creation starts the requests that
        // read this domain.
        SpUtil.putString("common_domain", backend.url());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for the work queued on ThreadManager, then runs what that work posted to the main
        // looper, so the printed state includes the loaded switches and configs.
        drain();
        System.out.println("started " + App.get().getClass().getName() + ", current activity " + home);
        for (AppModule<?> module : App.get().getModules()) {
            System.out.println("module " + module.getModuleName() + ": " + module.desc());
        }
        System.out.println("backend requests: " + backend.requests);
        // ad_switch holds the switch JSON the manager stored; {} is printed when nothing was
        // saved.
        System.out.println("switches: " + new JSONObject(SpUtil.getString("ad_switch", "{}")));
        System.out.println("collect rate: " + AdManagerPao.getCollectRate());
        // Adds banner 0 before checkBanner, so the next line shows whether a banner view was
        // actually attached.
        AdManagerPao.addBanner(0);
        System.out.println("banner added: " + AdManagerPao.checkBanner());
        System.out.println("reward video ready: " + AdManagerPao.isRewordVideoReady());
        System.out.println("domestic interstitial ready: " + AdManagerPao.isDomesticInterstitialReady());
        System.out.println("game native ad loaded: " + AdManagerPao.isGameNativeAdLoad());
        System.out.println("shutdown ad ready: " + AdManagerPao.isShutdownAdReady());
        System.out.println("default banner data: " + AdManagerPao.getDefaultSelfAdData("banner"));
        // Stops the backend so that its listener does not outlive the run.
        backend.stop();
    }
}
