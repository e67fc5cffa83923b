/*
 * Robolectric tests of the account flows: phone login and its refusals, the sign-in QR page,
 * logout, the contact dialog, buying a membership and the three bookshelf tabs. Each test starts
 * from StubBackend.start, drives real activities through StubBackend helpers, and checks saved
 * preferences, toasts, dialogs and the next started intent. tearDown clears the osspay.support
 * property that two purchase tests set, so it cannot leak into later tests. bookshelfFromDialog
 * and grid are package-visible because BrowseTest uses them too.
 */
package com.dranolor.toptodaytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranolor.toptodaytv.activity.HomeActivity;
import com.dranolor.toptodaytv.activity.MainActivity;
import com.dranolor.toptodaytv.activity.PlayerActivity;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.db.SongListSql;
import com.dranolor.toptodaytv.dialog.ContactDialog;
import com.dranolor.toptodaytv.dialog.MyBookShelfDialog;
import com.dranolor.toptodaytv.dialog.RegisterDialog;
import com.dranolor.toptodaytv.weight.OpenTabHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Jobs 11-20: login, the account screen, logout, buying a membership and the bookshelf.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        StubBackend.start();
    }

    @After
    public void tearDown() {
        System.clearProperty("osspay.support");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void phoneLoginStoresTheAccountAndShowsTheMemberState() {
        // The phone field's input class must be plain text; this is checked on the login screen
        // before any login happens.
        int phoneField = ((android.widget.EditText) StubBackend.open("login").findViewById(R.id.et_login_phone)).getInputType();
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT, phoneField & android.text.InputType.TYPE_MASK_CLASS);
        HomeActivity account = StubBackend.logIn(StubBackend.MEMBER);
        // Each key is read back with an empty-string default, so a key the login failed to store
        // makes the assert fail.
        assertEquals("true", SharedPreferencesHelper.get("loginSuccess", ""));
        assertEquals("1001", SharedPreferencesHelper.get("userId", ""));
        assertEquals("uc1001", SharedPreferencesHelper.get("ucid", ""));
        assertEquals("听书会员", SharedPreferencesHelper.get("nickname", ""));
        assertEquals(StubBackend.MEMBER, SharedPreferencesHelper.get("userPhone", ""));
        assertFalse(((String) SharedPreferencesHelper.get("token", "")).isEmpty());
        assertEquals("听书会员", text(account, R.id.tv_user_name));
        assertEquals("会员状态:已购买会员", text(account, R.id.tv_member_state));
        assertEquals("会员期限:2099-12-31", text(account, R.id.tv_member_date));
        // The member account is stored with identity 2, while the non-member ends as 0 in
        // assertStillUnpaid.
        assertEquals("2", SharedPreferencesHelper.get("user_identity", ""));
        account.findViewById(R.id.btn_buy_member).performClick();
        // The buy button starts the next screen with its main extra set to member.
        assertEquals("member", shadowOf(account).getNextStartedActivity().getStringExtra("main"));
    }

    @Test
    public void wrongPasswordEmptyFieldAndUnknownNumberAreRefused() {
        HomeActivity login = StubBackend.tryLogIn(StubBackend.MEMBER, "wrong");
        // A wrong password shows a toast, starts no screen and leaves loginSuccess unset.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SharedPreferencesHelper.get("loginSuccess", ""));

        // A blank password counts as missing input.
        StubBackend.tryLogIn(StubBackend.MEMBER, " ");
        assertEquals("请输入手机号和密码!", ShadowToast.getTextOfLatestToast());

        StubBackend.tryLogIn("13900000000", "secret1");
        // A number the server does not know brings up the registration dialog instead of a login.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RegisterDialog);
        assertEquals("", SharedPreferencesHelper.get("loginSuccess", ""));
    }

    /** The QR image of the page is shown (loaded, not a placeholder) and the loading image stopped. */
    private static void assertShowsTheQr(HomeActivity screen, int qr, int loading) {
        Drawable image = ((ImageView) screen.findViewById(qr)).getDrawable();
        assertNotNull(image);
        // A value of -1 means the drawable was not built from a resource, so a bundled placeholder
        // image fails here.
        assertEquals(-1, shadowOf(image).getCreatedFromResId());
        // The loading view must have had its animation cleared by the time the QR shows.
        assertNull(screen.findViewById(loading).getAnimation());
    }

    @Test
    public void weChatLoginShowsTheQrImageOfTheSignInPage() throws Exception {
        HomeActivity login = StubBackend.open("login");
        WebView webView = login.findViewById(R.id.webView);
        // The page URL is built on the server base read from the toptodaytv.server system
        // property.
        assertEquals(System.getProperty("toptodaytv.server") + "user/wxQrLogin", shadowOf(webView).getLastLoadedUrl());
        StubBackend.showQrPage(webView);
        assertShowsTheQr(login, R.id.iv_login_wx_qrcode, R.id.iv_login_loading);
    }

    @Test
    public void logoutClearsTheAccountAndTheSongsAndShowsLogin() {
        HomeActivity account = StubBackend.logIn(StubBackend.MEMBER);
        // A song row is inserted first, so the count below proves that logout emptied the table,
        // not that it started empty.
        SQLiteDatabase db = new SongListSql(account).getWritableDatabase();
        db.execSQL("insert into song (name, path) values ('a', 'b')");
        account.findViewById(R.id.btn_exit_login).performClick();
        // Each key is passed as the assert message, so a failure names the key that was left
        // behind.
        for (String key : new String[]{"token", "loginSuccess", "userId", "ucid", "nickname", "user_identity"}) {
            assertEquals(key, "", SharedPreferencesHelper.get(key, ""));
        }
        Cursor songs = db.rawQuery("select count(*) from song", null);
        songs.moveToFirst();
        assertEquals(0, songs.getInt(0));
        songs.close();
        // Logout finishes the account screen and reopens the login page.
        assertTrue(account.isFinishing());
        assertEquals("login", shadowOf(account).getNextStartedActivity().getStringExtra("main"));
    }

    @Test
    public void contactButtonShowsTheContactDialog() {
        HomeActivity account = StubBackend.logIn(StubBackend.NON_MEMBER);
        account.findViewById(R.id.btn_contact_we).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ContactDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Once the server has answered, the pay screen stays open and the account screen, opened
     * again, still shows no membership.
     */
    private static void assertStillUnpaid(HomeActivity member) {
        // Lets the pending reply arrive first, so the checks that follow run after the server has
        // answered.
        StubBackend.settle();
        assertFalse(member.isFinishing());
        // For a logged-in user the login page shows the account state, and its member line must
        // still read unpaid.
        assertEquals("会员状态:未购买会员", text(StubBackend.open("login"), R.id.tv_member_state));
        assertEquals("0", SharedPreferencesHelper.get("user_identity", ""));
    }

    @Test
    public void scanToPayShowsTheQrCodeAndPollsTheOrder() throws Exception {
        StubBackend.logIn(StubBackend.NON_MEMBER);
        HomeActivity member = StubBackend.open("member");
        WebView webView = member.findViewById(R.id.webView);
        // The pay URL carries goods_id=1 and the user's ucid, which is uc1002 for the non-member.
        assertEquals(System.getProperty("toptodaytv.server") + "saoMaPay/SaoMaPay?goods_id=1&ucid=uc1002",
                shadowOf(webView).getLastLoadedUrl());
        StubBackend.showQrPage(webView);
        assertShowsTheQr(member, R.id.iv_wx_pay_qr_code, R.id.iv_member_loading);
        // The order query checked next is expected once the page reports 100 percent progress.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        // The query is keyed by the stored login token.
        StubBackend.asked("saoMaPay/queryOrderByToken?token=" + SharedPreferencesHelper.get("token", ""));
        assertStillUnpaid(member);
    }

    @Test
    public void xiaomiPayAsksAnOrderForTheUserAndEndsUnpaid() {
        // Switches buying to the create-order path; tearDown clears the property again.
        System.setProperty("osspay.support", "true");
        StubBackend.logIn(StubBackend.NON_MEMBER);
        HomeActivity member = StubBackend.open("member");
        member.findViewById(R.id.btn_buy_member).performClick();
        // The order is created for the same goods id and ucid as the scan page uses.
        StubBackend.asked("xiaomipay/createOrder?goods_id=1&ucid=uc1002");
        assertStillUnpaid(member);
    }

    @Test
    public void aMemberWithMoreThanAMonthLeftIsRefused() {
        System.setProperty("osspay.support", "true");
        StubBackend.logIn(StubBackend.MEMBER);
        HomeActivity member = StubBackend.open("member");
        // A member whose term runs to 2099-12-31 sees the renew label, and the purchase is refused
        // with a toast instead of creating an order.
        assertEquals("点击续费会员", text(member, R.id.btn_buy_member));
        member.findViewById(R.id.btn_buy_member).performClick();
        assertEquals("请您会员期限少于一个月时再购买!", ShadowToast.getTextOfLatestToast());
    }

    static HomeActivity bookshelfFromDialog(int button) {
        SharedPreferencesHelper.put("homeKey", "homeKey");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubBackend.settle();
        // For a logged-in member the music button shows the bookshelf dialog, and each of its
        // buttons picks the tab the shelf opens on.
        main.findViewById(R.id.btn_music).performClick();
        StubBackend.settle();
        ((MyBookShelfDialog) ShadowDialog.getLatestDialog()).findViewById(button).performClick();
        // Robolectric does not launch started activities by itself, so the intent is replayed into
        // a new HomeActivity.
        HomeActivity shelf = Robolectric.buildActivity(HomeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StubBackend.settle();
        return shelf;
    }

    private static void assertTab(HomeActivity shelf, int tab) {
        assertEquals(tab, ((ViewPager) shelf.findViewById(R.id.vp_my_bookshelf)).getCurrentItem());
        OpenTabHost tabs = shelf.findViewById(R.id.openTabHost);
        // Exactly one of the three titles may be selected: the one matching the pager's current
        // page.
        for (int i = 0; i < 3; i++) {
            assertEquals(i == tab, tabs.getTitleViewIndexAt(i).isSelected());
        }
    }

    /**
     * Reads the grid in the page the adapter gives for a tab; the tests use tab 0 for likes, 1 for
     * history and 2 for bought items.
     */
    static RecyclerView grid(HomeActivity shelf, int tab) {
        ViewPager pager = shelf.findViewById(R.id.vp_my_bookshelf);
        View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return StubBackend.laidOut(page.findViewById(R.id.rv_history_record));
    }

    @Test
    public void bookshelfOpensOnHistoryOrBoughtWithThatTabHighlighted() {
        StubBackend.logIn(StubBackend.MEMBER);
        assertTab(bookshelfFromDialog(R.id.iv_bookshelf_history), 1);
        assertTab(bookshelfFromDialog(R.id.iv_bookshelf_pay), 2);
        assertTab(bookshelfFromDialog(R.id.iv_bookshelf_collection), 0);
    }

    @Test
    public void collectionShowsTheLikesOnceEachAndPlaysForAMember() {
        StubBackend.logIn(StubBackend.MEMBER);
        HomeActivity shelf = bookshelfFromDialog(R.id.iv_bookshelf_collection);
        RecyclerView likes = grid(shelf, 0);
        // Two rows are expected, one for each distinct liked item.
        assertEquals(2, likes.getAdapter().getItemCount());
        likes.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = shadowOf(shelf).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The position extra is a string holding the clicked index.
        assertEquals("1", player.getStringExtra("position"));
    }

    @Test
    public void historyShowsThePlayedItemsAndClearEmptiesIt() {
        StubBackend.logIn(StubBackend.MEMBER);
        // Writes one history record straight through the player model for user 1001, the member's
        // id, so the history tab has one item to show.
        new com.dranolor.toptodaytv.activity.model.imple.PlayerModelImple(null).addHistoryRecord(StubBackend.app(), "1001",
                PlayerTest.queue(), 0);
        HomeActivity shelf = bookshelfFromDialog(R.id.iv_bookshelf_history);
        assertEquals(1, grid(shelf, 1).getAdapter().getItemCount());
        shelf.findViewById(R.id.btn_clean_history).performClick();
        StubBackend.settle();
        assertEquals(0, grid(shelf, 1).getAdapter().getItemCount());
        // Once the history is cleared, the empty-shelf notice two levels above the grid must be
        // visible.
        assertEquals(View.VISIBLE, ((View) grid(shelf, 1).getParent().getParent()).findViewById(R.id.tv_book_shelf).getVisibility());
    }

    @Test
    public void boughtShowsTheOrdersAndAClickPlaysTheItem() {
        StubBackend.logIn(StubBackend.MEMBER);
        HomeActivity shelf = bookshelfFromDialog(R.id.iv_bookshelf_pay);
        RecyclerView orders = grid(shelf, 2);
        assertEquals(2, orders.getAdapter().getItemCount());
        orders.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The player is started only after this settle, and the first item in its queue must be
        // book 108.
        StubBackend.settle();
        Intent player = shadowOf(shelf).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        ArrayList<com.dranolor.toptodaytv.bean.AudioInfo> queue = player.getParcelableArrayListExtra("audioInfo");
        assertEquals(108, queue.get(0).getBookId());
    }
}
