/*
 * Checks that Robolectric boots the App named in the manifest. It also checks that App tracks the
 * most recently resumed activity and clears it only when that activity is destroyed.
 */
package com.jalnoren;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.earthquakeV.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsTheManifestAppAndFollowsTheResumedActivity() {
        App app = App.get();
        // App.get must return the very Application that Robolectric created, not a second
        // instance.
        assertSame(RuntimeEnvironment.getApplication(), app);

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertSame(home.get(), app.getCurAct());

        // Setting up a second activity moves curActivity to it, because it is now the resumed one.
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        assertSame(other.get(), app.curActivity);
        // destroying an activity that is not the current one keeps the current one
        home.pause().stop().destroy();
        assertSame(other.get(), app.curActivity);
        // Destroying the current activity leaves no current activity at all; the field does not
        // fall back to an earlier one.
        other.pause().stop().destroy();
        assertNull(app.curActivity);
    }
}
