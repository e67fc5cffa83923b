/*
 * Callbacks that receive a page of audio items and a boolean connectivity result; the
 * implementation forwards each to its matching view method.
 */
package com.dranolor.toptodaytv.fragment.presenter;

import com.dranolor.toptodaytv.bean.AudioInfo;

import java.util.ArrayList;

public interface FreeAudioPresenter {
      void showData(ArrayList<AudioInfo> audioInfos);
      void isNetWorkConnection(boolean isNetWorkConnection);

}
