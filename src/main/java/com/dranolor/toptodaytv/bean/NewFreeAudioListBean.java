/*
 * Serializable holder for a list of NewFreeAudioBean; getFreeAudioList returns the stored list as
 * is, or null when unset.
 */
package com.dranolor.toptodaytv.bean;

import java.io.Serializable;
import java.util.List;

public class NewFreeAudioListBean implements Serializable{

    private List<NewFreeAudioBean> freeAudioList;

    public List<NewFreeAudioBean> getFreeAudioList() {
        return freeAudioList;
    }

    public void setFreeAudioList(List<NewFreeAudioBean> freeAudioList) {
        this.freeAudioList = freeAudioList;
    }
}
