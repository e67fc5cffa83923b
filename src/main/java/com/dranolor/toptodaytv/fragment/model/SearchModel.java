package com.dranolor.toptodaytv.fragment.model;

import android.content.Context;

public interface SearchModel {
    void showData(String key, Context context);

    void transmitData(String s, Context context, boolean isPlayer);

    void showSearchData(String key, Context context, Boolean isPlayer);
}
