package com.jalnoren;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.ralbetec.jalnoren.earthquakeV.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app from its manifest under Robolectric and prints what started.
 * Run with the README's start command; Surefire's default includes leave it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        System.out.println("started " + App.get().getClass().getName() + ", current activity " + home);
        for (AppModule<?> module : App.get().getModules()) {
            System.out.println("module " + module.getModuleName() + ": " + module.desc());
        }
    }
}
