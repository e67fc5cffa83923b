/*
 * Two callbacks, each receiving a list of audio items: one for regular album data and one for
 * enterprise data, shown by separate view methods.
 */
package com.dranolor.toptodaytv.fragment.presenter;

import com.dranolor.toptodaytv.bean.AudioInfo;

import java.util.ArrayList;

public interface EveryDayPresenter {

     void getData(ArrayList<AudioInfo> audioInfos);

     void getEnterprise(ArrayList<AudioInfo> audioInfos);
}
