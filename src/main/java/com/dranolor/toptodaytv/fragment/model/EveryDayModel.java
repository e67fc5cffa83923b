/*
 * Declares two paged loads by album id: one reports to a presenter passed in by the caller, and
 * the other is filtered by a role id.
 */
package com.dranolor.toptodaytv.fragment.model;

import android.content.Context;

import com.dranolor.toptodaytv.fragment.presenter.EveryDayPresenter;

public interface EveryDayModel {
    void showData(String albumId, int page, EveryDayPresenter everyDayPresenter, Context context);

    void showEnterpriseData(String albumId, int page, String roleId, Context context);
}
