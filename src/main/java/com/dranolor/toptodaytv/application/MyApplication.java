package com.dranolor.toptodaytv.application;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dranolor.toptodaytv.db.SharedPreferencesHelper;

/**
 * Sets up the app-wide parts before any activity runs: the preference store behind the static
 * SharedPreferencesHelper calls, and the application context.
 */
public class MyApplication extends Application {
    public static Context app;
    /**
     * The Baidu location access key ApiUtils sends; this project holds none.
     */
    public static String bdAK = "";
    private static final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        new SharedPreferencesHelper(this);
    }

    /**
     * Drops every callback and message still pending on the app-wide handler.
     */
    public static void removeAllCallBack() {
        handler.removeCallbacksAndMessages(null);
    }
}
