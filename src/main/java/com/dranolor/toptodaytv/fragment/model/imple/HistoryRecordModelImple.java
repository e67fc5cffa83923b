/*
 * Model of the history screen. getData runs on the calling thread: it opens a readable database
 * through HistoryRecordSql for the given user, queries it, and passes the rows to the presenter
 * before returning.
 */
package com.dranolor.toptodaytv.fragment.model.imple;

import android.content.Context;

import com.dranolor.toptodaytv.activity.model.imple.PlayerModelImple;
import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.db.HistoryRecordSql;
import com.dranolor.toptodaytv.fragment.model.HistoryRecordModel;
import com.dranolor.toptodaytv.fragment.presenter.HistoryRecordPresenter;

import java.util.ArrayList;

public class HistoryRecordModelImple implements HistoryRecordModel {
    private final HistoryRecordPresenter historyRecordPresenter;

    public HistoryRecordModelImple(HistoryRecordPresenter historyRecordPresenter) {
        this.historyRecordPresenter = historyRecordPresenter;
    }

    /**
     * Reads the table "book" + userId the player writes, with the player's own query, and hands
     * the list on, empty too.
     */
    @Override
    public void getData(Context context, String userId) {
        // new ArrayList copies whatever collection query returns, so the presenter always receives
        // a mutable ArrayList of its own.
        historyRecordPresenter.getData(new ArrayList<AudioInfo>(
                PlayerModelImple.query(new HistoryRecordSql(context, userId).getReadableDatabase(), userId)));
    }
}
