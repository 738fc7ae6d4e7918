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
public class d {

    private static final d INSTANCE = new d();

    private final Map<String, View> banners = new HashMap<>();

    public static d if_() {
        return INSTANCE;
    }

    /** 保存key的banner **/
    public void do__2(String key, View view) {
        banners.put(key, view);
    }

    /** key的banner，没有时为null **/
    public View do__3(String key) {
        return banners.get(key);
    }

    public void new_(String key) {
        View view = banners.remove(key);
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void do__6(String key) {
        new_(key);
    }

    public void for__2() {
        for (String key : new ArrayList<>(banners.keySet())) {
            new_(key);
        }
    }

    public boolean do__7() {
        Activity activity = App.get().getCurAct();
        return activity != null && banners.containsKey(activity.toString());
    }
}
