/*
 * Central coordinator for ads. It fetches the third-party config, stores each entry and asks that
 * entry's platform module to load it, passing itself as the callback. Format lookups always use
 * the first stored entry of a format. addBanner prefers a loaded third-party banner and reads it
 * from shownBanner right after show returns, so it relies on the module calling showView during
 * show; otherwise it falls back to a local image and records the placed view in BannerStore. The
 * splash path builds a local startup view in preloadOpenScreen, shows it for three seconds in
 * showOpenScreen, and releaseOpenScreen detaches and forgets it.
 */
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
import com.jalnoren.plugin.admanager.e.BannerStore;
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
public class AdController implements IAdvertising.Callback {

    private static final AdController INSTANCE = new AdController();

    /** 按unit id保存的第三方广告配置 **/
    private final Map<String, AdConfigItemBean> items = new LinkedHashMap<>();

    /** showView交来的banner **/
    private View shownBanner;

    /** 选中的开屏广告 **/
    private View openScreenView;

    public static AdController get() {
        return INSTANCE;
    }

    public void requestAdConfig() {
        loadAdConfig(UrlUtil.getAdConfigUrl());
    }

    public void requestAdList(String rate) {
        // rate is appended without encoding. For example, rate "0.5" requests the config URL
        // followed by ?rate=0.5.
        loadAdConfig(UrlUtil.getAdConfigUrl() + "?rate=" + rate);
    }

    /** 请求第三方广告配置，保存每一条并交给其平台模块加载 **/
    private void loadAdConfig(String url) {
        // The request runs inside ThreadManager.run, and the map updates and module calls are
        // posted through UIUtil.postTaskSafely, so items is written from that posted task and not
        // from the request code.
        ThreadManager.run(() -> {
            try {
                // An empty or "null" body parses to null and is handled below. Malformed JSON
                // throws JsonSyntaxException, a RuntimeException, which is caught at the end.
                AdConfigItemBean[] list = new Gson().fromJson(ApiManager.get(url), AdConfigItemBean[].class);
                if (list == null) {
                    return;
                }
                UIUtil.postTaskSafely(() -> {
                    for (AdConfigItemBean item : list) {
                        // Keyed by unit id. A repeated request replaces entries with the same id
                        // and keeps the others, and a null unit id is stored under the null key.
                        items.put(item.getAdUnitId(), item);
                        // The platform string is used as the module name. Entries whose platform
                        // has no module are stored but never loaded.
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
    public AdConfigItemBean getItem(String format) {
        // Insertion order decides, so with two format "2" entries only the earlier one is ever
        // used.
        for (AdConfigItemBean item : items.values()) {
            // Calling equals on format, not on the entry, means entries with a null format simply
            // never match.
            if (format.equals(item.getAdFormat())) {
                return item;
            }
        }
        return null;
    }

    /** 该格式第一条配置的平台模块，没有时为null **/
    public IAdvertising getModule(String format) {
        AdConfigItemBean item = getItem(format);
        // Null when the format has no entry or its platform has no registered module.
        return item == null ? null : App.get().getModule(item.getAdPlatform());
    }

    /** 该格式的广告是否已加载；未加载时重新加载 **/
    public boolean ensureLoaded(String format) {
        IAdvertising module = getModule(format);
        if (module == null) {
            return false;
        }
        AdConfigItemBean item = getItem(format);
        if (module.isLoaded(item)) {
            return true;
        }
        // When the ad is not loaded, loading restarts with this controller as callback and the
        // call reports false. A later call can return true once the module finishes.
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
        // Only records the view. addBanner clears this before calling show and reads it right
        // after.
        shownBanner = view;
    }

    public boolean addBanner(int index, String key) {
        // By default a third-party banner is tried first.
        return addBanner(index, key, false);
    }

    public boolean addBanner(int index, String key, boolean isOnlyAddSelfBanner) {
        Activity activity = App.get().getCurAct();
        if (activity == null) {
            return false;
        }
        BannerStore banners = BannerStore.get();
        // A key already stored counts as success, and nothing new is placed.
        if (banners.find(key) != null) {
            return true;
        }
        View view = null;
        // The third-party path needs three things: the caller allows it, isThirdBannerOpen reads
        // "1", and the first format "2" entry is loaded. When that entry is not loaded,
        // ensureLoaded starts a load.
        if (!isOnlyAddSelfBanner && AdSwitch.isThirdBannerOpen() && ensureLoaded("2")) {
            // Cleared so that a view from an earlier show is not taken for this one. If show hands
            // nothing back, view stays null and the local banner is used.
            shownBanner = null;
            getModule("2").show(getItem("2"), this);
            view = shownBanner;
        }
        if (view == null) {
            // Fallback: entry 0 of the local "banner" data.
            view = SelfAdData.get().createView("banner", 0);
        }
        // Neither source produced a view, so nothing is placed and the key stays free.
        if (view == null) {
            return false;
        }
        // Added to the Activity's content FrameLayout at full width and wrapped height.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Index 0 pins the banner to the bottom; any other index pins it to the top.
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, index == 0 ? Gravity.BOTTOM : Gravity.TOP));
        banners.put(key, view);
        return true;
    }

    public void showBanner(String key) {
        // Unknown keys are ignored.
        View view = BannerStore.get().find(key);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hideBanner(String key) {
        View view = BannerStore.get().find(key);
        if (view != null) {
            // INVISIBLE keeps the banner's space in the layout, unlike GONE.
            view.setVisibility(View.INVISIBLE);
        }
    }

    public void preloadOpenScreen(IADPollingRequestListener listener, int index) {
        // index selects which local "startup" entry is used. The listener gets exactly one of
        // onSuccess or onFail before this returns.
        openScreenView = SelfAdData.get().createView("startup", index);
        if (openScreenView != null) {
            listener.onSuccess();
        } else {
            listener.onFail();
        }
    }

    public boolean isOpenScreenReady() {
        return openScreenView != null;
    }

    public void showOpenScreen(ViewGroup group, BBADSplashActionListener listener) {
        View view = openScreenView;
        // With nothing prepared, the listener is told at once that the splash closed, so its flow
        // can continue.
        if (view == null) {
            listener.onClose();
            return;
        }
        // Replaces the link listener set by createView. A click reports to the listener first and
        // then opens the URL from the view's tag.
        view.setOnClickListener(v -> {
            listener.onClick();
            SelfAdData.openLink(v);
        });
        group.addView(view);
        listener.onShow();
        // After 3000 ms on the main looper the view is removed and onClose fires, whether or not
        // it was clicked.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            group.removeView(view);
            listener.onClose();
        }, 3000);
    }

    /** 移除并释放选中的开屏广告 **/
    public void releaseOpenScreen() {
        if (openScreenView != null && openScreenView.getParent() != null) {
            ((ViewGroup) openScreenView.getParent()).removeView(openScreenView);
        }
        // Cleared even when the view was not attached, so isOpenScreenReady reads false
        // afterwards.
        openScreenView = null;
    }
}
