/*
 * Wraps one MediaPlayer playing through a list of AudioInfo items and is shared through a lazily
 * created singleton. A caller sets the list and index with setAudioInfoList. Then playAudio,
 * playNext or playLast reset the player, load the item's path, attach a SurfaceView and prepare
 * asynchronously. Playback starts in onPrepared, which also sets isStartPlayer. onCompletion,
 * seekTo and secondProgress install listeners on the current MediaPlayer, so they must be called
 * again once stop or releasePlayer has discarded it. isPlaying, getProgress and getDuration catch
 * exceptions and return false or zero when the player is unusable.
 */
package com.dranolor.toptodaytv.service;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.utils.GlideLoadUtils;
import com.dranolor.toptodaytv.utils.LogUtils;
import com.dranolor.toptodaytv.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;

public class Player implements PlayerBack {
    /**
     * Set false at the start of playAudio, playNext and playLast and true in onPrepared; the
     * completion listener advances only when it is true.
     */
    private boolean isStartPlayer = false;
    private MediaPlayer mediaPlayer;
    /**
     * Index into audioInfos of the current item; setAudioInfoList sets it, and playNext and
     * playLast move it only while it stays inside the list.
     */
    private int playerIndex;
    /**
     * Last percentage reported by the buffering listener that secondProgress installs; it keeps
     * its old value until that listener fires again.
     */
    private int mCurrentBufferPercentage;
    private ArrayList<AudioInfo> audioInfos;
    private final Context context;
    /**
     * Rewind and fast forward step in milliseconds, so 15000 is a 15 second jump.
     */
    private static final int BACK_TIME = 15000;
    private static final int GO_TIME = 15000;
    /**
     * 获取文件后缀
     */
    private String suffix = "";
    /**
     * The surface callback last added, removed before the next one is added.
     */
    private SurfaceHolder.Callback surfaceCallback;

    public Player(Context context) {
        mediaPlayer = new MediaPlayer();
        audioInfos = new ArrayList<>();
        this.context = context;
    }

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed Player
     * to other threads.
     */
    private static volatile Player sInstance;

    /**
     * The first caller's context is kept until releasePlayer clears the singleton, and contexts
     * passed by later calls are ignored; MusicPlayerService passes the application context.
     */
    public static Player getInstance(Context context) {
        if (sInstance == null) {
            synchronized (Player.class) {
                if (sInstance == null) {
                    sInstance = new Player(context);
                }
            }
        }
        return sInstance;
    }

    @Override
    public Boolean isPlaying() {
        // mediaPlayer is null after stop or releasePlayer, and MediaPlayer.isPlaying can throw in
        // some states; the catch turns either case into false.
        Boolean playing = false;
        try {
            playing = mediaPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playing;
    }

    //如果正在播放 就暂停，否则继续
    @Override
    public void togglePause() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
    }

    //快退
    @Override
    public void rewind() {
        if (mediaPlayer != null) {
            int position = mediaPlayer.getCurrentPosition();
            // Example: at 20000 ms it seeks to 5000; at 15000 ms or less nothing happens.
            if (position > BACK_TIME) {
                position = position - BACK_TIME;
                mediaPlayer.seekTo(position);
            }
        }
    }

    //快进
    @Override
    public void fastForward() {
        if (mediaPlayer != null) {
            int position = mediaPlayer.getCurrentPosition();
            // Example: on a 60000 ms item, from 40000 it seeks to 55000, but from 50000 the target
            // 65000 would pass the end, so nothing happens.
            if (position + GO_TIME < mediaPlayer.getDuration()) {
                position = position + GO_TIME;
                mediaPlayer.seekTo(position);
            }
        }
    }

