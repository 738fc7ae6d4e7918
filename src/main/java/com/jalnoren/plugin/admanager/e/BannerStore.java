/*
 * Singleton map from a caller key to the banner view that AdController.addBanner placed on screen.
 * Removing a key also detaches its view from its parent, so the map and the view hierarchy stay in
 * step. hasCurrentActivityBanner looks for an entry keyed by the resumed Activity's toString().
 */
package com.jalnoren.plugin.admanager.e;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.app.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 按key保存已添加的banner
 */
public class BannerStore {

    private static final BannerStore INSTANCE = new BannerStore();

    private final Map<String, View> banners = new HashMap<>();

    public static BannerStore get() {
        return INSTANCE;
    }

    /** 保存key的banner **/
    public void put(String key, View view) {
        // addBanner checks find before calling this, so through that path a key is placed at most
        // once.
        banners.put(key, view);
    }

    /** key的banner，没有时为null **/
    public View find(String key) {
        return banners.get(key);
    }

    public void remove(String key) {
        View view = banners.remove(key);
        // Views that were never attached, or were already detached, are only dropped from the map.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void removeAll() {
        // Iterates a copy of the keys because remove() changes the map, which would otherwise
        // throw ConcurrentModificationException.
        for (String key : new ArrayList<>(banners.keySet())) {
            remove(key);
        }
    }

    public boolean hasCurrentActivityBanner() {
        Activity activity = App.get().getCurAct();
        // Returns false when no Activity is resumed.
        return activity != null && banners.containsKey(activity.toString());
    }
}
