package com.dranolor.toptodaytv.fragment.model;

import android.content.Context;

public interface MyCollectionModel {
    void showData(
            int audioType,
            String access_token,
            int mPage,
            int mPageSize,
            Context context);

    void isNetWork(Context context);
}
