/*
 * Callback a player screen implements to receive an int collection state.
 */
package com.dranolor.toptodaytv.activity.view;

public interface PlayerView {
    void isCollection(int isLike);
}
