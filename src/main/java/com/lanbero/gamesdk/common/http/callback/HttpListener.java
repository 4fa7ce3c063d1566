package com.lanbero.gamesdk.common.http.callback;

/**
 * 网络请求监听器
 */
public interface HttpListener {
}
