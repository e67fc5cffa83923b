package com.dranolor.toptodaytv.activity.presenter;

import android.content.Context;

/**
 * Dialog requests. The implementation acts only when the flag is true.
 */
public interface AudioDetailsPresenter {
    void loginDialog(Boolean ishowDialog,Context context);
    void memberDialog(Boolean ishowDialog,Context context);
}
