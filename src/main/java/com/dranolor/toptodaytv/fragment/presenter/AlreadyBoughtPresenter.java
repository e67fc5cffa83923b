/*
 * Callback pair that receives a wrapped order-info response and a connectivity flag; the
 * implementation forwards both unchanged to its view.
 */
package com.dranolor.toptodaytv.fragment.presenter;

import com.dranolor.toptodaytv.bean.JJLDOrderInfoBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;

public interface AlreadyBoughtPresenter {

     void showData(ResponseWrap<JJLDOrderInfoBean> jjldOrderInfoBeanResponseWrap);

     void isNetWork(boolean isNetWork );
}
