/*
 * Builds an OkHttp client from a base client, adding shared request headers and retries on IO
 * failure. Callers create it, set the host, headers, listener and retry values, then call start,
 * which reads requestHeaders once and stores the built client.
 */
package com.lanbero.gamesdk.common.http;

import com.lanbero.gamesdk.common.http.callback.HttpListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 网络请求管理器
 */
public class HttpManager {

    private final OkHttpClient baseClient;
    private OkHttpClient client;
    private String host;
    private RequestHeaders requestHeaders;
    private HttpListener listener;
    private int retryCount;
    private long retryDelay;

    private HttpManager(OkHttpClient baseClient) {
        this.baseClient = baseClient;
    }

    public static HttpManager create(OkHttpClient client) {
        return new HttpManager(client);
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setRequestHeaders(RequestHeaders requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public void setListener(HttpListener listener) {
        this.listener = listener;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setRetryDelay(long retryDelay) {
        this.retryDelay = retryDelay;
    }

    /**
     * 构建请求客户端：添加公共请求头，IO 失败时按次数与间隔重试
     */
    public void start() {
        // newBuilder leaves baseClient unchanged; the new client shares its connection pool and
        // dispatcher.
        OkHttpClient.Builder builder = baseClient.newBuilder();
        // Added first, so the retry interceptor below sees the request with these headers already
        // set and resends it with them.
        builder.addInterceptor(requestHeaders);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                for (int attempt = 0; ; attempt++) {
                    try {
                        return chain.proceed(chain.request());
                    } catch (IOException e) {
                        // Only IOException is retried; an HTTP error response returns normally.
                        // Example: retryCount 2 gives attempts 0, 1 and 2, so three calls and two
                        // sleeps; 0 or less means a single call.
                        if (attempt >= retryCount) {
                            throw e;
                        }
                        try {
                            // The fields are read at each failure, so setters called after start
                            // still affect later retries.
                            Thread.sleep(retryDelay);
                        } catch (InterruptedException ie) {
                            // Restores the interrupt flag and gives up with the original
                            // IOException instead of retrying.
                            Thread.currentThread().interrupt();
                            throw e;
                        }
                    }
                }
            }
        });
        client = builder.build();
    }
}
