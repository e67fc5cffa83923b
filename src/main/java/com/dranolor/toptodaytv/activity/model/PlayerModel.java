/*
 * Declares the player screen's model-layer actions: recording the played item in per-user history,
 * and adding or querying a like status keyed by type, token and type id.
 */
package com.dranolor.toptodaytv.activity.model;

import android.content.Context;

import com.dranolor.toptodaytv.base.BaseModel;
import com.dranolor.toptodaytv.bean.AudioInfo;

import java.util.ArrayList;

/**
 * Description : 音频播放界面M层
 */
public interface PlayerModel extends BaseModel {
    void addHistoryRecord(Context context, String userId, ArrayList<AudioInfo> audioInfo, int position);
    void addCollection(int type, String token, int type_id);
    void isCollection(int type, String token, int type_id);

}
