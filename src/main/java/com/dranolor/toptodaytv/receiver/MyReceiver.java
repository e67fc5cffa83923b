/*
 * Reacts to the system broadcast that closes system dialogs. When the reason extra is the home
 * key, it clears the song table, stops the music service and records the home press in shared
 * preferences. It then finishes the activities and ends the process. Any other reason, recent apps
 * included, leaves everything running.
 */
package com.dranolor.toptodaytv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.db.SongListSql;
import com.dranolor.toptodaytv.service.MusicPlayerService;
import com.dranolor.toptodaytv.utils.LogUtils;
import com.dranolor.toptodaytv.utils.SysApplication;

/**
 * 广播接收者,接受  Activity Action About the System Dialog
 */

public class MyReceiver extends BroadcastReceiver {
    /**
     * Extra key under which the close-dialogs broadcast carries its reason; the two constants
     * below are the reason values compared against it.
     */
    private final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            if (reason != null) {
                if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                    // The data, service and preference steps run before System.exit because
                    // nothing after exit executes.
                    SongListSql songListSql = new SongListSql(context);
                    SQLiteDatabase database = songListSql.getReadableDatabase();
                    database.execSQL("delete from  song");
                    Intent serviceIntent = new Intent(context, MusicPlayerService.class);
                    context.stopService(serviceIntent);
                    SharedPreferencesHelper.put("homeKey", "homeKey");
                    // Setting "homeKey" while removing "index" and "current" leaves a marker that
                    // the home key ended the session, with no saved playback position.
                    SharedPreferencesHelper.remove("index");
                    SharedPreferencesHelper.remove("current");
                    LogUtils.d("按了Home键");
                    SysApplication.finishActivity();
                    System.exit(0);
                } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                }
            }
        }
    }
}
