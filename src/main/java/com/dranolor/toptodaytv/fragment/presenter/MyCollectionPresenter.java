/*
 * Callbacks that receive a list of collected audio items and a boolean connectivity result, both
 * passed to the view unchanged.
 */
package com.dranolor.toptodaytv.fragment.presenter;

import com.dranolor.toptodaytv.bean.AudioInfo;

import java.util.ArrayList;

public interface MyCollectionPresenter {

     void setData(ArrayList<AudioInfo> audioInfos);

     void isNetWork(boolean isNetWork);

}
