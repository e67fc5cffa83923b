/*
 * Declares model calls to fetch orders by token and type, open media for an id, and check
 * connectivity.
 */
package com.dranolor.toptodaytv.fragment.model;

import android.app.Activity;
import android.content.Context;

public interface AlreadyBoughtModel {
    void showData(String token, int type);
    void initMediaUrl(String id, Activity activity);
    void isNetWork(Context context);
}
