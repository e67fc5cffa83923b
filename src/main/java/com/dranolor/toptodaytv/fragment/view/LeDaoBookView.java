/*
 * Delivers a wrapped LeDaoBookAll response and a boxed Boolean network flag, which can be null.
 */
package com.dranolor.toptodaytv.fragment.view;

import com.dranolor.toptodaytv.bean.LeDaoBookAll;
import com.dranolor.toptodaytv.bean.ResponseWrap;

public interface LeDaoBookView {

    void showData(ResponseWrap<LeDaoBookAll> lists);
    void isNetWork(Boolean isNetWork);

}
