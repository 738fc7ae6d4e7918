/*
 * Home screen whose content is an empty frame. Once it is created, it calls onHomePageCreate on
 * every module the App returns, in that order; the tests see the ad switch and config requests
 * start from this call.
 */
package com.ralbetec.jalnoren.earthquakeV;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;

/**
 * 首页
 */
public class HomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        for (AppModule<?> module : App.get().getModules()) {
            module.onHomePageCreate();
        }
    }
}
