/*
 * One callback that hands a list of AudioInfo items to the view.
 */
package com.dranolor.toptodaytv.fragment.view;

import com.dranolor.toptodaytv.bean.AudioInfo;

import java.util.ArrayList;

public interface HistoryRecordView {

    void setData(ArrayList<AudioInfo> audioInfos);

}
