/*
 * Android service that exposes a Player to bound clients. onCreate fetches the Player singleton,
 * and onBind may load a playlist from the binding intent. onBind then returns a binder whose
 * getService gives back this service. Each PlayerBack method here forwards unchanged to that
 * Player, so playback state lives in the Player and not in the service. onStartCommand acts only
 * on the stop action, pausing playback and leaving the foreground state, and asks to be restarted
 * as sticky.
 */
package com.dranolor.toptodaytv.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dranolor.toptodaytv.bean.AudioInfo;

import java.util.ArrayList;

/**
 * 有声书播放服务
 */
public class MusicPlayerService extends Service implements PlayerBack {
    /**
     * Action strings for intents sent to onStartCommand; of these, only the stop action leads to
     * any work there.
     */
    private static final String ACTION_PLAY_FAST = "com.dranolor.toptodaytv.service.ACTION.PLAY_FAST"; //快进 Action
    private static final String ACTION_PLAY_SLOW = "com.dranolor.toptodaytv.service.ACTION.PLAY_SLOW"; //快退 Action
    private static final String ACTION_PLAY_TOGGLE = "com.dranolor.toptodaytv.service.ACTION.PLAY_TOGGLE"; //播放 Action
    private static final String ACTION_PLAY_LAST = "com.dranolor.toptodaytv.service.ACTION.PLAY_LAST"; // 上一首 Action
    private static final String ACTION_PLAY_NEXT = "com.dranolor.toptodaytv.service.ACTION.PLAY_NEXT";// 下一首 Action
    public static final String ACTION_STOP_SERVICE = "com.dranolor.toptodaytv.service.ACTION.STOP_SERVICE";// 停止服务 Action
    /**
     * Set in onCreate, so every forwarding method depends on onCreate having run first.
     */
    private Player mPlayer;
    /**
     * Returned from onBind; clients cast it to MusicControl and call getService to reach the
     * forwarding methods directly.
     */
    private Binder mBinder = new MusicControl();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_PLAY_TOGGLE.equals(action) || ACTION_PLAY_NEXT.equals(action) || ACTION_PLAY_LAST.equals(action)) {

            } else if (ACTION_STOP_SERVICE.equals(action)) {
                // togglePause toggles, so the isPlaying guard ensures a stop request only pauses and
                // never resumes.
                if (isPlaying()) {  //播放时点击播放那么就暂停
                    togglePause();//暂停
                }
                // stopForeground(true) also removes the notification, but the service keeps
                // running because stopSelf is not called.
                stopForeground(true);
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, and
        // onStartCommand may then receive a null intent, which the check above handles.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The playlist and start index arrive as extras, with the position as a string parsed by
        // Integer.parseInt, so "3" selects the fourth item. Both extras must be present; otherwise
        // the Player keeps whatever list and index it already had.
        ArrayList<AudioInfo> audioInfoList = intent.getParcelableArrayListExtra("audioInfo");
        String position = intent.getStringExtra("position");
        if (audioInfoList != null && !TextUtils.isEmpty(position)) {
            mPlayer.setAudioInfoList(audioInfoList, Integer.parseInt(position));
        }
        return mBinder;
    }

    /**
     * Lets bound clients get the service instance itself, so they can call the forwarding methods
     * without going through a separate interface.
     */
    public class MusicControl extends Binder {
        public MusicPlayerService getService() {
            return MusicPlayerService.this;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mPlayer = Player.getInstance(getApplicationContext());
    }


    @Override
    public Boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    @Override
    public void togglePause() {
        mPlayer.togglePause();
    }

    @Override
    public void rewind() {
        mPlayer.rewind();
    }

    @Override
    public void fastForward() {
        mPlayer.fastForward();
    }

    @Override
    public int getProgress() {
        return mPlayer.getProgress();
    }

    @Override
    public int getDuration() {
        return mPlayer.getDuration();
    }

    @Override
    public void setAudioInfoList(ArrayList<AudioInfo> audioInfoList, int position) {
        mPlayer.setAudioInfoList(audioInfoList, position);
    }

    @Override
    public void playAudio(SurfaceView surfaceView) {
        mPlayer.playAudio(surfaceView);
    }

    @Override
    public void releasePlayer() {
        mPlayer.releasePlayer();
    }

    @Override
    public void playNext(SurfaceView surfaceView) {
        mPlayer.playNext(surfaceView);
    }

    @Override
    public void playLast(SurfaceView surfaceView) {
        mPlayer.playLast(surfaceView);
    }

    @Override
    public boolean isMp3() {
        return mPlayer.isMp3();
    }

    @Override
    public Integer playerIndex() {
        return mPlayer.playerIndex();
    }

    @Override
    public void seekTo(SeekBar seekTo) {
        mPlayer.seekTo(seekTo);
    }

    @Override
    public void onCompletion(Activity context, ImageView bookImage, TextView bookName, SurfaceView surfaceView, RelativeLayout background, TextView progressTime, ImageView nextButton) {
        mPlayer.onCompletion(context, bookImage, bookName, surfaceView, background, progressTime, nextButton);
    }

    @Override
    public int typeId() {
        return mPlayer.typeId();
    }

    @Override
    public void stop() {
        mPlayer.stop();
    }

    @Override
    public void secondProgress() {
        mPlayer.secondProgress();
    }

    @Override
    public int getBufferPercentage() {
        return mPlayer.getBufferPercentage();
    }
}
