/*
 * Receives the answer from the provider started in SdkManager.initDeviceIds. A string result is
 * stored as config.oaid, and an exception sets config.oaidSupported to false. Either way,
 * SdkManager.init then runs with the current activity.
 */
package com.lanbero.gamesdk.common;

import com.lanbero.gamesdk.common.log.Logger;

class OaidCallback implements c.e.a.a.b_2 {

    final SdkManager sdk;
    OaidCallback(SdkManager sdk) {
        this.sdk = sdk;
    }

    @Override
    public void a(String oaid) {

        sdk.config.oaid = oaid;

        Logger.debug("AppSDK","设备OAID="+oaid);
        sdk.init(sdk.currentActivity);
    }

    @Override
    public void a(Exception e) {
        sdk.config.oaidSupported = false;
        Logger.debug("AppSDK","设备不支持OAID");
        sdk.init(sdk.currentActivity);
    }
}
