/*
 * Single callback that receives a wrapped series-list response; the implementation passes it
 * unchanged to its view.
 */
package com.dranolor.toptodaytv.fragment.presenter;

import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.SeriesList;

public interface EncyclopediaPresenter {

     void showData(ResponseWrap<SeriesList> seriesListResponseWrap);
}
