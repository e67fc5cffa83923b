/*
 * Delivers an AudioInfo list and, separately, a network-connection flag to the view.
 */
package com.dranolor.toptodaytv.fragment.view;

import com.dranolor.toptodaytv.bean.AudioInfo;

import java.util.ArrayList;

public interface FreeAudioView {

    void showData(ArrayList<AudioInfo> audioInfos);
    void isNetWorkConnection(boolean isConnection);

}
