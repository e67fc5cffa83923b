/*
 * Declares one call that fetches data for a user id, using a Context.
 */
package com.dranolor.toptodaytv.fragment.model;

import android.content.Context;

public interface HistoryRecordModel {
    void getData(Context context, String userId);
}
