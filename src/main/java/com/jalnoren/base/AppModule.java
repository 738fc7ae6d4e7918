/*
 * Base for plugin modules. Constructing one with autoRegister true adds it to App's registry under
 * getModuleName and subscribes it to Activity lifecycle callbacks, so App.onCreate must already
 * have set the instance. Subclasses supply a name, a description and the implementation object
 * that App.getModule hands out through moduleImpl. The lifecycle hooks and initSDK default to
 * no-ops.
 */
package com.jalnoren.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.jalnoren.app.App;

/**
 * 插件模块基类：创建时向App注册自己，并接收Activity生命周期回调
 */
public abstract class AppModule<T> implements Application.ActivityLifecycleCallbacks {

    protected final Context context;

    public AppModule(Context context) {
        this.context = context;
        // Called from the constructor, as is getModuleName inside register, so overrides run
        // before subclass fields are initialized and must not depend on them.
        if (autoRegister()) {
            App.get().register(this);
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        }
    }

    /** 是否自动注册 **/
    protected boolean autoRegister() {
        return true;
    }

    public abstract String desc();

    protected abstract T getModuleImpl();

    public abstract String getModuleName();

    /** 供App的注册表取模块实现 **/
    public final T moduleImpl() {
        return getModuleImpl();
    }

    /**
     * Called by App.onCreate for each registered module after all plugins are constructed.
     */
    public void initSDK() {
    }

    public void onHomePageCreate() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
    }
}
