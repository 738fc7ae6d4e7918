/*
 * Forwards isAllow through a shared singleton to the plug-in registered under NAME, and answers
 * false when there is no such plug-in.
 */
package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IGooglePlayPurchases;

/**
 * Google Play内购门面
 */
public class GooglePlayPurchasesPao extends BasePao {

    public static final GooglePlayPurchasesPao INSTANCE = new GooglePlayPurchasesPao();

    /**
     * Name that the billing module must return from getModuleName for the lookup to find it.
     */
    private static final String NAME = "GooglePlayPurchases";

    /** 是否已购买，插件不存在时为false **/
    public boolean isAllow() {
        IGooglePlayPurchases purchases = getPlugin(NAME);
        return purchases != null && purchases.isAllow();
    }
}
