package com.lanbero.gamesdk.common;

import com.lanbero.gamesdk.common.http.callback.HttpListener;

class SdkActionAdapter implements HttpListener {

    final SdkManager sdk;

    SdkActionAdapter(SdkManager sdk){this.sdk = sdk;}
}
