/*
 * Single callback that receives a wrapped search response body, which the implementation hands
 * unchanged to its view.
 */
package com.dranolor.toptodaytv.fragment.presenter;

import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.SearchDataV2;

public interface SearchPresenter {
     void showData(ResponseWrap<SearchDataV2> body);
}
