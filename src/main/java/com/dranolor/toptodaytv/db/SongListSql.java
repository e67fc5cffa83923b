/*
 * Opens song.db and creates its song table (autoincrement _id, name, path) the first time the file
 * is made; onUpgrade does nothing, so raising the version changes no schema.
 */
package com.dranolor.toptodaytv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saved song list (table song).
 */
public class SongListSql extends SQLiteOpenHelper {

    public SongListSql(Context context) {
        super(context, "song.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists song (_id integer primary key autoincrement, name text, path text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
