/*
 * Declares login and member dialog requests, each gated by a Boolean flag.
 */
package com.dranolor.toptodaytv.activity.presenter;

import android.content.Context;

public interface AudioDetailsPresenter {
    void loginDialog(Boolean isShowDialog,Context context);
    void memberDialog(Boolean isShowDialog,Context context);
}
