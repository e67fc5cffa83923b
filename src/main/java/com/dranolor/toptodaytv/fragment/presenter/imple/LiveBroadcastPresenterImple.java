/*
 * Presenter for the home broadcast data that starts a parameterless fetch on its model and relays
 * the wrapped home response to the view. The model is constructed from this presenter, and both
 * references are final, so each presenter has exactly one model for its lifetime.
 */
package com.dranolor.toptodaytv.fragment.presenter.imple;

import com.dranolor.toptodaytv.bean.NewHomeBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.fragment.model.imple.LiveBroadcastModelImple;
import com.dranolor.toptodaytv.fragment.presenter.LiveBroadcastPresenter;
import com.dranolor.toptodaytv.fragment.view.LiveBroadcastView;

public class LiveBroadcastPresenterImple implements LiveBroadcastPresenter {

    private final LiveBroadcastView liveBroadcastView;
    private final LiveBroadcastModelImple liveBroadcastModelImple;

    public LiveBroadcastPresenterImple(LiveBroadcastView liveBroadcastView) {
        this.liveBroadcastView = liveBroadcastView;
        liveBroadcastModelImple = new LiveBroadcastModelImple(this);
    }

    /**
     * Takes no arguments, so anything that selects which data is loaded must be decided inside the
     * model.
     */
    public void gainData() {
        liveBroadcastModelImple.showData();
    }

    /**
     * The interface method named showData lands on the view's gainData, passing the response
     * unchanged.
     */
    @Override
    public void showData(ResponseWrap<NewHomeBean> newHomeResponseWrap) {
        liveBroadcastView.gainData(newHomeResponseWrap);
    }
}
