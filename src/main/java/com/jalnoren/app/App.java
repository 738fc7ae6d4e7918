/*
 * Holds the process-wide Application singleton, tracks the last resumed Activity, and keeps a
 * name-keyed registry of plugin modules. In onCreate it records the write-storage permission,
 * starts listening to Activity lifecycle and constructs the plugins. AppModule subclasses add
 * themselves to the registry from their constructor. It then calls initSDK on every module
 * registered by that point. Other code reaches modules by name through getModule and the
 * foreground Activity through getCurAct.
 */
package com.jalnoren.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugin.admanager.PluginAdManager;
import com.jalnoren.plugin.admob.PluginAdmob;
import com.jalnoren.plugin.googleplaypurchases.PluginGooglePlayPurchases;
import com.ralbetec.jalnoren.earthquakeV.BuildConfig;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 应用入口：保存当前Activity，并持有按名字注册的插件模块
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate; get() returns null before that runs.
     */
    private static App instance;

    /**
     * Last resumed Activity. It is cleared only when that same Activity is destroyed, so it can
     * still point at a paused or stopped one.
     */
    public Activity curActivity;

    public boolean debug = BuildConfig.DEBUG;

    /** 是否有写外部存储的权限 **/
    public static boolean writeSDCard;

    /** 模块名 -> 模块 **/
    private final Map<String, AppModule<?>> modules = new LinkedHashMap<>();

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before the plugins are built, because AppModule's constructor calls
        // App.get().register.
        instance = this;
        // Checked once at startup; nothing in this class refreshes writeSDCard afterwards.
        writeSDCard = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        registerActivityLifecycleCallbacks(this);
        // Construction order here becomes the registry's iteration order for modules that register
        // themselves.
        new PluginAdManager(this);
        new PluginAdmob(this);
        new PluginGooglePlayPurchases(this);
        // Runs after all plugin constructors, so initSDK sees the complete registry in
        // LinkedHashMap insertion order.
        for (AppModule<?> module : getModules()) {
            module.initSDK();
        }
    }

    public Activity getCurAct() {
        return curActivity;
    }

    public void register(AppModule<?> module) {
        // A second module with the same name replaces the first but keeps the first one's position
        // in iteration order.
        modules.put(module.getModuleName(), module);
    }

    @SuppressWarnings("unchecked")
    public <T> T getModule(String name) {
        AppModule<?> module = modules.get(name);
        // Unchecked cast: the caller's T must match what that module's getModuleImpl returns, or a
        // ClassCastException surfaces at the caller's assignment. An unknown name gives null.
        return module == null ? null : (T) module.moduleImpl();
    }

    public Collection<AppModule<?>> getModules() {
        // Live view of the registry, in registration order.
        return modules.values();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        curActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared first so that destroying an Activity in the background does not clear one that
        // is now resumed.
        if (curActivity == activity) {
            curActivity = null;
        }
    }
}
