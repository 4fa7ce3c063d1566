/*
 * Eagerly created singleton whose getHost reads serverUrl from SdkManager's config on every call,
 * so a later config change shows immediately.
 */
package com.lanbero.gamesdk.common.env;

import com.lanbero.gamesdk.common.SdkManager;

/**
 * SDK 运行环境
 */
public class Environment {

    private static final Environment instance = new Environment();

    private Environment() {
    }

    public static Environment getInstance() {
        return instance;
    }

    /**
     * @return 服务器地址
     */
    public String getHost() {
        return SdkManager.getInstance().getConfig().serverUrl;
    }
}
