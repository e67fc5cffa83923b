/*
 * Presenter for free audio pages that forwards paging and connectivity requests to its model and
 * passes results to the view. The names are crossed: the request isNetWork(Context) starts a
 * check, while the callback isNetWorkConnection(boolean) carries its result. Both fields are final
 * and the model is created from this presenter in the constructor.
 */
package com.dranolor.toptodaytv.fragment.presenter.imple;

import android.content.Context;

import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.fragment.model.imple.FreeAudioModelImple;
import com.dranolor.toptodaytv.fragment.presenter.FreeAudioPresenter;
import com.dranolor.toptodaytv.fragment.view.FreeAudioView;

import java.util.ArrayList;

public class FreeAudioPresenterImple implements FreeAudioPresenter {

    private final FreeAudioView freeAudioView;
    private final FreeAudioModelImple freeAudioModelImple;

    public FreeAudioPresenterImple(FreeAudioView freeAudioView) {
        this.freeAudioView = freeAudioView;
        freeAudioModelImple = new FreeAudioModelImple(this);
    }
    /**
     * The page number and page size are sent unchanged; no bounds are enforced here.
     */
    public void getData(int mPage, int mPageSize) {
        freeAudioModelImple.showData(mPage,mPageSize);
    }
    public void isNetWork(Context context) {
       freeAudioModelImple. isNetWorkConnection(context);
    }

    @Override
    public void showData(ArrayList<AudioInfo> audioInfos) {
        freeAudioView.showData(audioInfos);

    }

    /**
     * Relays the boolean as is to the view; the presenter keeps no record of the last connectivity
     * state.
     */
    @Override
    public void isNetWorkConnection(boolean netWorkConnection) {
        freeAudioView.isNetWorkConnection(netWorkConnection);
    }
}
