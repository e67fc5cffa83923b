/*
 * Two callbacks, each passing a list of AudioInfo items to the implementing view.
 */
package com.dranolor.toptodaytv.fragment.view;

import com.dranolor.toptodaytv.bean.AudioInfo;

import java.util.ArrayList;

public interface EveryDayView {

    void showData(ArrayList<AudioInfo> audioInfos);

    void showEnterprise(ArrayList<AudioInfo> audioInfos);
}
