/*
 * Declares a paged load filtered by type and token, plus a connectivity check.
 */
package com.dranolor.toptodaytv.fragment.model;

import android.content.Context;

public interface MyCollectionModel {
    void showData(
            int type,
            String token,
            int page,
            int pageSize,
            Context context);

    void isNetWork(Context context);
}
