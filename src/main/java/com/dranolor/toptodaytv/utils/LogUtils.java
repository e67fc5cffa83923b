package com.dranolor.toptodaytv.utils;

import android.util.Log;

/**
 * The app's debug log, under one tag.
 */
public class LogUtils {
    private static final String TAG = "toptodaytv";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
