/*
 * Serializable holder for a list of NewZhiboInfosBean entries.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class NewHomeBean implements Serializable{

    private ArrayList<NewZhiboInfosBean> zhiboInfos;

    public ArrayList<NewZhiboInfosBean> getZhiboInfos() {
        // When no list is set, this returns a fresh empty list that is not stored, so adding to it
        // leaves this bean unchanged.
        return zhiboInfos==null?new ArrayList<NewZhiboInfosBean>():zhiboInfos;
    }

    public void setZhiboInfos(ArrayList<NewZhiboInfosBean> zhiboInfos) {
        this.zhiboInfos = zhiboInfos;
    }
}
