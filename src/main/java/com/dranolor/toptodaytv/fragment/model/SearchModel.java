/*
 * Declares a search by key and two lookups by id that differ only in taking a member flag or a
 * login flag.
 */
package com.dranolor.toptodaytv.fragment.model;

import android.content.Context;

public interface SearchModel {
    void showData(String key, Context context);

    void transmitData(String id, Context context, boolean isMember);

    void showSearchData(String id, Context context, Boolean isLogin);
}
