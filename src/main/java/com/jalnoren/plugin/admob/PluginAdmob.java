/*
 * Serves ad config items for formats "2", "4" and "5" through Admob adapters, one per ad unit id
 * in each format. initSDK initialises MobileAds only in international builds, handing the work to
 * ThreadManager. initAd creates or reuses the adapter for a bean and keeps it in the map for its
 * format. isLoaded, show and removeCallback later find it by format and unit id, so initAd must
 * succeed for a unit id before those calls do anything. Game native ads are shown by adding an
 * InterstitialNativeAdView to the current activity's decor view. The static
 * InterstitialNativeAdView.showingAdapter both blocks a second show and lets removeGameNativeAd
 * reach the adapter's close listener.
 */
package com.jalnoren.plugin.admob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.helper.BaseAdvertisingAdapter;
import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.plugin.admob.c.BannerAdapter;
import com.jalnoren.plugin.admob.c.NativeAdapter;
import com.jalnoren.plugin.admob.c.RewardedAdapter;
import com.jalnoren.plugin.admob.view.InterstitialNativeAdView;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;

import java.util.HashMap;
import java.util.Map;

public class PluginAdmob extends AppModule<IAdvertising> implements IAdvertising {

    public PluginAdmob(Context context) {
        super(context);
    }

    /** 按广告格式存储的广告适配器 **/
    private final Map<String, BannerAdapter> adaptersFormat2 = new HashMap<>();
    /**
     * Each map is keyed by ad unit id. The same unit id under two formats gives two independent
     * adapters, one in each map.
     */
    private final Map<String, RewardedAdapter> adaptersFormat4 = new HashMap<>();
    private final Map<String, NativeAdapter> adaptersFormat5 = new HashMap<>();

    @Override
    public String desc() {
        return "Admob广告组件";
    }

    @Override
    protected boolean autoRegister() {
        // 只有主进程自动注册
        return BBHelper.isMainProcess();
    }

    @Override
    protected IAdvertising getModuleImpl() {
        return this;
    }

    @Override
    public String getModuleName() {
        return AppModuleName.AD_Admob;
    }

    @Override
    public boolean checkAd(AdConfigItemBean adBean) {
        // TextUtils.equals returns false for a null format, so a bean with no format is rejected.
        // Any string other than exactly "2", "4" or "5" is rejected too, for example "02".
        return TextUtils.equals(adBean.getAdFormat(), "2") || TextUtils.equals(adBean.getAdFormat(), "4") || TextUtils.equals(adBean.getAdFormat(), "5");
    }

    @Override
    public void initSDK() {
        super.initSDK();
        // Non-international builds still run the base initSDK but return before MobileAds is
        // configured or initialised.
        if (!ApkUtil.isInternationalApp()) {
            return;
        }
        ThreadManager.run(PluginAdmob::initAdmob);
    }

    private static void initAdmob() {
        AdmobUtil.log("初始化成功");
        // Tag for child directed treatment
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        // toBuilder copies the current request configuration, so only the child-directed tag
        // changes. It is applied before MobileAds.initialize, so requests made after
        // initialisation carry it.
        builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        MobileAds.setRequestConfiguration(builder.build());

        MobileAds.initialize(App.get(), initializationStatus -> {
            onInitComplete(initializationStatus);
        });
    }

    private static void onInitComplete(InitializationStatus initializationStatus) {
        // Completion only writes a log line; nothing waits on it, and initAd does not check
        // whether initialisation has finished.
        BBLogUtil.ad("Admob initialize onInitializationComplete");
    }

    @Override
    public Map<String, String> getSdkVersions() {
        return AdmobUtil.getSdkVersions();
    }

    @Override
    public boolean initAd(AdConfigItemBean adBean, IAdvertising.Callback callback) {
        // For an unsupported format, sendUmAdKey is called before loadFailure. For example, format
        // "3" sends the message "无对应广告类型:3" to both.
        if (!checkAd(adBean)) {
            // 无对应广告类型
            String msg = "无对应广告类型:" + adBean.getAdFormat();
            callback.sendUmAdKey(adBean, msg);
            callback.loadFailure(adBean, msg);
            return false;
        }
        // TextUtils.isEmpty treats null as empty, so a missing app id or unit id fails here. The
        // callback order is the reverse of the branch above: loadFailure is called first, then
        // sendUmAdKey.
        if (TextUtils.isEmpty(adBean.getAdAppId()) || TextUtils.isEmpty(adBean.getAdUnitId())) {
            // ID Empty
            callback.loadFailure(adBean, "ID is empty");
            callback.sendUmAdKey(adBean, "key为空");
            return false;
        }
        // The success report is sent before the adapter's init runs, so it is made even if loading
        // later fails.
        callback.sendUmAdKey(adBean, "正常");
        if (TextUtils.equals(adBean.getAdFormat(), "2")) {
            // 尝试获取已有对象
            BannerAdapter adapter = adaptersFormat2.get(adBean.getAdUnitId());
            // An adapter already stored for this unit id is initialised again with the new bean
            // and callback instead of being replaced. For example, two format "2" beans with unit
            // id "u" share one BannerAdapter, whose init is called twice. The put below then
            // stores the same instance again.
            if (adapter == null) {
                adapter = new BannerAdapter();
            }
            adapter.init(adBean, callback);
            adaptersFormat2.put(adBean.getAdUnitId(), adapter);
            return true;
        } else if (TextUtils.equals(adBean.getAdFormat(), "4")) {
            // 尝试获取已有对象
            RewardedAdapter adapter = adaptersFormat4.get(adBean.getAdUnitId());
            if (adapter == null) {
                adapter = new RewardedAdapter();
            }
            adapter.init(adBean, callback);
            adaptersFormat4.put(adBean.getAdUnitId(), adapter);
            return true;
        } else if (TextUtils.equals(adBean.getAdFormat(), "5")) {
            // 尝试获取已有对象
            NativeAdapter adapter = adaptersFormat5.get(adBean.getAdUnitId());
            if (adapter == null) {
                adapter = new NativeAdapter();
            }
            adapter.init(adBean, callback);
            adaptersFormat5.put(adBean.getAdUnitId(), adapter);
            return true;
        }
        return false;
    }

