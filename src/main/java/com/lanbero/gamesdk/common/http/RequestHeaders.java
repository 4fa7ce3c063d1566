/*
 * OkHttp interceptor that stamps each request with the app's package name and version name, both
 * read once at construction.
 */
package com.lanbero.gamesdk.common.http;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 每个请求携带的公共请求头
 */
public class RequestHeaders implements Interceptor {

    private final String packageName;
    private String versionName = "";

    public RequestHeaders(Activity activity) {
        packageName = activity.getPackageName();
        try {
            // versionName stays "" when the lookup fails or reports no version, so the header
            // value is never null.
            String name = activity.getPackageManager().getPackageInfo(packageName, 0).versionName;
            if (name != null) {
                versionName = name;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 取不到版本号时发送空值
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header replaces any existing value of that name instead of adding a second one.
        return chain.proceed(chain.request().newBuilder()
                .header("packageName", packageName)
                .header("versionName", versionName)
                .build());
    }
}
