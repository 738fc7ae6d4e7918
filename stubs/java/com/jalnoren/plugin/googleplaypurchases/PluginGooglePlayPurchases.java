/*
 * Stand-in for the Google Play billing plug-in ("GooglePlayPurchases"), which this program does not
 * have: it always answers unpaid.
 */
package com.jalnoren.plugin.googleplaypurchases;

import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.IGooglePlayPurchases;

public class PluginGooglePlayPurchases extends AppModule<IGooglePlayPurchases> implements IGooglePlayPurchases {

    public PluginGooglePlayPurchases(Context context) {
        super(context);
    }

    @Override
    public String desc() {
        return "Google Play billing stand-in (always unpaid)";
    }

    @Override
    protected IGooglePlayPurchases getModuleImpl() {
        return this;
    }

    @Override
    public String getModuleName() {
        return "GooglePlayPurchases";
    }

    @Override
    public boolean isAllow() {
        return false;
    }
}
