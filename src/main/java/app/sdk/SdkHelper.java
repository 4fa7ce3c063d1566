package app.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanbero.gamesdk.common.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.cocos2dx.javascript.AppActivity;

/**
 * 游戏 SDK 帮助类
 */

public class SdkHelper {
    public static final ArrayList<Object> pendingResults = new ArrayList<>();
    private static final HashMap<String, com.lanbero.gamesdk.common.a_2> callbacks = new HashMap<>();

    /**
     * Collects the launching intent's scheme and data string, plus the URI parts when data is
     * present. Without data, only "protocol" and "dataString" are set, and they may be null.
     */
    public static HashMap<String, String> getIntentParams() {
        HashMap<String, String> params = new HashMap<>();
        Intent intent = e_2.c().a().getIntent();
        String headfield = intent.getScheme();
        String data = intent.getDataString();
        params.put("protocol", headfield);
        params.put("dataString", data);
        Uri uri = intent.getData();
        if (uri != null) {
            params.put("uri", uri.toString());
            params.put("schemes", uri.getScheme());
            params.put("host", uri.getHost());
            // getPort gives -1 when the URI has no port, so the map then holds "-1".
            params.put("port", String.valueOf(uri.getPort()));
            params.put("path", uri.getPath());
            params.put("path1", uri.getEncodedPath());
            params.put("queryString", uri.getQuery());

            Set<String> names = uri.getQueryParameterNames();

            // Query parameters are added last, so one named like a fixed key, such as "host",
            // replaces that entry. A repeated name yields only its first value.
            for (String key : names) {
                params.put(key, uri.getQueryParameter(key));
            }
        }
        return params;
    }

    public static void init(Activity activity) {

        // 配置 SDK 参数后初始化
        com.lanbero.gamesdk.common.b.a_2 config = e_2.c().b();
        config.a = 0;
        config.m = AppActivity.DEBUG;
        config.s = true;
        config.b = "pcdr-app";
        config.l = true;
        config.c = "1.1.1";
        config.t = "1.0.1";
        config.p = "YOUR_WX_APP_ID";
        config.q = "YOUR_APP_ID";
        config.r = "YOUR_APP_KEY";
        config.f = true;
        config.d = "YOUR_SDK_APP_ID";
        config.e = "YOUR_SDK_APP_SECRET";

        e_2.c().a(activity, new GameSdkCallbackAdapter());
    }

    public static void requestPermissions(String[] permissions, com.lanbero.gamesdk.common.a_2 callback) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("permissions", permissions);
        com.lanbero.gamesdk.common.a.a_2 event = new com.lanbero.gamesdk.common.a.a_2("request_permissions", 1,
                data);
        // The callback is registered before the event is sent. A later request whose event.a is
        // the same replaces the earlier callback.
        callbacks.put(event.a, callback);
        e_2.c().a(event);
    }
}
