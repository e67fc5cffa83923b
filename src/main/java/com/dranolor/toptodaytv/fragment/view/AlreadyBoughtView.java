/*
 * Delivers a wrapped order-info response and a network-availability flag to the view.
 */
package com.dranolor.toptodaytv.fragment.view;

import com.dranolor.toptodaytv.bean.JJLDOrderInfoBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;

public interface AlreadyBoughtView {

    void getData(ResponseWrap<JJLDOrderInfoBean> jjldOrderInfoBeanResponseWrap);

    void isNetWork(boolean isNetWork);

}
