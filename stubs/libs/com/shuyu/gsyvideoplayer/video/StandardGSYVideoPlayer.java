/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served by any registry here). A video
 * player and renderer is not rebuilt: this plain view hands the URL to android.media.MediaPlayer
 * and reports prepared or error to the callback.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final ImageView backButton;
    private StandardVideoAllCallBack callBack;
    private MediaPlayer mediaPlayer;
    private String url;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = new ImageView(context);
        addView(backButton);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        return true;
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** Full screen belongs to the player UI, which is not rebuilt: the view fills its layout. */
    public void setIfCurrentIsFullscreen(boolean fullscreen) {
    }

    public ImageView getBackButton() {
        return backButton;
    }

    /**
     * Starts preparing the stream; the outcome reaches the callback later on the main thread,
     * so a callback set right after this call still hears it.
     */
    public void startPlayLogic() {
        release();
        final String playUrl = url;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                if (callBack != null) {
                    callBack.onPrepared(playUrl);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                reportError(playUrl);
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(playUrl);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            post(new Runnable() {
                @Override
                public void run() {
                    reportError(playUrl);
                }
            });
        }
    }

    private void reportError(String playUrl) {
        if (callBack != null) {
            callBack.onPlayError(playUrl);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
