package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

public class JJLDOrderInfo implements Serializable {

    private String order_id;
    private JJLDOrderResource resourceInfo;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public JJLDOrderResource getResourceInfo() {
        return resourceInfo;
    }

    public void setResourceInfo(JJLDOrderResource resourceInfo) {
        this.resourceInfo = resourceInfo;
    }
}
