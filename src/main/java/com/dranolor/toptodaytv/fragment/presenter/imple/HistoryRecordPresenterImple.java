/*
 * Presenter for the history record screen: getHistoryData asks the model for a user's records, and
 * the getData callback delivers the resulting audio list to the view's setData. It holds only the
 * final view and model references, the model being built from this presenter.
 */
package com.dranolor.toptodaytv.fragment.presenter.imple;

import android.content.Context;

import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.fragment.model.imple.HistoryRecordModelImple;
import com.dranolor.toptodaytv.fragment.presenter.HistoryRecordPresenter;
import com.dranolor.toptodaytv.fragment.view.HistoryRecordView;

import java.util.ArrayList;

public class HistoryRecordPresenterImple implements HistoryRecordPresenter {

    private final HistoryRecordView historyRecordView;
    private final HistoryRecordModelImple historyRecordModelImple;


    public HistoryRecordPresenterImple(HistoryRecordView historyRecordView) {
        this.historyRecordView = historyRecordView;
        historyRecordModelImple = new HistoryRecordModelImple(this);
    }

    /**
     * The context and userId are forwarded as given; a null or empty userId is not filtered here.
     */
    public void getHistoryData(Context context, String userId) {
        historyRecordModelImple.getData(context, userId);

    }

    /**
     * The list is handed over unchanged, so an empty or null list reaches the view as is.
     */
    @Override
    public void getData(ArrayList<AudioInfo> audioInfo) {
        historyRecordView.setData(audioInfo);
    }

}
