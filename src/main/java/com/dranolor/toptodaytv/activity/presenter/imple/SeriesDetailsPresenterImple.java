/*
 * Connects the series details view to its model in both directions: getData and
 * isNetWorkConnection start work in the model, and the model's showData and isNetWork callbacks
 * are forwarded to the view unchanged.
 */
package com.dranolor.toptodaytv.activity.presenter.imple;

import android.content.Context;

import com.dranolor.toptodaytv.activity.model.imple.SeriesDetailsModelImple;
import com.dranolor.toptodaytv.activity.presenter.SeriesDetailsPresenter;
import com.dranolor.toptodaytv.activity.view.SeriesDetailsView;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.SeriesDetail;

public class SeriesDetailsPresenterImple implements SeriesDetailsPresenter {
    private final SeriesDetailsView seriesDetailsView;
    private final SeriesDetailsModelImple seriesDetailsModelImple;

    public SeriesDetailsPresenterImple(SeriesDetailsView seriesDetailsView) {
        this.seriesDetailsView = seriesDetailsView;
        seriesDetailsModelImple = new SeriesDetailsModelImple(this);
    }
    /**
     * Returns at once; results arrive later on the main thread via showData or, on any request
     * error, isNetWork(false).
     */
    public void getData(String seriesId, String token, int page, int pageSize) {
        seriesDetailsModelImple.showData(seriesId, token, page, pageSize);
    }
    /**
     * Answers through isNetWork; a null context reports false.
     */
    public void isNetWorkConnection(Context context) {
        seriesDetailsModelImple.isNetWork(context);
    }

    @Override
    public void showData(ResponseWrap<SeriesDetail> seriesDetail) {
        seriesDetailsView.showData(seriesDetail);
    }

    @Override
    public void isNetWork(boolean isNetWork) {
        seriesDetailsView.isNetWork(isNetWork);
    }
}
