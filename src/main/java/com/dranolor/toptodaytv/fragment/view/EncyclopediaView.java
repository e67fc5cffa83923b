/*
 * One callback that passes a wrapped series-list response to the implementing view.
 */
package com.dranolor.toptodaytv.fragment.view;

import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.SeriesList;

public interface EncyclopediaView {

    void showData(ResponseWrap<SeriesList> data);

}
