package com.dranolor.toptodaytv.fragment.model;

import android.content.Context;

import com.dranolor.toptodaytv.fragment.presenter.EveryDayPresenter;

public interface EveryDayModel {
    void showData(String listId, int mPage, EveryDayPresenter everyDayPresenter, Context context);

    void showEnterpriseData(String listId, int mPage, String s, Context context);
}
