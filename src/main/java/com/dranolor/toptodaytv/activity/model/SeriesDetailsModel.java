/*
 * Declares model actions for album details: loading one page of data and a network check.
 */
package com.dranolor.toptodaytv.activity.model;

import android.content.Context;

/**
 * Description : 专辑详情界面M层
 */
public interface SeriesDetailsModel {
    void showData(String id, String accessToken, int page, int pageSize);
    void isNetWork(Context context);
}
