/*
 * Single callback that receives the list of audio items for the history record and passes it to
 * the view.
 */
package com.dranolor.toptodaytv.fragment.presenter;

import com.dranolor.toptodaytv.bean.AudioInfo;

import java.util.ArrayList;

public interface HistoryRecordPresenter {
    void getData(ArrayList<AudioInfo> audioInfo);
}
