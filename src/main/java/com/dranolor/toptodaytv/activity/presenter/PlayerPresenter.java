/*
 * Declares the callback that carries a collection state as an int.
 */
package com.dranolor.toptodaytv.activity.presenter;

public interface PlayerPresenter {
    void isCollection(int isLike);
}
