/*
 * Robolectric tests of search, the audio details screen and the series details screen. search
 * opens the search page and types a keyword, while details and series build their activities
 * straight from intents. Each of these helpers calls StubBackend.settle before returning so the
 * replies are in place. The checks cover what is listed, which screen a click starts for a guest,
 * a non-member and a member, name and duration formatting, and the buy and login prompts.
 */
package com.dranolor.toptodaytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dranolor.toptodaytv.activity.AudioDetailsActivity;
import com.dranolor.toptodaytv.activity.HomeActivity;
import com.dranolor.toptodaytv.activity.PlayerActivity;
import com.dranolor.toptodaytv.activity.SeriesDetailsActivity;
import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.dialog.BuyEncyclopediaDialog;
import com.dranolor.toptodaytv.dialog.LoginDialog;
import com.dranolor.toptodaytv.dialog.MemberDialog;
import com.dranolor.toptodaytv.utils.SunWuKongEncryptionUtil;
import com.dranolor.toptodaytv.utils.SysApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Jobs 21-23: search, the audio details and the series details.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Before
    public void setUp() {
        StubBackend.start();
    }

    private static HomeActivity search(String keyWord) {
        HomeActivity search = StubBackend.open("search");
        ((EditText) search.findViewById(R.id.et_search)).setText(keyWord);
        // Setting the text is enough to start the search, with no button pressed; settle lets the
        // reply fill the list.
        StubBackend.settle();
        return search;
    }

    @Test
    public void searchListsTheMatchingNamesOrSaysNoneWasFound() {
        HomeActivity search = search("简史");
        assertEquals(50, ((ViewGroup) search.findViewById(R.id.tag_cloud)).getChildCount());
        RecyclerView results = StubBackend.laidOut(search.findViewById(R.id.rv_search_list));
        assertEquals(2, results.getAdapter().getItemCount());
        TextView first = results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_search_item);
        // In the result list a name keeps the | between title and subtitle, while the details
        // screen splits it.
        assertEquals("人类简史|从动物到上帝", first.getText().toString());

        search = search("没有这本书");
        // A keyword with no match leaves the list empty and shows the not-found hint.
        assertEquals(0, StubBackend.laidOut(search.findViewById(R.id.rv_search_list)).getAdapter().getItemCount());
        TextView hint = search.findViewById(R.id.tv_search_list_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("未搜索到书籍", hint.getText().toString());
    }

    private static Intent clickFirstResult(HomeActivity search) {
        // The click goes to the item's text view, not to the item root.
        StubBackend.laidOut(search.findViewById(R.id.rv_search_list)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_search_item).performClick();
        StubBackend.settle();
        return shadowOf(search).getNextStartedActivity();
    }

    @Test
    public void aResultOpensThePlayerForAMemberAndTheDetailsOtherwise() {
        StubBackend.logIn(StubBackend.MEMBER);
        Intent player = clickFirstResult(search("三体"));
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        ArrayList<AudioInfo> queue = player.getParcelableArrayListExtra("audioInfo");
        // For a member the first result plays at once: book 123 with its media path.
        assertEquals(123, queue.get(0).getBookId());
        assertEquals(StubBackend.media("a123.mp3"), queue.get(0).getPath());
    }

    @Test
    public void aResultWhoseDetailHasNoDataOpensNothing() {
        HomeActivity search = search("简史");
        // Later requests answer with a ResponseWrap holding no data, so the lookup behind the
        // click yields nothing and no screen starts.
        StubBackend.answerRequests(io.reactivex.Observable.just(new com.dranolor.toptodaytv.bean.ResponseWrap<>()));
        assertNull(clickFirstResult(search));
    }

    @Test
    public void aResultOpensTheDetailsForANonMember() {
        StubBackend.logIn(StubBackend.NON_MEMBER);
        Intent details = clickFirstResult(search("三体"));
        assertEquals(AudioDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    private static AudioDetailsActivity details(String name, String audioTime) {
        ArrayList<AudioInfo> queue = new ArrayList<>();
        // Builds a one-item queue for book 101; only the name and the audio time in seconds change
        // between calls.
        queue.add(new AudioInfo(name, StubBackend.media("cover.png"), StubBackend.media("a101.mp3"), "", "", "", "", audioTime, 101));
        AudioDetailsActivity details = Robolectric.buildActivity(AudioDetailsActivity.class,
                new Intent().putParcelableArrayListExtra("audioInfo", queue).putExtra("position", "0")).setup().get();
        StubBackend.settle();
        return details;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsSplitTheNameAndShowTheDuration() {
        AudioDetailsActivity details = details("认知觉醒|开启自我改变的原动力", "125");
        // A name containing | is split into book name and title, with leading spaces in this case;
        // 125 seconds shows as 2:5, minutes and seconds with no zero padding.
        assertEquals(" 认知觉醒", text(details, R.id.tv_audio_details_bookname));
        assertEquals("开启自我改变的原动力", text(details, R.id.tv_audio_details_title));
        assertEquals(" 音频时长: 2:5", text(details, R.id.tv_details_time));

        details = details("未来简史？从智人到智神", "61");
        // A name split on the full-width question mark keeps the part before it, and 61 seconds
        // gives 1:1 with no leading space.
        assertEquals("未来简史", text(details, R.id.tv_audio_details_bookname));
        assertEquals("音频时长: 1:1", text(details, R.id.tv_details_time));
    }

    @Test
    public void aHistoryItemOpensItsDetailsForANonMember() {
        StubBackend.logIn(StubBackend.NON_MEMBER);
        // The history record is written for user 1002, the non-member.
        new com.dranolor.toptodaytv.activity.model.imple.PlayerModelImple(null).addHistoryRecord(StubBackend.app(), "1002",
                PlayerTest.queue(), 0);
        HomeActivity shelf = AccountTest.bookshelfFromDialog(R.id.iv_bookshelf_history);
        AccountTest.grid(shelf, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(shelf).getNextStartedActivity();
        assertEquals(AudioDetailsActivity.class.getName(), intent.getComponent().getClassName());
        AudioDetailsActivity details = Robolectric.buildActivity(AudioDetailsActivity.class, intent).setup().get();
        // A history item opened this way labels itself by item 101 and shows a 0:0 duration.
        assertEquals("第101集", text(details, R.id.tv_audio_details_bookname));
        assertEquals("音频时长: 0:0", text(details, R.id.tv_details_time));
    }

    @Test
    public void auditionAsksAGuestToLogInAndANonMemberToBuy() {
        AudioDetailsActivity details = details("活着", "60");
        details.findViewById(R.id.btn_details_audition).performClick();
        StubBackend.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

        // After a non-member login, the same button on a freshly built screen offers membership
        // instead.
        StubBackend.logIn(StubBackend.NON_MEMBER);
        details = details("活着", "60");
        details.findViewById(R.id.btn_details_audition).performClick();
        StubBackend.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MemberDialog);
    }

    @Test
    public void auditionPlaysForAMember() {
        StubBackend.logIn(StubBackend.MEMBER);
        AudioDetailsActivity details = details("活着", "60");
        details.findViewById(R.id.btn_details_audition).performClick();
        StubBackend.settle();
        assertEquals(PlayerActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // Starting the player also finishes the details screen.
        assertTrue(details.isFinishing());
    }

    /**
     * Returns the controller rather than the activity, so a test can drive the lifecycle through
     * to destroy.
     */
    private static ActivityController<SeriesDetailsActivity> series(String seriesId) {
        ActivityController<SeriesDetailsActivity> series = Robolectric.buildActivity(SeriesDetailsActivity.class,
                new Intent().putExtra("seriesId", seriesId)).setup();
        StubBackend.settle();
        return series;
    }

    private static SeriesDetailsActivity series(int seriesId) {
        // Encodes the numeric id with Encryption(72, id), the form in which the main screen sends
        // seriesId.
        return series(SunWuKongEncryptionUtil.Encryption(72, seriesId)).get();
    }

    @Test
    public void seriesShowsItsItemsAndAsksAGuestToLogIn() {
        ActivityController<SeriesDetailsActivity> controller = series(SunWuKongEncryptionUtil.Encryption(72, 3));
        SeriesDetailsActivity series = controller.get();
        RecyclerView items = StubBackend.laidOut(series.findViewById(R.id.rv_series_details));
        // Series 3 lists five items in the stub data.
        assertEquals(5, items.getAdapter().getItemCount());
        View first = items.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("《自卑与超越》精讲", ((TextView) first.findViewById(R.id.tv_series_content)).getText().toString());
        first.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        // Destroying the activity must remove it from SysApplication.activityList.
        controller.pause().stop().destroy();
        assertFalse(SysApplication.activityList.contains(series));
    }

    @Test
    public void aSeriesTheServerCannotReadSaysSo() {
        // The id x cannot be read, so the network notice shows and the loading image is hidden.
        SeriesDetailsActivity series = series("x").get();
        assertEquals(View.VISIBLE, series.findViewById(R.id.tv_network).getVisibility());
        assertEquals(View.GONE, series.findViewById(R.id.iv_series_details_loading).getVisibility());
    }

    @Test
    public void aPricedUnboughtSeriesItemOffersToBuyAndAFreeOnePlays() {
        StubBackend.logIn(StubBackend.MEMBER);
        SeriesDetailsActivity series = series(3);
        RecyclerView items = StubBackend.laidOut(series.findViewById(R.id.rv_series_details));
        // Item 2 has a price the member has not paid, so it opens the buy dialog; item 0 is free
        // and goes straight to the player with book 110.
        items.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuyEncyclopediaDialog);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = shadowOf(series).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        ArrayList<AudioInfo> queue = player.getParcelableArrayListExtra("audioInfo");
        assertEquals(110, queue.get(0).getBookId());
    }
}
