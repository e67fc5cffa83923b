/*
 * Holds a list of EveryBook resources; when none is set, the getter returns a fresh empty list
 * that is not stored.
 */
package com.dranolor.toptodaytv.bean;

import java.util.ArrayList;
import java.util.List;

public class SeriesDetail {

    private List<EveryBook> resources;

    public List<EveryBook> getResources() {
        return resources==null?new ArrayList<EveryBook>():resources;
    }

    public void setResources(List<EveryBook> resources) {
        this.resources = resources;
    }
}
