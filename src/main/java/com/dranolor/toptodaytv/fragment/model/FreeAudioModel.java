/*
 * Declares a paged data load and a connectivity check that takes a Context.
 */
package com.dranolor.toptodaytv.fragment.model;

import android.content.Context;

public interface FreeAudioModel {
    void showData(int mPage, int mPageSize);

    void isNetWorkConnection(Context context);
}
