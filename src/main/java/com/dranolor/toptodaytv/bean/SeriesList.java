/*
 * Holds a list of NewSeriesInfoListBean resources; when none is set, the getter returns a fresh
 * empty list that is not kept.
 */
package com.dranolor.toptodaytv.bean;

import java.util.ArrayList;
import java.util.List;

public class SeriesList {

    private List<NewSeriesInfoListBean> resources;

    public List<NewSeriesInfoListBean> getResources() {
        return resources==null?new ArrayList<NewSeriesInfoListBean>():resources;
    }

    public void setResources(List<NewSeriesInfoListBean> resources) {
        this.resources = resources;
    }
}