    //获取进度
    @Override
    public int getProgress() {
        int currentPosition = 0;
        try {
            currentPosition = mediaPlayer.getCurrentPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentPosition;
    }

    @Override
    public int getDuration() {
        int duration = 0;
        try {
            duration = mediaPlayer.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    @Override
    public void setAudioInfoList(ArrayList<AudioInfo> audioInfoList, int position) {
        if (audioInfoList == null) {
            audioInfoList = new ArrayList<>();
        } else {
            this.audioInfos = audioInfoList;
        }
        playerIndex = position;
    }

    @Override
    public void playAudio(final SurfaceView surfaceView) {
        LogUtils.d(audioInfos + "   " + playerIndex);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // Cleared so the completion listener does not advance until this item's onPrepared has
        // run.
        isStartPlayer = false;
        try {
            // reset returns the player to the idle state that setDataSource requires, whether the
            // previous item was playing, finished or had failed.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioInfos.get(playerIndex).getPath());
            attachDisplay(surfaceView);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    isStartPlayer = true;
                }
            });
        } catch (IOException e) {
            // On failure the player is released and the singleton cleared, so the next playAudio
            // builds a new MediaPlayer.
            e.printStackTrace();
            LogUtils.d(e.toString() + "");
            releasePlayer();
        }

    }

    /**
     * Attaches the display now if the surface exists (reset drops it, and an existing surface fires
     * no surfaceCreated), else once it is created. Each call replaces the previous callback on the
     * holder.
     */
    private void attachDisplay(final SurfaceView surfaceView) {
        Surface surface = surfaceView.getHolder().getSurface();
        if (surface != null && surface.isValid()) {
            mediaPlayer.setDisplay(surfaceView.getHolder());
        }
        surfaceView.getHolder().removeCallback(surfaceCallback);
        surfaceView.getHolder().addCallback(surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(surfaceView.getHolder());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    @Override
    public void releasePlayer() {
        if (mediaPlayer != null) {
            // reset brings the player to idle before release; a released MediaPlayer cannot be
            // reused, which is why the field is nulled.
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        mediaPlayer = null;
        // Clearing sInstance makes getInstance create a fresh Player. Holders of this instance
        // keep one with a null mediaPlayer, which playAudio recreates.
        sInstance = null;
    }

    @Override
    public void playNext(final SurfaceView surfaceView) {
        isStartPlayer = false;
        if (audioInfos != null) {
            if (mediaPlayer != null) {
                // Example: with 5 items at index 3 it moves to 4; at index 4 it shows the
                // last-item toast and stays put.
                if (audioInfos.size() - 1 > playerIndex) {
                    playerIndex++;
                    mediaPlayer.reset();
                    try {
                        LogUtils.d(playerIndex + "   " + audioInfos.get(playerIndex).getPath());
                        mediaPlayer.setDataSource(audioInfos.get(playerIndex).getPath());
                        attachDisplay(surfaceView);
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                                isStartPlayer = true;
                            }
                        });
                    } catch (IOException e) {
                        // The index has already moved by this point, so after a failure it points
                        // at the item that failed to load.
                        e.printStackTrace();
                    }
                } else if (audioInfos.size() - 1 == playerIndex) {
                    ToastUtils.showShortToast(context, "这是最后一首!");
                }
            }
        }
    }

