/*
 * Package-private HttpListener that keeps a reference to the given SdkManager.
 */
package com.lanbero.gamesdk.common;

import com.lanbero.gamesdk.common.http.callback.HttpListener;

class SdkHttpListener implements HttpListener {

    final SdkManager sdk;

    SdkHttpListener(SdkManager sdk){this.sdk = sdk;}
}
