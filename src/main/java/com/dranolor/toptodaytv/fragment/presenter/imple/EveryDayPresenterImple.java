/*
 * Presenter for album audio lists with two separate flows: a regular album page and an enterprise
 * page that also takes a role id. Requests go to a model built in the constructor from this
 * presenter. Results come back through getData and getEnterprise, which route to the view's
 * showData and showEnterprise respectively, so the two lists never share a view method.
 */
package com.dranolor.toptodaytv.fragment.presenter.imple;

import android.content.Context;

import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.fragment.model.imple.EveryDayModelImple;
import com.dranolor.toptodaytv.fragment.presenter.EveryDayPresenter;
import com.dranolor.toptodaytv.fragment.view.EveryDayView;

import java.util.ArrayList;

public class EveryDayPresenterImple implements EveryDayPresenter {

    private final EveryDayView everyDayView;
    private final EveryDayModelImple everyDayModelImple;

    public EveryDayPresenterImple(EveryDayView everyDayView) {
        this.everyDayView = everyDayView;
        everyDayModelImple = new EveryDayModelImple(this);
    }

    public void netWork(String albumId, int page, Context context) {
        // Besides the album id, page and context, this presenter is passed again as an argument,
        // even though the model already received it at construction.
        everyDayModelImple.showData(albumId, page, this, context);
    }

    @Override
    public void getData(ArrayList<AudioInfo> audioInfos) {
        everyDayView.showData(audioInfos);

    }

    @Override
    public void getEnterprise(ArrayList<AudioInfo> audioInfos) {
        everyDayView.showEnterprise(audioInfos);
    }

    /**
     * Takes a roleId, which the regular netWork request does not; every argument is forwarded as
     * given, with no null check here.
     */
    public void getEnterpriseData(String albumId, int page, String roleId, Context context) {
        everyDayModelImple.showEnterpriseData(albumId, page, roleId, context);
    }
}
