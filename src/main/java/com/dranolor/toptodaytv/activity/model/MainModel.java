/*
 * Declares the main screen's model-layer actions: login, bookshelf, membership and update dialogs,
 * plus a check that reports whether live broadcast is available.
 */
package com.dranolor.toptodaytv.activity.model;

import android.app.Activity;
import android.content.Context;

import com.dranolor.toptodaytv.base.BaseModel;

/**
 * Description : 主页M层
 */
public interface MainModel extends BaseModel {
    void loginDialog(Context context);

    void myBooksDialog(Context context);

    void memberDialog(Context context);

    void updateDialog(Activity activity);

    void isOpenBroadcast(Activity activity);
}
