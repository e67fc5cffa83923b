/*
 * Declares a paged data load and a network connectivity check.
 */
package com.dranolor.toptodaytv.fragment.model;

import android.content.Context;

public interface LeDaoBookModel {
    void showData(int mPage, int mPageSize);

    void isNetworkConnected(Context context);
}
