package com.dranolor.toptodaytv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The listening history of one user: table "book" + userId with the columns _id, name, path,
 * imgUrl, bookId, in that order (PlayerModelImple reads them by index).
 */
public class HistoryRecordSql extends SQLiteOpenHelper {
    private final String userId;

    public HistoryRecordSql(Context context, String userId) {
        super(context, "history.db", null, 1);
        this.userId = userId;
    }

    /**
     * Each user's table is made when the database is opened for that user, since the file may
     * already exist from another user.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            db.execSQL("create table if not exists book" + userId
                    + " (_id integer primary key autoincrement, name text, path text, imgUrl text, bookId text)");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
