/*
 * Callback the main screen implements to receive the broadcast state.
 */
package com.dranolor.toptodaytv.activity.view;

public interface MainView {
    void isOpenBroadcast(boolean openBroadcast);
}
