/*
 * Delivers an AudioInfo list and a network-availability flag to the view.
 */
package com.dranolor.toptodaytv.fragment.view;

import com.dranolor.toptodaytv.bean.AudioInfo;

import java.util.ArrayList;

public interface MyCollectionView {

    void getData(ArrayList<AudioInfo> audioInfos);
    void isNetWork(boolean isNetWork);

}
