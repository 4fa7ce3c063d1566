/*
 * Static helpers that read device identifiers through SdkManager's current activity, so both need
 * it set; getOaidProvider builds a new provider per call from Build.MANUFACTURER.
 */
package com.lanbero.gamesdk.common.util;

import android.os.Build;
import android.provider.Settings;

import com.lanbero.gamesdk.common.SdkManager;

/**
 * 设备信息工具
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(SdkManager.getInstance().getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * @return 按设备厂商读取 OAID 的提供者
     */
    public static c.e.a.a.a_2 getOaidProvider() {
        return new VendorOaidProvider(SdkManager.getInstance().getActivity(), Build.MANUFACTURER);
    }
}
