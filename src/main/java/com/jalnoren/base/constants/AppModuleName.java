/*
 * Names under which plugin modules are looked up in App's registry.
 */
package com.jalnoren.base.constants;

/**
 * 插件模块名
 */
public class AppModuleName {

    public static final String AD_AdManager = "AdManager";

    public static final String AD_Admob = "Admob";
}
