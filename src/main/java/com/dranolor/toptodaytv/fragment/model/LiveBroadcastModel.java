/*
 * Declares a single data load that takes no parameters.
 */
package com.dranolor.toptodaytv.fragment.model;

public interface LiveBroadcastModel {
    void showData();
}