    @Override
    public boolean isLoaded(AdConfigItemBean adBean) {
        // The method returns false both for an unsupported format and for a unit id that never
        // went through a successful initAd.
        if (TextUtils.equals(adBean.getAdFormat(), "2")) {
            BannerAdapter adapter = adaptersFormat2.get(adBean.getAdUnitId());
            if (adapter != null) {
                return adapter.isLoaded();
            }
        } else if (TextUtils.equals(adBean.getAdFormat(), "4")) {
            RewardedAdapter adapter = adaptersFormat4.get(adBean.getAdUnitId());
            if (adapter != null) {
                return adapter.isLoaded();
            }
        } else if (TextUtils.equals(adBean.getAdFormat(), "5")) {
            NativeAdapter adapter = adaptersFormat5.get(adBean.getAdUnitId());
            if (adapter != null) {
                return adapter.isLoaded();
            }
        }
        return false;
    }

    @Override
    public boolean show(AdConfigItemBean adBean, Callback callback) {
        // show uses the same lookup as isLoaded; with no adapter nothing is shown and false is
        // returned.
        if (TextUtils.equals(adBean.getAdFormat(), "2")) {
            BannerAdapter adapter = adaptersFormat2.get(adBean.getAdUnitId());
            if (adapter != null) {
                return adapter.show(callback);
            }
        } else if (TextUtils.equals(adBean.getAdFormat(), "4")) {
            RewardedAdapter adapter = adaptersFormat4.get(adBean.getAdUnitId());
            if (adapter != null) {
                return adapter.show(callback);
            }
        } else if (TextUtils.equals(adBean.getAdFormat(), "5")) {
            NativeAdapter adapter = adaptersFormat5.get(adBean.getAdUnitId());
            if (adapter != null) {
                return adapter.show(callback);
            }
        }
        return false;
    }

    @Override
    public void removeCallback(AdConfigItemBean adBean, Callback callback) {
        if (TextUtils.equals(adBean.getAdFormat(), "2")) {
            // The variable is typed as BaseAdvertisingAdapter because all three adapter classes
            // can be assigned to it. If no adapter exists for the unit id, the call does nothing.
            BaseAdvertisingAdapter adapter = adaptersFormat2.get(adBean.getAdUnitId());
            if (adapter != null) {
                adapter.removeCallback(adBean, callback);
            }
        } else if (TextUtils.equals(adBean.getAdFormat(), "4")) {
            BaseAdvertisingAdapter adapter = adaptersFormat4.get(adBean.getAdUnitId());
            if (adapter != null) {
                adapter.removeCallback(adBean, callback);
            }
        } else if (TextUtils.equals(adBean.getAdFormat(), "5")) {
            BaseAdvertisingAdapter adapter = adaptersFormat5.get(adBean.getAdUnitId());
            if (adapter != null) {
                adapter.removeCallback(adBean, callback);
            }
        }
    }

    @Override
    public void removeGameNativeAd() {
        // InterstitialNativeAdView存在
        NativeAdapter nativeAdapter = InterstitialNativeAdView.showingAdapter;
        if (nativeAdapter != null) {
            AdListener adCloseListener = nativeAdapter.getAdListener();
            // 不为空时调用 onAdClosed
            if (adCloseListener != null) {
                adCloseListener.onAdClosed();
            }
        }
    }

    @Override
    public boolean showGameNativeAd(AdConfigItemBean adBean, int x, int y, int width, int height, Callback callback) {
        // Only one game native ad can be shown at a time. While
        // InterstitialNativeAdView.showingAdapter is set, further requests return false.
        if (InterstitialNativeAdView.showingAdapter != null) {
            return false;
        }
        // Only format "5" can be shown this way. The adapter must already exist from initAd, and a
        // current activity is required; otherwise the method returns false.
        if (TextUtils.equals(adBean.getAdFormat(), "5")) {
            NativeAdapter adapter = adaptersFormat5.get(adBean.getAdUnitId());
            Activity activity = App.get().getCurAct();
            if (adapter == null || activity == null) {
                return false;
            }
            // The callback is set on the adapter before the view is built around it, so the view
            // works with an adapter that already carries this request's callback.
            adapter.setCallback(callback);
            // The view gets the caller's x, y, width and height and is added straight onto the
            // activity window's decor view, above the activity's own content.
            InterstitialNativeAdView view = new InterstitialNativeAdView(activity, x, y, width, height, adapter);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view);
            return true;
        }

        return false;
    }
}
