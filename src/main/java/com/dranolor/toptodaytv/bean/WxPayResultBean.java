/*
 * Single flag of a pay result; false unless the answer sets it.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;

public class WxPayResultBean implements Serializable {

    private boolean ok;

    public boolean getOk() {
        return ok;
    }
}
