/*
 * Declares the main screen's login check and broadcast-state callback.
 */
package com.dranolor.toptodaytv.activity.presenter;

import android.content.Context;

public interface MainPresenter {
    void isLogin(Boolean login, Context context);
    void isOpenBroadcast(boolean openBroadcast);
}
