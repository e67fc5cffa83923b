/*
 * Callbacks that receive a wrapped response holding all book data and a boolean connectivity
 * result; the implementation forwards both to its view unchanged.
 */
package com.dranolor.toptodaytv.fragment.presenter;

import com.dranolor.toptodaytv.bean.LeDaoBookAll;
import com.dranolor.toptodaytv.bean.ResponseWrap;

public interface LeDaoBookPresenter {


    void showData(ResponseWrap<LeDaoBookAll> leDaoBookAllResponseWrap);

    void isNetWork(boolean isNetWork);
}
