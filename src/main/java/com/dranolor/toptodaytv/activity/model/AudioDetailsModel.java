/*
 * Declares the login and membership dialog actions that the audio details screen's model layer
 * must provide.
 */
package com.dranolor.toptodaytv.activity.model;

import android.content.Context;

import com.dranolor.toptodaytv.base.BaseModel;

/**
 * Description : 音频详情界面M层
 */
public interface AudioDetailsModel extends BaseModel {
    void loginDialog(Context context);

    void memberDialog(Context context);
}
