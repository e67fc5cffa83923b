/*
 * Callbacks a series details screen implements to receive page data or the network state.
 */
package com.dranolor.toptodaytv.activity.view;

import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.SeriesDetail;

public interface SeriesDetailsView {
    void showData(ResponseWrap<SeriesDetail> seriesDetail);
    void isNetWork(boolean isNetWork);

}
