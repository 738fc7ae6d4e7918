/*
 * Billing plug-in contract with one query, isAllow, which GooglePlayPurchasesPao forwards to.
 */
package com.jalnoren.plugins.interfaces;

/**
 * Google Play内购插件
 */
public interface IGooglePlayPurchases {

    boolean isAllow();
}
