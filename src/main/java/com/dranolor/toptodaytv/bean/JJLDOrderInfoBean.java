/*
 * Serializable wrapper around a list of JJLDOrderInfo entries whose getter never returns null.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JJLDOrderInfoBean implements Serializable {

    private List<JJLDOrderInfo> orderInfoList;

    public List<JJLDOrderInfo> getOrderInfoList() {
        // When the field is null this returns a fresh empty list on each call, so items added to
        // it are not kept in the bean.
        return orderInfoList ==null ? new ArrayList<JJLDOrderInfo>() : orderInfoList;
    }

    public void setOrderInfoList(List<JJLDOrderInfo> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }
}
