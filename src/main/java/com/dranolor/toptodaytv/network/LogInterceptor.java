/*
 * An OkHttp interceptor that logs the method and URL before passing the request down the chain,
 * then logs the status code with the URL, and returns the response unchanged.
 */
package com.dranolor.toptodaytv.network;

import com.dranolor.toptodaytv.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and the status of its answer.
 */
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtils.d("request: " + request.method() + " " + request.url());
        // If proceed throws, the exception propagates and no response line is logged for that
        // request.
        Response response = chain.proceed(request);
        LogUtils.d("response: " + response.code() + " " + request.url());
        return response;
    }
}
