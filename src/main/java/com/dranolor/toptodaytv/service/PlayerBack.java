/*
 * Contract for driving playback, shared by Player and MusicPlayerService. It covers choosing the
 * playlist and index, starting, pausing, seeking and stepping between items, progress and buffer
 * queries, and completion handling. The service implements each method by delegating to a Player,
 * so callers can drive either one.
 */
package com.dranolor.toptodaytv.service;

import android.app.Activity;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dranolor.toptodaytv.bean.AudioInfo;

import java.util.ArrayList;

public interface PlayerBack {

    public Boolean isPlaying();

    public void togglePause();

    public void rewind();

    public void fastForward();

    public int getProgress();

    public int getDuration();

    /**
     * position indexes into audioInfoList and picks the item that the next playAudio call loads.
     */
    public void setAudioInfoList(ArrayList<AudioInfo> audioInfoList, int position);

    public void playAudio(final SurfaceView surfaceView);

    public void releasePlayer();

    public void playNext(final SurfaceView surfaceView);

    public void playLast(final SurfaceView surfaceView);

    public boolean isMp3();

    public Integer playerIndex();

    public void seekTo(SeekBar seekBar);

    public void onCompletion(final Activity context, ImageView bookImage, TextView bookName, SurfaceView surfaceView, RelativeLayout background, TextView progressTime, final ImageView nextButton);

    public void stop();

    public int typeId();

    void secondProgress();

    int getBufferPercentage();
}
