/*
 * Declares the callbacks a model uses to deliver series details or network state upward.
 */
package com.dranolor.toptodaytv.activity.presenter;

import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.SeriesDetail;

public interface SeriesDetailsPresenter {
    void showData(ResponseWrap<SeriesDetail> seriesDetail);
    void isNetWork(boolean isNetWork);
}
