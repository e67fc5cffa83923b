package com.dranolor.toptodaytv.activity.presenter.imple;

import android.content.Context;

import com.dranolor.toptodaytv.activity.model.PlayerModel;
import com.dranolor.toptodaytv.activity.model.imple.PlayerModelImple;
import com.dranolor.toptodaytv.activity.presenter.PlayerPresenter;
import com.dranolor.toptodaytv.activity.view.PlayerView;
import com.dranolor.toptodaytv.base.BasePresenter;
import com.dranolor.toptodaytv.bean.AudioInfo;

import java.util.ArrayList;

/**
 * Presenter for the player. Model calls go through the PlayerModel interface, and the collection
 * state reaches the view only via isCollection.
 */
public class PlayerPresenterImple extends BasePresenter<PlayerModelImple, PlayerView> implements PlayerPresenter {
    private final PlayerView playerView;
    private final PlayerModel playerModel;

    public PlayerPresenterImple(PlayerView playerView) {
        this.playerView = playerView;
        playerModel = new PlayerModelImple(this);
    }

    /**
     * Returns nothing. Any answer reaches the view only through isCollection.
     */
    public void isLike(int  track_id, String token, int track_type) {
        playerModel.isCollection( track_id,token,track_type);
    }

    public void addCollection(int  track_id, String token, int track_type) {
        playerModel.addCollection(track_id,token,track_type);
    }

    /**
     * tokenID holds the audio list despite its name. Arguments go to the model in the same order.
     */
    public void addHistoryRecord(Context context,String audio_info_id, ArrayList<AudioInfo> tokenID, int is_show) {
        playerModel.addHistoryRecord(context,audio_info_id,tokenID,is_show);
    }

    @Override
    public void isCollection(int isLike) {
        playerView.isCollection(isLike);
    }
}
