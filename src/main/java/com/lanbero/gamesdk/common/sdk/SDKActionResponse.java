/*
 * Plugin that answers "request_permissions" events by asking the SDK's current activity for the
 * permissions the event names.
 */
package com.lanbero.gamesdk.common.sdk;

import android.app.Activity;

import com.lanbero.gamesdk.common.SdkManager;
import com.lanbero.gamesdk.common.action.ActionCenter;
import com.lanbero.gamesdk.common.action.ActionEvent;
import com.lanbero.gamesdk.common.action.ActionPlugin;

/**
 * 游戏核心事件插件
 */
public class SDKActionResponse extends ActionPlugin {

    private static SDKActionResponse instance;

    private SDKActionResponse() throws PluginException {
        ActionCenter.getInstance().register("request_permissions", this);
    }

    /**
     * Synchronized lazy creation registers only once; if the constructor throws, instance stays
     * null and the next call tries again.
     */
    public static synchronized SDKActionResponse getInstance() throws PluginException {
        if (instance == null) {
            instance = new SDKActionResponse();
        }
        return instance;
    }

    @Override
    public void handleAction(ActionEvent event) {
        Activity activity = SdkManager.getInstance().getActivity();
        // params must hold a String[] under "permissions"; event.code becomes the request code.
        activity.requestPermissions((String[]) event.params.get("permissions"), event.code);
    }
}
