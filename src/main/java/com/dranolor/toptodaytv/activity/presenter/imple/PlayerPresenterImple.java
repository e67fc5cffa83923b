/*
 * Relays player actions to a model it creates itself: checking and adding a collection entry and
 * adding a history record. A collection state reaching isCollection is passed to the view
 * unchanged.
 */
package com.dranolor.toptodaytv.activity.presenter.imple;

import android.content.Context;

import com.dranolor.toptodaytv.activity.model.PlayerModel;
import com.dranolor.toptodaytv.activity.model.imple.PlayerModelImple;
import com.dranolor.toptodaytv.activity.presenter.PlayerPresenter;
import com.dranolor.toptodaytv.activity.view.PlayerView;
import com.dranolor.toptodaytv.base.BasePresenter;
import com.dranolor.toptodaytv.bean.AudioInfo;

import java.util.ArrayList;

public class PlayerPresenterImple extends BasePresenter<PlayerModelImple, PlayerView> implements PlayerPresenter {
    private final PlayerView playerView;
    /**
     * Typed as the PlayerModel interface although the constructor always builds a
     * PlayerModelImple.
     */
    private final PlayerModel playerModel;

    public PlayerPresenterImple(PlayerView playerView) {
        this.playerView = playerView;
        playerModel = new PlayerModelImple(this);
    }

    public void isLike(int type, String token, int typeId) {
        playerModel.isCollection(type, token, typeId);
    }

    public void addCollection(int type, String token, int typeId) {
        playerModel.addCollection(type, token, typeId);
    }

    /**
     * Passes the whole list with a position so the model can pick the item; position is not
     * range-checked here.
     */
    public void addHistoryRecord(Context context, String userId, ArrayList<AudioInfo> audioInfo, int position) {
        playerModel.addHistoryRecord(context, userId, audioInfo, position);
    }

    @Override
    public void isCollection(int isLike) {
        playerView.isCollection(isLike);
    }
}
