package com.dranolor.toptodaytv.fragment.model.imple;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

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
     * Reads the table "book" + userId the player writes, with its columns by index as
     * PlayerModelImple.query does, and hands the list on, empty too.
     */
    @Override
    public void getData(Context context, String userId) {
        ArrayList<AudioInfo> audioInfos = new ArrayList<>();
        SQLiteDatabase db = new HistoryRecordSql(context, userId).getReadableDatabase();
        Cursor cursor = db.query("book" + userId, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            audioInfos.add(new AudioInfo(cursor.getString(1), cursor.getString(3), cursor.getString(2),
                    "", "", "", "", "", Integer.parseInt(cursor.getString(4))));
        }
        cursor.close();
        historyRecordPresenter.getData(audioInfos);
    }
}
