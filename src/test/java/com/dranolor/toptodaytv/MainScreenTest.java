/*
 * Robolectric tests of MainActivity: the tab row and pager pages, the paging buttons, what a grid
 * click starts for a guest or a member, the live page and LiveBroadcastActivity, the guest and
 * non-member prompts, the storage permission answer and the two exit paths. startMain builds the
 * activity and settles. The helpers page, click and clickItem read pages of the current main, so
 * startMain must run first. Every test begins with StubBackend.start and checks views, toasts,
 * dialogs, the next started intent, the song table or the shared preferences.
 */
package com.dranolor.toptodaytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dranolor.toptodaytv.activity.AudioDetailsActivity;
import com.dranolor.toptodaytv.activity.HomeActivity;
import com.dranolor.toptodaytv.activity.LiveBroadcastActivity;
import com.dranolor.toptodaytv.activity.MainActivity;
import com.dranolor.toptodaytv.activity.PlayerActivity;
import com.dranolor.toptodaytv.activity.SeriesDetailsActivity;
import com.dranolor.toptodaytv.bean.NewHomeBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.db.SongListSql;
import com.dranolor.toptodaytv.dialog.ExitAppDialog;
import com.dranolor.toptodaytv.dialog.LoginDialog;
import com.dranolor.toptodaytv.dialog.MemberDialog;
import com.dranolor.toptodaytv.dialog.ZhiBoExitDialog;
import com.dranolor.toptodaytv.weight.OpenTabHost;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Jobs 1-10: the main screen, its four tabs, live broadcast, the buttons, exit and the home key.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Set by startMain and read by page; a second startMain in the same test replaces the activity
     * the helpers act on.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        StubBackend.start();
    }

    private MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubBackend.settle();
        return main;
    }

    /**
     * Moves the pager and settles first, then returns the view of the fragment for that index, so
     * the page has loaded before the test reads it.
     */
    private View page(int index) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(index);
        StubBackend.settle();
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static int items(View page, int gridId) {
        return ((RecyclerView) page.findViewById(gridId)).getAdapter().getItemCount();
    }

    /** A click, then the looper runs (ButterKnife takes the next click only after that). */
    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        StubBackend.settle();
    }

    private static void clickItem(View page, int gridId, int position) {
        // Clicks the item root; unlike click, no settle follows, so callers read the started
        // intent right away.
        StubBackend.laidOut((RecyclerView) page.findViewById(gridId))
                .findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void startShowsTheFourTabsAndTheFirstPages() {
        startMain();
        OpenTabHost tabs = main.findViewById(R.id.openTabHost);
        // With the broadcast open there are four titles and the live tab is first; down from it
        // leads to the enter button, and down from the second title leads to the every-day grid.
        assertEquals(4, tabs.getAllTitleView().size());
        assertEquals("大咖视频", ((TextView) tabs.getTitleViewIndexAt(0)).getText().toString());
        assertEquals("免费音频", ((TextView) tabs.getTitleViewIndexAt(3)).getText().toString());
        assertEquals(R.id.btn_enter_broadcast, tabs.getTitleViewIndexAt(0).getNextFocusDownId());
        assertEquals(R.id.rv_every_day_fresh, tabs.getTitleViewIndexAt(1).getNextFocusDownId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewpager).getVisibility());
        assertEquals(10, items(page(1), R.id.rv_every_day_fresh));
    }

    @Test
    public void closedBroadcastLeavesThreeTabs() {
        // The stub's live entry is closed only for this start and reopened in finally, so later
        // tests see it open again.
        JsonObject live = StubBackend.server.data().getAsJsonArray("live").get(0).getAsJsonObject();
        live.addProperty("open", false);
        try {
            startMain();
        } finally {
            live.addProperty("open", true);
        }
        OpenTabHost tabs = main.findViewById(R.id.openTabHost);
        assertEquals(3, tabs.getAllTitleView().size());
        // With no live tab, the every-day tab moves to index 0.
        assertEquals("每日上新", ((TextView) tabs.getTitleViewIndexAt(0)).getText().toString());
    }

    @Test
    public void offlineStartShowsTheNetworkNotice() {
        ConnectivityManager cm = (ConnectivityManager) StubBackend.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the start offline: the network notice shows and the pager is
        // hidden.
        shadowOf(cm).setActiveNetworkInfo(null);
        startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_network).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.viewpager).getVisibility());
    }

    @Test
    public void choosingATabMovesThePagerAndHighlightsTheTitle() {
        startMain();
        OpenTabHost tabs = main.findViewById(R.id.openTabHost);
        // Clicking title 2 moves the pager to page 2; the chosen title turns white and bold, while
        // the others keep the blue button colour.
        tabs.getTitleViewIndexAt(2).performClick();
        StubBackend.settle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        TextView chosen = (TextView) tabs.getTitleViewIndexAt(2);
        TextView other = (TextView) tabs.getTitleViewIndexAt(1);
        assertEquals(main.getResources().getColor(android.R.color.white), chosen.getCurrentTextColor());
        assertEquals(Typeface.BOLD, chosen.getTypeface().getStyle() & Typeface.BOLD);
        assertEquals(main.getResources().getColor(R.color.blue_btn_bg_color), other.getCurrentTextColor());
    }

    @Test
    public void everyDayPagesGoForwardToTheEndAndBackToTheFirst() {
        startMain();
        View page = page(1);
        // Trace: previous on the first page only toasts; then next shows 10, next 5, next still 5,
        // next gives the no-more-data toast, and previous brings a 10-item page back.
        click(page, R.id.btn_previous_page);
        assertEquals("这是第一页", ShadowToast.getTextOfLatestToast());
        click(page, R.id.btn_next_page);
        assertEquals(10, items(page, R.id.rv_every_day_fresh));
        click(page, R.id.btn_next_page);
        assertEquals(5, items(page, R.id.rv_every_day_fresh));
        click(page, R.id.btn_next_page);
        assertEquals(5, items(page, R.id.rv_every_day_fresh));
        click(page, R.id.btn_next_page);
        assertEquals("没有更多数据了!", ShadowToast.getTextOfLatestToast());
        click(page, R.id.btn_previous_page);
        assertEquals(10, items(page, R.id.rv_every_day_fresh));
    }

    @Test
    public void everyDayItemOpensDetailsForAGuestAndThePlayerForAMember() {
        startMain();
        clickItem(page(1), R.id.rv_every_day_fresh, 2);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("position"));

        // After a member login, a second startMain replaces main, and the member's click sends the
        // whole ten-item page as the player queue.
        StubBackend.logIn(StubBackend.MEMBER);
        startMain();
        clickItem(page(1), R.id.rv_every_day_fresh, 0);
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(10, player.getParcelableArrayListExtra("audioInfo").size());
    }

    @Test
    public void encyclopediaPagesAndOpensASeriesByItsEncodedId() {
        startMain();
        View page = page(2);
        // The encyclopedia shows 4 items and then 2; the expected seriesId for item 1 is (6 + 72)
        // * 72, that is 5616.
        assertEquals(4, items(page, R.id.rv_encyclopedia));
        click(page, R.id.btn_next_page);
        assertEquals(2, items(page, R.id.rv_encyclopedia));
        clickItem(page, R.id.rv_encyclopedia, 1);
        Intent series = shadowOf(main).getNextStartedActivity();
        assertEquals(SeriesDetailsActivity.class.getName(), series.getComponent().getClassName());
        assertEquals(String.valueOf((6 + 72) * 72), series.getStringExtra("seriesId"));
    }

    @Test
    public void freeAudioPagesToItsLastPageAndOpensThePlayer() {
        startMain();
        View page = page(3);
        // Free audio pages as 10 and then 4, and next on that last page toasts instead of loading.
        assertEquals(10, items(page, R.id.rv_every_day_fresh));
        click(page, R.id.btn_next_page);
        assertEquals(4, items(page, R.id.rv_every_day_fresh));
        click(page, R.id.btn_next_page);
        assertEquals("这是最后一页", ShadowToast.getTextOfLatestToast());
        clickItem(page, R.id.rv_every_day_fresh, 3);
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
    }

    @Test
    public void freeAudioButtonsWorkWhenTheFirstPageFailed() {
        // Every request fails while MainActivity starts, so the free-audio page reached at index 2
        // has nothing loaded, and next still gives the last-page toast.
        StubBackend.answerRequests(Observable.error(new java.io.IOException("offline")));
        startMain();
        View page = page(2);
        click(page, R.id.btn_next_page);
        assertEquals("这是最后一页", ShadowToast.getTextOfLatestToast());
        // Passing null returns to normal answers, after which refresh loads ten items.
        StubBackend.answerRequests(null);
        click(page, R.id.btn_refresh_page);
        assertEquals(10, items(page, R.id.rv_every_day_fresh));
    }

    @Test
    public void liveTabShowsTheEntryAndEntersTheBroadcast() {
        startMain();
        View page = page(0);
        // When playback works, the live page shows the stub title and speaker and hides the start
        // notice; entering passes the stream URL and the start time as a string.
        assertEquals("大咖直播间", ((TextView) page.findViewById(R.id.tv_broadcast_title)).getText().toString());
        assertEquals("主讲人", ((TextView) page.findViewById(R.id.tv_speaker_name)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_start).getVisibility());
        click(page, R.id.btn_enter_broadcast);
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveBroadcastActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(StubBackend.media("audio.mp3"), live.getStringExtra("url"));
        assertEquals("4102444800", live.getStringExtra("startTime"));
    }

    @Test
    public void liveTabPlayErrorShowsTheStartTimeAndHidingDropsTheRetry() {
        // Opening the stream URL now throws, so the live page shows the start-time notice instead.
        ShadowMediaPlayer.addException(DataSource.toDataSource(StubBackend.media("audio.mp3")), new java.io.IOException("offline"));
        startMain();
        TextView start = page(0).findViewById(R.id.tv_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertTrue(start.getText().toString().startsWith("直播将在"));
        // After switching to page 1, 61 seconds pass with no new home-data request, so leaving the
        // live page stops its retry.
        page(1);
        int asked = StubBackend.askedCount("homePageData/getHomeData");
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(61));
        StubBackend.settle();
        assertEquals(asked, StubBackend.askedCount("homePageData/getHomeData"));
    }

    @Test
    public void liveTabKeepsItsEntryWhenAReplyHasNoData() {
        startMain();
        page(1);
        // An empty reply while the live page reopens must not blank the title already shown.
        StubBackend.answerRequests(Observable.just(new ResponseWrap<NewHomeBean>()));
        View live = page(0);
        StubBackend.answerRequests(null);
        assertEquals("大咖直播间", ((TextView) live.findViewById(R.id.tv_broadcast_title)).getText().toString());
    }

    @Test
    public void liveBroadcastActivityRetriesUntilTheStreamIsFetchedAndBackAsksToLeave() {
        ShadowMediaPlayer.addException(DataSource.toDataSource(StubBackend.media("audio.mp3")), new java.io.IOException("offline"));
        ActivityController<LiveBroadcastActivity> controller = Robolectric.buildActivity(LiveBroadcastActivity.class,
                new Intent().putExtra("url", StubBackend.media("audio.mp3")).putExtra("startTime", "4102444800")).setup();
        StubBackend.settle();
        LiveBroadcastActivity live = controller.get();
        TextView start = live.findViewById(R.id.tv_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertTrue(start.getText().toString().startsWith("将在"));
        // The count is taken before the two 30-second waits, the first with failing requests;
        // exactly one more home-data request is expected in total.
        int asked = StubBackend.askedCount("homePageData/getHomeData");
        StubBackend.answerRequests(Observable.error(new java.io.IOException("offline")));
        shadowOf(live.getMainLooper()).idleFor(Duration.ofSeconds(30));
        StubBackend.answerRequests(null);
        shadowOf(live.getMainLooper()).idleFor(Duration.ofSeconds(30));
        StubBackend.settle();
        assertEquals(asked + 1, StubBackend.askedCount("homePageData/getHomeData"));

        // Back, sent as down then up, leaves the screen open and shows the exit dialog; only its
        // OK finishes the activity.
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(live.isFinishing());
        ZhiBoExitDialog dialog = (ZhiBoExitDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit_dialog_tv_ok).performClick();
        assertTrue(live.isFinishing());
    }

    @Test
    public void liveBroadcastActivitySurvivesARotation() {
        ActivityController<LiveBroadcastActivity> controller = Robolectric.buildActivity(LiveBroadcastActivity.class,
                new Intent().putExtra("url", StubBackend.media("audio.mp3"))).setup();
        LiveBroadcastActivity before = controller.get();
        Configuration turned = new Configuration(before.getResources().getConfiguration());
        // Flips to whichever orientation is not current, so a change happens whatever the starting
        // configuration.
        turned.orientation = turned.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        // The change rebuilds the activity, and the new instance must still have its layout.
        assertTrue(controller.get() != before);
        assertNotNull(controller.get().findViewById(R.id.tv_start));
    }

    @Test
    public void guestButtonsAskForLoginAndOkOpensTheLoginScreen() {
        startMain();
        // These buttons sit outside the pager pages, so the decor view is searched.
        click(main.getWindow().getDecorView(), R.id.btn_bookshelf);
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_button).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("login", login.getStringExtra("main"));
        // The search button opens its page for a guest with no login prompt.
        click(main.getWindow().getDecorView(), R.id.btn_search);
        assertEquals("search", shadowOf(main).getNextStartedActivity().getStringExtra("main"));
    }

    @Test
    public void musicButtonAsksANonMemberToBuy() {
        StubBackend.logIn(StubBackend.NON_MEMBER);
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_music);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MemberDialog);
    }

    @Test
    public void storageIsNotAskedForAgainOnceTheUserSaidNever() {
        startMain();
        main.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void backThenOkClearsTheSongsAndThePlayPrefsAndExits() {
        startMain();
        SQLiteDatabase db = new SongListSql(main).getWritableDatabase();
        // A song row and an index preference are stored first, so the exit can be seen clearing
        // both.
        db.execSQL("insert into song (name, path) values ('a', 'b')");
        SharedPreferencesHelper.put("index", "3");
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        final ExitAppDialog dialog = (ExitAppDialog) ShadowDialog.getLatestDialog();
        assertTrue(StubBackend.exits(() -> dialog.findViewById(R.id.confirm_button).performClick()));
        assertSongsAndPlayPrefsCleared(db);
        assertTrue(main.isFinishing());
    }

    @Test
    public void cancelOnTheExitDialogKeepsTheApp() {
        startMain();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ExitAppDialog dialog = (ExitAppDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel_button).performClick();
        // Cancel closes only the dialog.
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void homeKeyClearsTheSongsAndExits() {
        startMain();
        SQLiteDatabase db = new SongListSql(main).getWritableDatabase();
        db.execSQL("insert into song (name, path) values ('a', 'b')");
        SharedPreferencesHelper.put("index", "3");
        // The home key is signalled by this broadcast with reason homekey; settle inside exits
        // lets the receiver run.
        final Intent homeKey = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        assertTrue(StubBackend.exits(() -> {
            main.sendBroadcast(homeKey);
            StubBackend.settle();
        }));
        assertSongsAndPlayPrefsCleared(db);
        assertEquals("homeKey", SharedPreferencesHelper.get("homeKey", ""));
    }

    private static void assertSongsAndPlayPrefsCleared(SQLiteDatabase db) {
        Cursor songs = db.rawQuery("select count(*) from song", null);
        songs.moveToFirst();
        assertEquals(0, songs.getInt(0));
        songs.close();
        // The index preference must be removed, while homeKey must survive both exit paths.
        assertEquals("", SharedPreferencesHelper.get("index", ""));
        assertNotNull(SharedPreferencesHelper.get("homeKey", null));
    }
}
