/*
 * Looks plug-ins up by name in the App module registry, and the caller's target type decides the
 * returned type.
 */
package com.jalnoren.plugins.pao;

import com.jalnoren.app.App;

/**
 * 插件门面基类：按名字查找已注册的插件
 */
public class BasePao {

    protected static <T> T getPlugin(String name) {
        return App.get().getModule(name);
    }
}
