/*
 * Drives PlayerActivity through Robolectric against the local server that StubBackend starts, and
 * checks what the bound MusicPlayerService does with a three-item queue: which item plays, how
 * buttons, keys and the seek bar move the index and position, and what lands in the history table
 * and shared preferences. Every test starts the server in setUp and plays through play, which
 * builds the service first and registers its binder so the activity's bindService reaches that
 * same instance. After each click, settle runs the main looper until server answers and UI updates
 * are in, and only then does the test assert.
 */
package com.dranolor.toptodaytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dranolor.toptodaytv.activity.MainActivity;
import com.dranolor.toptodaytv.activity.PlayerActivity;
import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.db.HistoryRecordSql;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.service.MusicPlayerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Set;

/**
 * Job 24: PlayerActivity with MusicPlayerService and Player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Set by play; tests read its index, progress and playing state directly rather than through
     * the screen.
     */
    private MusicPlayerService service;
    /**
     * Kept so a test can still pause, stop and destroy the activity after it has finished.
     */
    private ActivityController<PlayerActivity> controller;

    @Before
    public void setUp() {
        // Reuses one server for the whole JVM, clears any forced request answer left by an earlier
        // test and re-registers the server's media with ShadowMediaPlayer.
        StubBackend.start();
    }

    /**
     * Builds episodes 101 to 103, so position 1 means title "第102集" and file a102.mp3; each lasts
     * "600" seconds and carries its number as the last field.
     */
    static ArrayList<AudioInfo> queue() {
        ArrayList<AudioInfo> queue = new ArrayList<>();
        for (int id = 101; id <= 103; id++) {
            queue.add(new AudioInfo("第" + id + "集", StubBackend.media("cover.png"), StubBackend.media("a" + id + ".mp3"),
                    "", "", "", "", "600", id));
        }
        return queue;
    }

    /** Starts the player as the app does; the host's part is running the service it binds. */
    private PlayerActivity play(Intent intent) {
        // The service must exist before the activity is set up, because setup binds during
        // creation and the binder registered here is what that bind receives.
        service = Robolectric.buildService(MusicPlayerService.class).create().get();
        shadowOf(StubBackend.app()).setComponentNameAndServiceForBindService(
                new ComponentName(StubBackend.app(), MusicPlayerService.class), service.onBind(new Intent()));
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        // Lets the bind, the service start and any requests finish before the caller asserts.
        StubBackend.settle();
        return controller.get();
    }

    private PlayerActivity play(ArrayList<AudioInfo> queue, int position) {
        // The position travels as a string, so 1 becomes "1", which the first test reads back from
        // the started service intent.
        return play(new Intent().putParcelableArrayListExtra("audioInfo", queue).putExtra("position", position + ""));
    }

    private static void click(PlayerActivity player, int id) {
        player.findViewById(id).performClick();
        StubBackend.settle();
    }

    @Test
    public void playsTheChosenItemAndRecordsItInTheHistory() {
        StubBackend.logIn(StubBackend.MEMBER);
        PlayerActivity player = play(queue(), 1);
        // The activity also starts the service and passes the position along as a string.
        assertEquals("1", shadowOf(StubBackend.app()).getNextStartedService().getStringExtra("position"));
        assertEquals(1, (int) service.playerIndex());
        assertTrue(service.isPlaying());
        assertEquals("第102集", ((TextView) player.findViewById(R.id.tv_player_bookname_img)).getText().toString());
        // For user "1001" the history lives in table book1001, and its first row should hold the
        // path of the item that started playing.
        Cursor rows = new HistoryRecordSql(player, "1001").getReadableDatabase().rawQuery("select path from book1001", null);
        assertTrue(rows.moveToFirst());
        assertEquals(StubBackend.media("a102.mp3"), rows.getString(0));
        rows.close();
        // The play/pause button toggles, so one click on a playing item pauses it.
        click(player, R.id.iv_player_state);
        assertTrue(!service.isPlaying());
    }

    @Test
    public void nextAndPreviousMoveThroughTheQueueAndTellItsEnds() {
        PlayerActivity player = play(queue(), 1);
        // From index 1, one step forward reaches the last item; a second step stays put and only
        // shows the last-item toast.
        click(player, R.id.iv_player_next_music);
        assertEquals(2, (int) service.playerIndex());
        click(player, R.id.iv_player_next_music);
        assertEquals("这是最后一首!", ShadowToast.getTextOfLatestToast());
        // Two steps back go from 2 through 1 to 0, and the title follows the index.
        click(player, R.id.iv_player_last_music);
        click(player, R.id.iv_player_last_music);
        assertEquals(0, (int) service.playerIndex());
        assertEquals("第101集", ((TextView) player.findViewById(R.id.tv_player_bookname_img)).getText().toString());
        click(player, R.id.iv_player_last_music);
        assertEquals("这是第一首!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skipButtonsAndTheSeekBarMoveThePosition() {
        PlayerActivity player = play(queue(), 0);
        // The assertions expect each skip to move 15 s: two forward from 0 give 30000 ms, one back
        // gives 15000. The 1000 ms tolerance absorbs playback time in between.
        click(player, R.id.iv_player_speed_progress);
        click(player, R.id.iv_player_speed_progress);
        assertEquals(30000, service.getProgress(), 1000);
        click(player, R.id.iv_player_back_progress);
        assertEquals(15000, service.getProgress(), 1000);
        SeekBar bar = player.findViewById(R.id.sb_player_progress);
        shadowOf(player.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // With fromUser true, 50 on the bar for a 600-second item is expected to seek to 300000
        // ms, so the bar is treated as a percentage of the duration.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
        StubBackend.settle();
        assertEquals(300000, service.getProgress(), 1000);
    }

    @Test
    public void collectTogglesTheLikeOnTheServerAndTheStar() {
        StubBackend.logIn(StubBackend.MEMBER);
        PlayerActivity player = play(queue(), 2);
        View star = player.findViewById(R.id.iv_player_collection_music);
        click(player, R.id.iv_player_collection_music);
        // The first click likes the item on the server and turns the star red; the second removes
        // the like and restores the selector background.
        assertEquals(R.drawable.ic_star_red, shadowOf(star.getBackground()).getCreatedFromResId());
        click(player, R.id.iv_player_collection_music);
        assertEquals(R.drawable.selector_collection_music_btn_state, shadowOf(star.getBackground()).getCreatedFromResId());
    }

    @Test
    public void keysAndCollectBeforeTheServiceBindsLeaveBackWorking() {
        StubBackend.logIn(StubBackend.MEMBER);
        // Makes the bind fail, so the service never connects; collect and DPAD_LEFT must not
        // crash, and BACK must still finish.
        shadowOf(StubBackend.app()).declareComponentUnbindable(new ComponentName(StubBackend.app(), MusicPlayerService.class));
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                new Intent().putParcelableArrayListExtra("audioInfo", queue()).putExtra("position", "0")).setup().get();
        click(player, R.id.iv_player_collection_music);
        player.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(player.isFinishing());
    }

    @Test
    public void anItemThatCannotLoadLeavesPlayPauseWorking() {
        // Makes ShadowMediaPlayer throw when this URL is set as a data source, so the item never
        // prepares.
        ShadowMediaPlayer.addException(DataSource.toDataSource(StubBackend.media("broken.mp3")), new java.io.IOException("unreadable"));
        ArrayList<AudioInfo> broken = new ArrayList<>();
        broken.add(new AudioInfo("坏文件", StubBackend.media("cover.png"), StubBackend.media("broken.mp3"), "", "", "", "", "60", 1));
        PlayerActivity player = play(broken, 0);
        click(player, R.id.iv_player_state);
        assertTrue(!service.isPlaying());
    }

    @Test
    public void collectAsAGuestAsksToLogIn() {
        // No logIn here, so collect should only ask the guest to log in.
        PlayerActivity player = play(queue(), 0);
        click(player, R.id.iv_player_collection_music);
        assertEquals("请您登录后再收藏!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoItemsGoFullScreenAndKeepOneSurfaceCallback() {
        ArrayList<AudioInfo> video = new ArrayList<>();
        video.add(new AudioInfo("视频", StubBackend.media("cover.png"), StubBackend.media("clip.mp4"), "", "", "", "", "60", 1));
        video.add(new AudioInfo("视频2", StubBackend.media("cover.png"), StubBackend.media("clip2.mp4"), "", "", "", "", "60", 2));
        // Gives both clips a 600000 ms duration so ShadowMediaPlayer can prepare them.
        StubBackend.playable(StubBackend.media("clip.mp4"));
        StubBackend.playable(StubBackend.media("clip2.mp4"));
        PlayerActivity player = play(video, 0);
        // A video item hides the cover block and shows the video layout instead.
        assertEquals(View.GONE, player.findViewById(R.id.ll_bookImage).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.video_layout).getVisibility());
        // The switch button widens the video layout to the full screen width.
        click(player, R.id.bt_change);
        assertEquals(player.getResources().getDisplayMetrics().widthPixels,
                player.findViewById(R.id.video_layout).getLayoutParams().width);

        // Moving to the second clip and back re-attaches the surface, yet exactly one holder
        // callback must remain, so callbacks do not pile up per item.
        click(player, R.id.iv_player_next_music);
        click(player, R.id.iv_player_last_music);
        SurfaceView surface = player.findViewById(R.id.sv_video);
        Set<SurfaceHolder.Callback> callbacks = shadowOf(surface).getFakeSurfaceHolder().getCallbacks();
        assertEquals(1, callbacks.size());
        // Fires surfaceCreated after the service has stopped, so a late surface event must not
        // throw.
        service.stop();
        for (SurfaceHolder.Callback callback : callbacks) {
            callback.surfaceCreated(surface.getHolder());
        }
    }

    @Test
    public void backSavesTheQueueAndTheMusicButtonResumesIt() {
        StubBackend.logIn(StubBackend.MEMBER);
        PlayerActivity player = play(queue(), 2);
        // BACK finishes the activity, and the full teardown is expected to store index "2" under
        // "index".
        player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(player.isFinishing());
        controller.pause().stop().destroy();
        assertEquals("2", SharedPreferencesHelper.get("index", ""));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubBackend.settle();
        // The music button should restart PlayerActivity from the saved queue; play then binds a
        // fresh service and expects index 2 with title "第103集".
        main.findViewById(R.id.btn_music).performClick();
        StubBackend.settle();
        Intent resume = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), resume.getComponent().getClassName());
        PlayerActivity resumed = play(resume);
        assertEquals(2, (int) service.playerIndex());
        assertEquals("第103集", ((TextView) resumed.findViewById(R.id.tv_player_bookname_img)).getText().toString());
    }
}
