/*
 * Stand-in for com.zhy okhttputils (not served by any registry here): the GET request builder
 * the app calls, handed to okhttp3, with the answer delivered on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs each GET on one shared OkHttpClient and posts the outcome to the main thread, always
 * passing 0 as the id. Unlike the library, url() must come before addParams, because params go
 * straight onto the parsed URL, and a non-2xx answer reaches onError as an IOException naming only
 * the code.
 */
public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private HttpUrl.Builder url;

        public GetBuilder url(String url) {
            this.url = HttpUrl.get(url).newBuilder();
            return this;
        }

        public GetBuilder addParams(String key, String value) {
            url.addQueryParameter(key, value);
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url.build()).get().build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final StringCallback callback) {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, 0);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) throws IOException {
                    final String body = response.body().string();
                    final boolean ok = response.isSuccessful();
                    final int code = response.code();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ok) {
                                callback.onResponse(body, 0);
                            } else {
                                callback.onError(call, new IOException("HTTP " + code), 0);
                            }
                        }
                    });
                }
            });
        }
    }
}
