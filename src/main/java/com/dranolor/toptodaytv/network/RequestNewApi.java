/*
 * Builds a RequestService proxy whose interceptor adds three headers to every request, one of them
 * a fresh getSecurityString(18) value. Bodies go through the scalars converter, then Gson, and
 * calls return RxJava 2 types.
 */
package com.dranolor.toptodaytv.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Random;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RequestNewApi {
    // The system property toptodaytv.server points the app at another server (the stand-in, in runs and tests).
    public static final String LOGIN_BASE_URL = System.getProperty("toptodaytv.server", "http://appi.api-main.example/");
    private RequestService requestService;

    public RequestService getRequestService() {
        return requestService;
    }


    public RequestNewApi() {


        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Gson gson = new GsonBuilder().create();
        // Retrofit uses the first converter that accepts a type, and Gson accepts all types, so
        // scalars must come first for String bodies to stay plain text.
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(LOGIN_BASE_URL)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Must be added before httpClient.build() below, which copies the interceptors present at
        // that moment; intercept runs once per request.
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                builder.addHeader("app_version", "2.4.6");
                builder.addHeader("os_type", "android");
                builder.addHeader("securityCheck", getSecurityString(18));
                request = builder.build();
                return chain.proceed(request);
            }
        });
        Retrofit retrofit =
                builder
                        .client(httpClient.build())
                        .build();
        requestService = retrofit.create(RequestService.class);
    }

    // Random digits with the first digit copied in at index 4 and the last digit at index 9
    public static String getSecurityString(int strLength) {
        String securityStr = "";
        Random random = new Random();

        for (int i = 0; i < strLength; i++) {
            securityStr += random.nextInt(10);
        }
        StringBuffer sb = new StringBuffer(securityStr);

        // strLength must be at least 8, or an insert index passes the end and throws
        // StringIndexOutOfBoundsException.
        sb.insert(4, securityStr.charAt(0));
        // Index 9 counts the digit inserted above; 18 digits 123456789012345678 become
        // 1234156789012345678, then 12341567889012345678, 20 characters.
        sb.insert(9, securityStr.charAt(securityStr.length() - 1));
        return sb.toString();
    }
}
