/*
 * Records played audio in a per-user SQLite history and calls the like service for the player
 * screen. addHistoryRecord opens the user's database and loads every row through query. It then
 * inserts the current item through insert unless its path is already stored. addCollection sends a
 * like request and, on any non-null reply, calls isCollection, which fetches the like status and
 * passes it to the presenter. Failed network requests end silently without calling the presenter.
 */
package com.dranolor.toptodaytv.activity.model.imple;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dranolor.toptodaytv.activity.model.PlayerModel;
import com.dranolor.toptodaytv.activity.presenter.imple.PlayerPresenterImple;
import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.bean.LikeResource;
import com.dranolor.toptodaytv.bean.NewLikeBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.db.HistoryRecordSql;
import com.dranolor.toptodaytv.network.RequestNewApi;
import com.dranolor.toptodaytv.network.RequestService;
import com.dranolor.toptodaytv.utils.manager.RxManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerModelImple implements PlayerModel {
    /**
     * Whether the current item's path was found or inserted during this call; reset to false at
     * the start of each addHistoryRecord.
     */
    private boolean isAdd = false;
    /**
     * Handle opened by the latest addHistoryRecord and closed at the end of whichever branch that
     * call takes.
     */
    private SQLiteDatabase readableDatabase;
    private final PlayerPresenterImple playerPresenterImple;

    public PlayerModelImple(PlayerPresenterImple playerPresenterImple) {
        this.playerPresenterImple = playerPresenterImple;
    }


    @Override
    public void addHistoryRecord(Context context, String userId, ArrayList<AudioInfo> audioInfo, int position) {
        HistoryRecordSql historyRecordSql = new HistoryRecordSql(context, userId);
        readableDatabase = historyRecordSql.getReadableDatabase();
        isAdd = false;
        List<AudioInfo> records = query(readableDatabase, userId);
        if (records.size() == 0 && records != null) {
            if (audioInfo != null && audioInfo.size() > 0 && position < audioInfo.size()) {
                insert(readableDatabase, userId, audioInfo, position);
            }
            readableDatabase.close();
        } else if (records.size() > 0 && records != null) {
            for (int i = 0; i < records.size(); i++) {
                if (audioInfo != null && audioInfo.size() > 0 && position < audioInfo.size()) {
                    if (records.get(i).getPath().equals(audioInfo.get(position).getPath())) {
                        isAdd = true;
                    }
                }
            }
            if (audioInfo != null && audioInfo.size() > 0 && position < audioInfo.size() && !isAdd) {
                insert(readableDatabase, userId, audioInfo, position);
                isAdd = true;
            }

            readableDatabase.close();
        }
    }

    @Override
    public void addCollection(int type, String token, int type_id) {
        RequestNewApi requestNewApi = new RequestNewApi();
        RequestService requestService = requestNewApi.getRequestService();
        requestService.likeResource(type, token, type_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikeResource>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(LikeResource likeResource) {
                        if (likeResource != null) {
                            likeResource.isOk();
                            isCollection(type, token, type_id);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void isCollection(int type, String token, int type_id) {
        RequestNewApi requestNewApi = new RequestNewApi();
        RequestService requestService = requestNewApi.getRequestService();
        requestService.getLikeCountAndStatus(type, token, type_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<NewLikeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(ResponseWrap<NewLikeBean> newLikeBeanResponseWrap) {
                        if (newLikeBeanResponseWrap.getData() != null) {
                            int islike = newLikeBeanResponseWrap.getData().getIslike();
                            playerPresenterImple.isCollection(islike);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads every row and column of table "book" + userId into one AudioInfo per row. On an empty
     * table, moveToFirst leaves the cursor after the last row, so the loop is skipped and an empty
     * list is returned. Each single-entry map pairs column 2 (key) with column 1 (value). The
     * constructor therefore receives column 1, column 3, column 2, fixed literals, and column 4
     * parsed as an int. A non-numeric column 4 throws NumberFormatException.
     */
    public static List<AudioInfo> query(SQLiteDatabase db, String userId) {
        List<AudioInfo> records = new ArrayList<>();
        //查询获得游标
        Cursor cursor = db.query("book" + userId, null, null, null, null, null, null);
        //移动到第一条记录
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HashMap<String, String> map = new HashMap<>();
            map.put(cursor.getString(2), cursor.getString(1));
            for (Map.Entry<String, String> entry : map.entrySet()) {
                AudioInfo audioInfo = new AudioInfo(entry.getValue(), cursor.getString(3), entry.getKey(), "", "", "", "", "0", Integer.parseInt(cursor.getString(4)));
                records.add(audioInfo);
            }
            cursor.moveToNext();
        }
        cursor.close();
        return records;
    }

    /**
     * Writes name, path, imgUrl and bookId into the user's table. Name and path go through string
     * concatenation, so a null becomes the text "null". imgUrl and bookId are stored as given.
     */
    private void insert(SQLiteDatabase db, String userId, ArrayList<AudioInfo> audioInfo, int position) {
        ContentValues values = new ContentValues();
        values.put("name", audioInfo.get(position).getName() + "");//键-值对
        values.put("path", audioInfo.get(position).getPath() + "");
        values.put("imgUrl", audioInfo.get(position).getImgUrl());
        values.put("bookId", audioInfo.get(position).getBookId());
        db.insert("book" + userId, null, values);
    }
}
