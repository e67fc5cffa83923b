/*
 * Builds a RequestService proxy for a fixed base URL from an OkHttpClient carrying a
 * LogInterceptor, a default Gson converter for bodies and an RxJava 2 call adapter. Unlike
 * RequestNewApi it adds no headers and no scalars converter, so String bodies are handled by Gson
 * as JSON.
 */
package com.dranolor.toptodaytv.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestApi {
    public static final String LOGIN_BASE_URL = "http://howtodo.api-legacy.example/";
    private RequestService requestService;

    public RequestService getRequestService() {
        return requestService;
    }


    public RequestApi() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(new LogInterceptor());

        Gson gson = new GsonBuilder().create();
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(LOGIN_BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        Retrofit retrofit =
                builder
                        .client(httpClient.build())
                        .build();
        // The field is set only here, so getRequestService returns a ready proxy on any
        // constructed instance.
        requestService = retrofit.create(RequestService.class);
    }




}
