/*
 * Single callback that receives a wrapped home-data response; the implementation passes it to the
 * view's gainData.
 */
package com.dranolor.toptodaytv.fragment.presenter;

import com.dranolor.toptodaytv.bean.NewHomeBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;

public interface LiveBroadcastPresenter {

     void showData(ResponseWrap<NewHomeBean> newHomeResponseWrap);
}
