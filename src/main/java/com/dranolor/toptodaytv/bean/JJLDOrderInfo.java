/*
 * Serializable holder of a single JJLDOrderResource, exposed read-only.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

public class JJLDOrderInfo implements Serializable {

    private JJLDOrderResource resourceInfo;

    public JJLDOrderResource getResourceInfo() {
        return resourceInfo;
    }
}
