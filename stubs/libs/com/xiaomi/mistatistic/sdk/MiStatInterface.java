/*
 * Stand-in for the Xiaomi MiStat statistics SDK (not served by any registry here): it records
 * the page that is open and how long it stayed, in the log.
 */
package com.xiaomi.mistatistic.sdk;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

public class MiStatInterface {
    private static String page;
    private static long start;

    public static void recordPageStart(Activity activity, String pageName) {
        page = pageName;
        start = SystemClock.elapsedRealtime();
    }

    public static void recordPageEnd() {
        if (page != null) {
            Log.i("MiStat", page + " " + (SystemClock.elapsedRealtime() - start) + " ms");
            page = null;
        }
    }
}