    @Override
    public void playLast(final SurfaceView surfaceView) {
        isStartPlayer = false;
        if (audioInfos != null) {
            if (mediaPlayer != null) {
                // Example: from index 2 it steps to 1; at index 0 the first-item toast is shown
                // instead.
                if (playerIndex > 0 && playerIndex < audioInfos.size()) {
                    playerIndex--;
                    mediaPlayer.reset();
                    try {
                        LogUtils.d(audioInfos.get(playerIndex).getPath());
                        mediaPlayer.setDataSource(audioInfos.get(playerIndex).getPath());
                        attachDisplay(surfaceView);
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                                isStartPlayer = true;
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (playerIndex == 0) {
                    ToastUtils.showShortToast(context, "这是第一首!");
                }
            }
        }
    }

    @Override
    public boolean isMp3() {
        if (audioInfos != null) {
            // Takes the last three characters of the current path, so "a.mp3" gives "mp3".
            // suffix keeps its previous value for paths of 3 chars or fewer, and true is
            // returned when no suffix was ever read.
            if (audioInfos.get(playerIndex).getPath().length() > 3) {
                suffix = audioInfos.get(playerIndex).getPath().substring(audioInfos.get(playerIndex).getPath().length() - 3, audioInfos.get(playerIndex).getPath().length());
            }
            if (!TextUtils.isEmpty(suffix)) {
                return suffix.equals("mp3");
            }
        }
        return true;
    }

    @Override
    public Integer playerIndex() {
        return playerIndex;
    }

    /**
     * seekBar事件
     */
    @Override
    public void seekTo(final SeekBar seekBar) {
        // Installs a listener rather than seeking now, so it must be called with the seek bar
        // before any drag takes effect.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek, so progress that code sets to show position causes no
                // seek. Example: with max 100, progress 25 and a 200000 ms duration, it seeks to
                // 50000; the long cast keeps the product from overflowing int.
                if (fromUser && mediaPlayer != null) {
                    // Seek bar progress is a share of the seek bar's max, so it seeks to that share
                    // of the duration.
                    mediaPlayer.seekTo((int) ((long) mediaPlayer.getDuration() * progress / seekBar.getMax()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * 播放完成的回调
     */
    @Override
    public void onCompletion(final Activity context, ImageView bookImage, TextView bookName, final SurfaceView surfaceView, RelativeLayout background, TextView progressTime, final ImageView nextButton) {
        //播放完成
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Auto-advance works by clicking the next button, and only after onPrepared ran
                // for the current item.
                if (isStartPlayer) {
                    if (audioInfos != null){
                        nextButton.performClick();
                    }
                }
            }

        });
    }

    @Override
    public int typeId() {
        // Returns the current item's book id, or 0 when the list is null or empty.
        int id = 0;
        if (audioInfos != null) {
            if (audioInfos.size() != 0) {
                id = audioInfos.get(playerIndex).getBookId();
            }
        }
        return id;
    }

    @Override
    public void stop() {
        // The player is released and nulled here. playAudio makes a new one, while playNext
        // and playLast do nothing until then.
        if (mediaPlayer != null) {
            // Only the MediaPlayer is discarded; the list, index and singleton are kept.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void secondProgress() {
        //缓冲更新监听
        if (mediaPlayer == null) {
            return;
        }
        // The percentage is stored rather than returned, and getBufferPercentage reads it.
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                mCurrentBufferPercentage = percent;
            }
        });
    }

    @Override
    public int getBufferPercentage() {
        // Example: after the listener reports 40 it returns 40, but once the player is stopped or
        // released it returns 0 even though the field still holds 40.
        if (mediaPlayer != null) {
            return mCurrentBufferPercentage;
        }
        return 0;
    }

    /**
     * When isNetWork is true, loads the current item's image through GlideLoadUtils into both the
     * layout background and imageView, the latter with book_default_bg passed as well, and shows
     * the item's name. When false, nothing changes.
     */
    public void changeImg(Boolean isNetWork, final Activity context, ImageView imageView, TextView textView, final RelativeLayout relativeLayout) {
        if (isNetWork) {
            // A SimpleTarget receives the loaded drawable so it can be set as the layout's
            // background.
            SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    relativeLayout.setBackground(resource);
                }
            };
            GlideLoadUtils.getInstance().glideLoad(context, audioInfos.get(playerIndex).getImgUrl(), simpleTarget);
            GlideLoadUtils.getInstance().glideLoad(context, audioInfos.get(playerIndex).getImgUrl(), imageView, R.drawable.book_default_bg);
            textView.setText(audioInfos.get(playerIndex).getName());
        }
    }




    /**
     * 获取文件后缀
     */
    public boolean isNextMp3() {
        // Same suffix test as isMp3 but on the item after the current one, sharing the suffix
        // field with it. A next item must exist; the index is not checked. Example: a next path
        // "x.mp4" gives "mp4" and false.
        if (audioInfos != null) {
            if (audioInfos.get(playerIndex + 1).getPath().length() > 3) {
                suffix = audioInfos.get(playerIndex + 1).getPath().substring(audioInfos.get(playerIndex + 1).getPath().length() - 3, audioInfos.get(playerIndex + 1).getPath().length());
            }
            if (!TextUtils.isEmpty(suffix)) {
                return suffix.equals("mp3");
            }
        }
        return true;
    }

}
