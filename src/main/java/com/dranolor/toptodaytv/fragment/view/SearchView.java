/*
 * Single callback handing a wrapped SearchDataV2 response to the view.
 */
package com.dranolor.toptodaytv.fragment.view;

import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.SearchDataV2;

public interface SearchView {

    void showData(ResponseWrap<SearchDataV2> data);

}
