/*
 * Static helpers around the game SDK singleton. One copies the launch intent's link data into a
 * string map, one fills in the SDK configuration and starts initialization, and one sends a
 * permission request action while keeping its callback in a map keyed by action. getIntentParams
 * reads the activity held by the SDK manager rather than one passed in.
 */
package app.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanbero.gamesdk.common.ActionCallback;
import com.lanbero.gamesdk.common.SdkManager;
import com.lanbero.gamesdk.common.action.ActionEvent;
import com.lanbero.gamesdk.common.config.SdkConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.cocos2dx.javascript.AppActivity;

/**
 * 游戏 SDK 帮助类
 */

public class SdkHelper {
    public static final ArrayList<Object> pendingResults = new ArrayList<>();
    private static final HashMap<String, ActionCallback> callbacks = new HashMap<>();

    public static HashMap<String, String> getIntentParams() {
        HashMap<String, String> params = new HashMap<>();
        Intent intent = SdkManager.getInstance().getActivity().getIntent();
        // protocol and dataString are put even when the intent has no data URI, and both values
        // are then null.
        String scheme = intent.getScheme();
        String data = intent.getDataString();
        params.put("protocol", scheme);
        params.put("dataString", data);
        Uri uri = intent.getData();
        if (uri != null) {
            params.put("uri", uri.toString());
            params.put("schemes", uri.getScheme());
            params.put("host", uri.getHost());
            // getPort returns -1 when the URI has no port, so the map then holds the string "-1".
            params.put("port", String.valueOf(uri.getPort()));
            params.put("path", uri.getPath());
            // path holds the decoded path and path1 the still-encoded one, while queryString holds
            // the decoded query.
            params.put("path1", uri.getEncodedPath());
            params.put("queryString", uri.getQuery());

            Set<String> names = uri.getQueryParameterNames();

            // Query parameters share the map with the fixed keys, so a parameter named host
            // overwrites the host entry; for a repeated parameter getQueryParameter keeps only the
            // first value.
            for (String key : names) {
                params.put(key, uri.getQueryParameter(key));
            }
        }
        return params;
    }

    public static void init(Activity activity) {

        // 配置 SDK 参数后初始化
        SdkConfig config = SdkManager.getInstance().getConfig();
        // Each field is set on the manager's own config object before initialize is called.
        // debugEnabled follows the app's DEBUG flag, while logging and file logging stay on in
        // every build.
        config.mode = 0;
        config.debugEnabled = AppActivity.DEBUG;
        config.logFileEnabled = true;
        config.channelId = "pcdr-app";
        config.logEnabled = true;
        config.sdkVersion = "1.1.1";
        config.buildTime = "1.0.1";
        config.wxAppId = "YOUR_WX_APP_ID";
        config.appId = "YOUR_APP_ID";
        config.appKey = "YOUR_APP_KEY";
        config.oaidEnabled = true;
        config.sdkAppId = "YOUR_SDK_APP_ID";
        config.sdkAppSecret = "YOUR_SDK_APP_SECRET";

        SdkManager.getInstance().initialize(activity, new GameSdkCallbackAdapter());
    }

    public static void requestPermissions(String[] permissions, ActionCallback callback) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("permissions", permissions);
        ActionEvent event = new ActionEvent("request_permissions", 1,
                data);
        // The callback is registered before the event is sent. A later request whose event.action is
        // the same replaces the earlier callback.
        callbacks.put(event.action, callback);
        SdkManager.getInstance().dispatchAction(event);
    }
}
