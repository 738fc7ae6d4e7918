package com.jalnoren.plugin.admanager.g;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.jalnoren.ad.BBADSplashActionListener;
import com.jalnoren.ad.IADPollingRequestListener;
import com.jalnoren.app.App;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.plugin.admanager.h.AdSwitch;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.UrlUtil;
import com.jalnoren.utils.downloadutils.ApiManager;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 第三方广告配置、banner与开屏广告；也是广告平台模块的回调
 */
public class d implements IAdvertising.Callback {

    private static final d INSTANCE = new d();

    /** 按unit id保存的第三方广告配置 **/
    private final Map<String, AdConfigItemBean> items = new LinkedHashMap<>();

    /** showView交来的banner **/
    private View if__2;

    /** 选中的开屏广告 **/
    private View for__3;

    public static d do__2() {
        return INSTANCE;
    }

    public void for__2() {
        do__11(UrlUtil.getAdConfigUrl());
    }

    public void new__2(String rate) {
        do__11(UrlUtil.getAdConfigUrl() + "?rate=" + rate);
    }

    /** 请求第三方广告配置，保存每一条并交给其平台模块加载 **/
    private void do__11(String url) {
        ThreadManager.run(() -> {
            try {
                AdConfigItemBean[] list = new Gson().fromJson(ApiManager.get(url), AdConfigItemBean[].class);
                if (list == null) {
                    return;
                }
                UIUtil.postTaskSafely(() -> {
                    for (AdConfigItemBean item : list) {
                        items.put(item.getAdUnitId(), item);
                        IAdvertising module = App.get().getModule(item.getAdPlatform());
                        if (module != null) {
                            module.initAd(item, this);
                        }
                    }
                });
            } catch (IOException | RuntimeException ex) {
                BBLogUtil.ad("third config request failed: " + ex);
            }
        });
    }

    /** 第一条该格式的配置，没有时为null **/
    public AdConfigItemBean do__3(String format) {
        for (AdConfigItemBean item : items.values()) {
            if (format.equals(item.getAdFormat())) {
                return item;
            }
        }
        return null;
    }

    /** 该格式第一条配置的平台模块，没有时为null **/
    public IAdvertising do__10(String format) {
        AdConfigItemBean item = do__3(format);
        return item == null ? null : App.get().getModule(item.getAdPlatform());
    }

    /** 该格式的广告是否已加载；未加载时重新加载 **/
    public boolean do__7(String format) {
        IAdvertising module = do__10(format);
        if (module == null) {
            return false;
        }
        AdConfigItemBean item = do__3(format);
        if (module.isLoaded(item)) {
            return true;
        }
        module.initAd(item, this);
        return false;
    }

    @Override
    public void sendUmAdKey(AdConfigItemBean adBean, String msg) {
        BBLogUtil.ad("sendUmAdKey " + adBean.getAdUnitId() + " " + msg);
    }

    @Override
    public void loadFailure(AdConfigItemBean adBean, String msg) {
        BBLogUtil.ad("loadFailure " + adBean.getAdUnitId() + " " + msg);
    }

    @Override
    public void showView(AdConfigItemBean adBean, View view) {
        if__2 = view;
    }

    public boolean do__5(int index, String key) {
        return do__6(index, key, false);
    }

    public boolean do__6(int index, String key, boolean isOnlyAddSelfBanner) {
        Activity activity = App.get().getCurAct();
        if (activity == null) {
            return false;
        }
        com.jalnoren.plugin.admanager.e.d banners = com.jalnoren.plugin.admanager.e.d.if_();
        if (banners.do__3(key) != null) {
            return true;
        }
        View view = null;
        if (!isOnlyAddSelfBanner && AdSwitch.isThirdBannerOpen() && do__7("2")) {
            if__2 = null;
            do__10("2").show(do__3("2"), this);
            view = if__2;
        }
        if (view == null) {
            view = g.do__2().do__4("banner", 0);
        }
        if (view == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, index == 0 ? Gravity.BOTTOM : Gravity.TOP));
        banners.do__2(key, view);
        return true;
    }

    public void for_(String key) {
        View view = com.jalnoren.plugin.admanager.e.d.if_().do__3(key);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void if_(String key) {
        View view = com.jalnoren.plugin.admanager.e.d.if_().do__3(key);
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public void do__4(IADPollingRequestListener listener, int index) {
        for__3 = g.do__2().do__4("startup", index);
        if (for__3 != null) {
            listener.onSuccess();
        } else {
            listener.onFail();
        }
    }

    public boolean else_() {
        return for__3 != null;
    }

    public void do__8(ViewGroup group, BBADSplashActionListener listener) {
        View view = for__3;
        if (view == null) {
            listener.onClose();
            return;
        }
        view.setOnClickListener(v -> {
            listener.onClick();
            g.do__5(v);
        });
        group.addView(view);
        listener.onShow();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            group.removeView(view);
            listener.onClose();
        }, 3000);
    }

    /** 移除并释放选中的开屏广告 **/
    public void do__9() {
        if (for__3 != null && for__3.getParent() != null) {
            ((ViewGroup) for__3.getParent()).removeView(for__3);
        }
        for__3 = null;
    }
}
