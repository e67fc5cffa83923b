/*
 * Plays a list of audio or video items through a bound MusicPlayerService and mirrors its state on
 * a TV-style screen driven by D-pad focus. onCreate reads the list and start position from the
 * launching intent, or from preferences saved by onDestroy, then starts and binds the service.
 * Once MyConn receives the binder, it hands the list to the service, picks the cover or video
 * layout and starts playback. A self-rescheduling runnable polls the service to refresh the seek
 * bar and time labels. Clicks and keys go to the service through the shared music reference, which
 * stays null until the binding completes.
 */
package com.dranolor.toptodaytv.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.activity.model.PlayerModel;
import com.dranolor.toptodaytv.activity.presenter.imple.PlayerPresenterImple;
import com.dranolor.toptodaytv.activity.view.PlayerView;
import com.dranolor.toptodaytv.base.BaseActivity;
import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.bridge.EffectNoDrawBridge;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.service.MusicPlayerService;
import com.dranolor.toptodaytv.utils.GlideLoadUtils;
import com.dranolor.toptodaytv.utils.LogUtils;
import com.dranolor.toptodaytv.utils.SysApplication;
import com.dranolor.toptodaytv.utils.ToastUtils;
import com.dranolor.toptodaytv.weight.MainUpView;
import com.dranolor.toptodaytv.weight.OpenTabHost;
import com.dranolor.toptodaytv.weight.TextViewWithTTF;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class PlayerActivity extends BaseActivity<PlayerPresenterImple, PlayerModel> implements PlayerView {


    @BindView(R.id.bt_change)
    ImageView btChange;
    @BindView(R.id.sv_video)
    SurfaceView svVideo;
    @BindView(R.id.mainUpView1)
    MainUpView mainUpView1;
    @BindView(R.id.iv_player_state)
    ImageView ivPlayerState;
    @BindView(R.id.iv_player_next_music)
    ImageView ivPlayerNextMusic;
    @BindView(R.id.iv_player_last_music)
    Button ivPlayerLastMusic;
    @BindView(R.id.iv_player_collection_music)
    ImageView ivPlayerCollectionMusic;
    @BindView(R.id.tv_player_progress_time)
    TextView tvPlayerProgressTime;
    @BindView(R.id.sb_player_progress)
    SeekBar sbPlayerProgress;
    @BindView(R.id.tv_player_progress_all_time)
    TextView tvPlayerProgressAllTime;
    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;
    @BindView(R.id.iv_player_back_progress)
    ImageView ivPlayerBackProgress;
    @BindView(R.id.iv_player_speed_progress)
    ImageView ivPlayerSpeedProgress;
    @BindView(R.id.tv_player_bookname_img)
    TextView tvPlayerBooknameImg;
    @BindView(R.id.iv_player_bookname_img)
    ImageView ivPlayerBooknameImg;
    @BindView(R.id.ll_play_activity_bg)
    RelativeLayout llPlayActivityBg;
    @BindView(R.id.ll_bookImage)
    RelativeLayout llBookImage;
    /**
     * Created once in initControl and reused for bindService and for unbindService in onDestroy.
     */
    private MyConn conn;
    /**
     * Binder handle set on the first onServiceConnected; every handler checks it for null because
     * clicks, keys and ticks can arrive before the service is bound.
     */
    private MusicPlayerService.MusicControl music;
    /**
     * Local copy of the current item index, seeded from position in initView and moved by the next
     * and previous buttons to drive the cover and history records. The service keeps its own index
     * (playerIndex), so the two can differ.
     */
    public int bookIndex = 0;
    private ArrayList<AudioInfo> audioInfo;
    /**
     * Path of the item that was playing when the activity was last destroyed; an empty string when
     * nothing was saved.
     */
    private String current;
    private SQLiteDatabase readableDatabase;
    private String userId;
    private String token;
    /**
     * Start index from the intent extra or saved preference; 0 when neither is present.
     */
    private int position;
    private PlayerPresenterImple playerPresenterImple;
    /**
     * Created in a field initializer, so it is bound to the thread that builds the activity, and
     * both the progress runnable and onCreate post to it.
     */
    public Handler handler = new Handler();
    private DisplayMetrics displayMetrics;
    EffectNoDrawBridge mEffectNoDrawBridge;
    View mNewFocus;
    View mOldView;
    OpenTabHost mOpenTabHost;
    /**
     * True while the video fills the screen after bt_change; the back, next and D-pad handlers
     * branch on it.
     */
    private boolean isFull;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        ButterKnife.bind(this);
        if (!SysApplication.activityList.contains(this)) {
            SysApplication.addActivity(this);
        }
        initData();

        LogUtils.d("" + audioInfo);
        initControl();

        initView();

        initMoveBridge();
        initFocus();
        handler.postDelayed(runnable, 500);
    }

    private void initFocus() {
        // The listener is registered on the whole view tree; ivPlayerLastMusic only supplies its
        // tree observer.
        ivPlayerLastMusic.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                // TextViewWithTTF views and loss of focus take the else branch, which drops the
                // stored views and calls setUnFocusView on mainUpView1 instead of moving it.
                if (newFocus != null && !(newFocus instanceof TextViewWithTTF)) {
                    mEffectNoDrawBridge.setVisibleWidget(false);
                    mNewFocus = newFocus;
                    mOldView = oldFocus;
                    mainUpView1.setFocusView(newFocus, oldFocus, 1.0f);
                    // bringToFront lets the focused view draw above its siblings.
                    newFocus.bringToFront();
                } else {
                    mNewFocus = null;
                    mOldView = null;
                    mainUpView1.setUnFocusView(oldFocus);
                    mEffectNoDrawBridge.setVisibleWidget(true);
                }
            }
        });
    }

    private void initView() {
        // Must run after initData, otherwise bookIndex would copy the default 0.
        bookIndex = position;
    }

    private void initControl() {
        // Reuses the launching intent and retargets it with setClass, so its other extras also
        // reach the service.
        Intent intent = getIntent();
        intent.putParcelableArrayListExtra("audioInfo", audioInfo);
        // position is sent as a String, matching the form initData reads back with getStringExtra.
        intent.putExtra("position", position + "");
        intent.setClass(getApplicationContext(), MusicPlayerService.class);
        // Starting before binding keeps the service running after unbindService in onDestroy.
        startService(intent);
        if (conn == null) {
            conn = new MyConn();
        }
        bindService(intent, conn, BIND_AUTO_CREATE);
    }


    private void initData() {
        //获取数据
        String index = getIntent().getStringExtra("position");
        // A non-numeric value makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(index)) {
            position = Integer.parseInt(index);
            LogUtils.d(position + "  1");
        }
        audioInfo = getIntent().getParcelableArrayListExtra("audioInfo");
        current = (String) SharedPreferencesHelper.get("current", "");
        userId = (String) SharedPreferencesHelper.get("userId", "");
        token = (String) SharedPreferencesHelper.get("token", "");
        playerPresenterImple = new PlayerPresenterImple(this);
        // No list in the intent means a relaunch: the list and index written in onDestroy are
        // restored. An empty jsonStr makes Gson return null, so audioInfo can still be null
        // afterwards.
        if (audioInfo == null) {
            //获取数据
            String jsonStr = (String) SharedPreferencesHelper.get("jsonStr", "");
            Gson gson = new Gson();
            audioInfo = gson.fromJson(jsonStr, new TypeToken<ArrayList<AudioInfo>>() {
            }.getType());
            String savedIndex = (String) SharedPreferencesHelper.get("index", "");
            if (!TextUtils.isEmpty(savedIndex)) {
                position = Integer.parseInt(savedIndex);
                LogUtils.d(position + "   2");
            }
        } else {
            //清楚本地位置
            SharedPreferencesHelper.remove("jsonStr");
            SharedPreferencesHelper.remove("index");
        }

        LogUtils.d("audioInfo:  " + audioInfo + "   position:  " + position);
    }

    @OnClick({R.id.iv_player_state, R.id.iv_player_next_music, R.id.iv_player_last_music, R.id.iv_player_collection_music, R.id.iv_player_back_progress, R.id.iv_player_speed_progress, R.id.bt_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_player_state:
                if (music != null) {
                    // The icon is picked from isPlaying as read after togglePause. While playing it
                    // shows selector_player_iv_state.
                    music.getService().togglePause();
                    if (music.getService().isPlaying()) {
                        ivPlayerState.setBackgroundResource(R.drawable.selector_player_iv_state);
                    } else {
                        ivPlayerState.setBackgroundResource(R.drawable.selector_player_iv_state_ing);
                    }

                }
                break;
            case R.id.iv_player_next_music:
                // Leaves the full-screen focus mode: makes the controls focusable again and puts
                // focus on ivPlayerLastMusic. The enlarged layout sizes are left unchanged here.
                if (isFull) {
                    mEffectNoDrawBridge.setVisibleWidget(true);
                    btChange.setFocusable(true);
                    ivPlayerState.setFocusable(true);
                    ivPlayerNextMusic.setFocusable(true);
                    ivPlayerLastMusic.setFocusable(true);
                    ivPlayerBackProgress.setFocusable(true);
                    ivPlayerSpeedProgress.setFocusable(true);
                    ivPlayerCollectionMusic.setFocusable(true);
                    ivPlayerLastMusic.requestFocusFromTouch();
                }
                if (music != null) {
                    if (audioInfo != null) {
                        // bookIndex stops at the last item, but playNext is still called below.
                        if (bookIndex < audioInfo.size() - 1) {
                            bookIndex++;
                            setBookInfo(bookIndex);
                            playerPresenterImple.addHistoryRecord(this, userId, audioInfo, bookIndex);
                        }
                    }
                    mEffectNoDrawBridge.setVisibleWidget(true);
                    // Labels reset to 00:00 until the next progress tick reads the new item's
                    // duration.
                    tvPlayerProgressAllTime.setText("00:00");
                    tvPlayerProgressTime.setText("00:00");
                    music.getService().playNext(svVideo);
                    // isMp3 is read after playNext, so the layout follows the newly selected item:
                    // cover image for audio, video area and the full-screen button otherwise.
                    // isFull is cleared only for audio.
                    if (music.getService().isMp3()) {
                        isFull = false;
                        llBookImage.setVisibility(View.VISIBLE);
                        videoLayout.setVisibility(View.GONE);
                        btChange.setVisibility(View.GONE);
                    } else {
                        llBookImage.setVisibility(View.GONE);
                        videoLayout.setVisibility(View.VISIBLE);
                        btChange.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.iv_player_last_music:
                if (music != null) {

                    // bookIndex does not go below 0, and playLast is called either way.
                    if (bookIndex > 0) {
                        bookIndex--;
                        setBookInfo(bookIndex);
                        playerPresenterImple.addHistoryRecord(this, userId, audioInfo, bookIndex);
                    }

                    mEffectNoDrawBridge.setVisibleWidget(true);
                    tvPlayerProgressAllTime.setText("00:00");
                    tvPlayerProgressTime.setText("00:00");
                    music.getService().playLast(svVideo);

                    if (music.getService().isMp3()) {
                        llBookImage.setVisibility(View.VISIBLE);
                        videoLayout.setVisibility(View.GONE);
                        btChange.setVisibility(View.GONE);
                    } else {
                        llBookImage.setVisibility(View.GONE);
                        videoLayout.setVisibility(View.VISIBLE);
                        btChange.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.iv_player_collection_music:
                if (!TextUtils.isEmpty(token)) {
                    if (music != null) {
                        // Adds the current item to the collection, then asks again whether it is
                        // liked; the answer arrives through isCollection.
                        playerPresenterImple.addCollection(0, token, music.getService().typeId());
                        playerPresenterImple.isLike(0, token, music.getService().typeId());
                    }
                } else {
                    ToastUtils.showShortToast(PlayerActivity.this, "请您登录后再收藏!");
                }
                break;
            case R.id.iv_player_back_progress:
                if (music != null) {
                    music.getService().rewind();
                }
                break;
            case R.id.iv_player_speed_progress:
                if (music != null) {
                    music.getService().fastForward();
                }
                break;
            case R.id.bt_change:
                // Full-screen mode makes every control unfocusable, so D-pad and Enter presses
                // reach onKeyDown's full-screen branches instead of moving focus between buttons.
                isFull = true;
                btChange.setFocusable(false);
                ivPlayerState.setFocusable(false);
                ivPlayerNextMusic.setFocusable(false);
                ivPlayerLastMusic.setFocusable(false);
                ivPlayerBackProgress.setFocusable(false);
                ivPlayerSpeedProgress.setFocusable(false);
                ivPlayerCollectionMusic.setFocusable(false);
                displayMetrics = getResources().getDisplayMetrics();
                // The casts require videoLayout to sit in a LinearLayout and svVideo in a
                // RelativeLayout; another parent type throws ClassCastException.
                LinearLayout.LayoutParams videoLayoutParams = (LinearLayout.LayoutParams) videoLayout.getLayoutParams();
                RelativeLayout.LayoutParams surfaceParams = (RelativeLayout.LayoutParams) svVideo.getLayoutParams();
                // Both the container and the surface are sized to the display in pixels, e.g. 1920
                // by 1080 on a 1080p screen.
                videoLayoutParams.height = displayMetrics.heightPixels;
                videoLayoutParams.width = displayMetrics.widthPixels;
                videoLayout.setLayoutParams(videoLayoutParams);

                surfaceParams.height = videoLayoutParams.height;
                surfaceParams.width = videoLayoutParams.width;
                svVideo.setLayoutParams(surfaceParams);
                break;
        }
    }

    /**
     * 设置封面
     *
     * @param index
     */
    public void setBookInfo(int index) {
        // index must be within audioInfo's bounds or get throws IndexOutOfBoundsException.
        if (audioInfo != null) {
            // The same image URL is loaded twice: once into the cover ImageView with
            // book_default_bg as the placeholder, and once into a SimpleTarget that sets it as the
            // whole page background.
            GlideLoadUtils.getInstance().glideLoad(this, audioInfo.get(index).getImgUrl(), ivPlayerBooknameImg, R.drawable.book_default_bg);

            SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    llPlayActivityBg.setBackground(resource);
                }
            };
            GlideLoadUtils.getInstance().glideLoad(this, audioInfo.get(index).getImgUrl(), simpleTarget);
            tvPlayerBooknameImg.setText(audioInfo.get(index).getName());

        }
    }

    @Override
    public void isCollection(int isLike) {
        // Only 1 and 0 change the icon; any other value leaves the current one.
        if (isLike == 1) {
            ivPlayerCollectionMusic.setBackgroundResource(R.drawable.ic_star_red);
        } else if (isLike == 0) {
            ivPlayerCollectionMusic.setBackgroundResource(R.drawable.selector_collection_music_btn_state);
        }
    }

    private void initMoveBridge() {
        float density = getResources().getDisplayMetrics().density;
        mainUpView1 = findViewById(R.id.mainUpView1);
        mEffectNoDrawBridge = new EffectNoDrawBridge();
        mainUpView1.setEffectBridge(mEffectNoDrawBridge);
        mEffectNoDrawBridge.setUpRectResource(R.drawable.white_light_10);
        // Padding values come from dimension resources in pixels and are then multiplied again by
        // density, e.g. a 10 px dimension at density 1.5 becomes 15.
        RectF rectF = new RectF(getDimension(R.dimen.w_10) * density,
                getDimension(R.dimen.h_6) * density, getDimension(R.dimen.w_5) * density,
                getDimension(R.dimen.h_6) * density);
        mEffectNoDrawBridge.setDrawUpRectPadding(rectF);
    }

    private float getDimension(int id) {
        return getResources().getDimension(id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the screen directly for audio or before the service is bound. For video
            // it first leaves full-screen mode and only closes on a second press.
            if (music == null || music.getService().isMp3()) {
                finish();
            } else {
                if (isFull) {
                    mEffectNoDrawBridge.setVisibleWidget(true);
                    btChange.setFocusable(true);
                    ivPlayerState.setFocusable(true);
                    ivPlayerNextMusic.setFocusable(true);
                    ivPlayerLastMusic.setFocusable(true);
                    ivPlayerBackProgress.setFocusable(true);
                    ivPlayerSpeedProgress.setFocusable(true);
                    ivPlayerCollectionMusic.setFocusable(true);
                    ivPlayerLastMusic.requestFocusFromTouch();

                    LinearLayout.LayoutParams videoLayoutParams = (LinearLayout.LayoutParams) videoLayout.getLayoutParams();
                    RelativeLayout.LayoutParams surfaceParams = (RelativeLayout.LayoutParams) svVideo.getLayoutParams();
                    // Restores fixed pixel sizes: 2000 by 600 for the container and 1000 by 500
                    // for the surface.
                    videoLayoutParams.height = 600;
                    videoLayoutParams.width = 2000;
                    videoLayout.setLayoutParams(videoLayoutParams);

                    surfaceParams.height = 500;
                    surfaceParams.width = 1000;
                    svVideo.setLayoutParams(surfaceParams);

                    isFull = false;
                } else {
                    finish();
                }
            }
            // Returning true consumes Back, so the default handler does not finish the activity a
            // second time.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (music != null && !music.getService().isMp3()) {
                if (isFull) {
                    music.getService().rewind();
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (music != null && !music.getService().isMp3()) {
                if (isFull) {
                    music.getService().fastForward();
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (music != null && !music.getService().isMp3()) {
                if (isFull) {
                    ivPlayerState.performClick();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // conn is always non-null here because initControl creates it in onCreate.
        SysApplication.activityList.remove(this);
        unbindService(conn);
        // Removing the callback ends the 100 ms polling loop, which would otherwise keep posting
        // itself after the activity is gone.
        handler.removeCallbacks(runnable);
        if (audioInfo != null) {
            if (music != null) {
                // Saves the path, index and full list so initData can resume from them on a launch
                // without extras. The service's playerIndex is used, not bookIndex.
                SharedPreferencesHelper.put("current", audioInfo.get(music.getService().playerIndex()).getPath());
                SharedPreferencesHelper.put("index", "" + music.getService().playerIndex());

                Gson gson = new Gson();
                String jsonStr = gson.toJson(audioInfo);
                SharedPreferencesHelper.put("jsonStr", jsonStr);
                // For video the saved path is removed and playback stopped, so only audio keeps
                // playing in the background and is recognised as current on return.
                if (!music.getService().isMp3()) {
                    SharedPreferencesHelper.remove("current");
                    music.getService().stop();
                }
            }
        }

    }

    /**
     * 实现服务链接
     */
    private class MyConn implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // The binder is assigned only on the first connection; later connections keep the
            // earlier handle.
            if (music == null) {
                music = (MusicPlayerService.MusicControl) service;
            }
            SharedPreferencesHelper.remove("homeKey");
            if (audioInfo != null) {
                // The list and start index are handed over before any isMp3 or playAudio call, so
                // those calls answer for the item at position.
                music.getService().setAudioInfoList(audioInfo, position);
                if (!TextUtils.isEmpty(current)) {
                    // Returning to the item that is still playing: audio is left running and only
                    // the play icon is synced with isPlaying. Video is restarted on the new
                    // svVideo because the surface belongs to this activity instance.
                    if (current.equals(audioInfo.get(position).getPath())) {
                        if (music.getService().isPlaying()) {
                            ivPlayerState.setBackgroundResource(R.drawable.selector_player_iv_state);
                        } else {
                            ivPlayerState.setBackgroundResource(R.drawable.selector_player_iv_state_ing);
                        }
                        if (!music.getService().isMp3()) {
                            music.getService().playAudio(svVideo);
                        }

                    } else {
                        LogUtils.d(music.getService().isMp3() + "");
                        if (music.getService().isMp3()) {
                            llBookImage.setVisibility(View.VISIBLE);
                            videoLayout.setVisibility(View.GONE);
                            btChange.setVisibility(View.GONE);
                            music.getService().playAudio(svVideo);
                        } else {
                            mEffectNoDrawBridge.setVisibleWidget(true);
                            llBookImage.setVisibility(View.GONE);
                            videoLayout.setVisibility(View.VISIBLE);
                            btChange.setVisibility(View.VISIBLE);
                            music.getService().playAudio(svVideo);
                        }

                    }

                } else {
                    if (music.getService().isMp3()) {
                        music.getService().playAudio(svVideo);
                        llBookImage.setVisibility(View.VISIBLE);
                        videoLayout.setVisibility(View.GONE);
                        btChange.setVisibility(View.GONE);
                    } else {
                        mEffectNoDrawBridge.setVisibleWidget(true);
                        llBookImage.setVisibility(View.GONE);
                        videoLayout.setVisibility(View.VISIBLE);
                        btChange.setVisibility(View.VISIBLE);
                        music.getService().playAudio(svVideo);
                    }
                }
                // The activity and its views are passed to the service's onCompletion so it can
                // update them itself.
                music.getService().onCompletion(PlayerActivity.this, ivPlayerBooknameImg, tvPlayerBooknameImg, svVideo, llPlayActivityBg,
                        tvPlayerProgressTime, ivPlayerNextMusic);
                // History is recorded with position, the index the service was given above.
                playerPresenterImple.addHistoryRecord(PlayerActivity.this, userId, audioInfo, position);
            }
            // Runs even when no list was available, using whatever item the service already holds
            // for the like state, cover and buffer display.
            if (music != null) {
                LogUtils.d("cccc1");
                //判断是否收藏该歌曲
                playerPresenterImple.isLike(0, token, music.getService().typeId());
                // The cover follows the service's playerIndex rather than position, so it matches
                // what is actually playing.
                setBookInfo(music.getService().playerIndex());
                music.getService().secondProgress();
                // Secondary (buffer) progress starts at 0 until the next tick reads
                // getBufferPercentage.
                sbPlayerProgress.setSecondaryProgress(0);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    //定时器
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {

            try {
                if (music != null) {
                    // A null from either getter throws on unboxing; the catch below logs it and
                    // the tick still reschedules.
                    Integer currentPosition = music.getService().getProgress();
                    Integer duration = music.getService().getDuration();

                    // Float division keeps the fraction: with max 100, 30000 ms of 120000 ms gives
                    // 25. A zero duration yields Infinity or NaN, which the cast turns into
                    // Integer.MAX_VALUE or 0.
                    int progress = (int) (sbPlayerProgress.getMax() * ((float) currentPosition / duration));

                    // Out-of-range results such as Integer.MAX_VALUE leave the seek bar and buffer
                    // display untouched; the bounds assume a seek bar maximum of 100.
                    if (progress >= 0 && progress <= 100) {
                        sbPlayerProgress.setProgress(progress);
                        int bufferPercentage = music.getService().getBufferPercentage();
                        sbPlayerProgress.setSecondaryProgress(bufferPercentage);
                    }
                    // Milliseconds are split into minutes and seconds, e.g. 125000 ms gives 2 and
                    // 5, shown as 02:05.
                    long minutes = duration / 1000 / 60;
                    long seconds = duration / 1000 % 60;
                    String durationText = String.format("%02d:%02d", minutes, seconds);
                    long currentMinutes = currentPosition / 1000 / 60;
                    long currentSeconds = currentPosition / 1000 % 60;
                    String currentText = String.format("%02d:%02d", currentMinutes, currentSeconds);
                    // The total label changes only for durations of at least one minute and under
                    // 1000 minutes, so shorter items keep the previous text or 00:00.
                    if (minutes > 0 && seconds >= 0 && minutes < 1000) {
                        tvPlayerProgressAllTime.setText(durationText);
                    }
                    if (currentPosition <= duration) {
                        // The elapsed label skips zero and values beyond the duration, so it keeps
                        // the last shown time at the start of an item.
                        if (duration > 0 && currentPosition > 0) {
                            tvPlayerProgressTime.setText(currentText);
                        }
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (music != null) {
                // Runs outside the try block, so the seek bar is passed to the service on every
                // tick even when reading the progress failed.
                music.getService().seekTo(sbPlayerProgress);
            }
            // Reposts itself every 100 ms until onDestroy removes it.
            handler.postDelayed(runnable, 100);

        }

    };


}
