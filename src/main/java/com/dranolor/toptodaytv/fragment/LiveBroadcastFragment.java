/*
 * Shows the first live broadcast from a fetched home response. The presenter's gainData() result
 * comes back through the view callback gainData(ResponseWrap), which fills the title, speaker and
 * details views and starts inline playback of the first non-empty stream URL. If playback fails,
 * the player is hidden behind the thumbnail, a start-time notice appears when the broadcast is
 * still in the future, and a delayed handler message asks the presenter for data again, which
 * forms a retry loop. The latest response is kept in a field so the enter button can pass its URL
 * and start stamp to LiveBroadcastActivity. Stop and hide release the player and cancel the
 * pending retry, and start and becoming visible fetch again.
 */
package com.dranolor.toptodaytv.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.activity.LiveBroadcastActivity;
import com.dranolor.toptodaytv.base.BaseViewPagerFragment;
import com.dranolor.toptodaytv.bean.NewHomeBean;
import com.dranolor.toptodaytv.bean.NewZhiboInfosBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.fragment.presenter.imple.LiveBroadcastPresenterImple;
import com.dranolor.toptodaytv.fragment.view.LiveBroadcastView;
import com.dranolor.toptodaytv.utils.DateUtils;
import com.dranolor.toptodaytv.utils.GlideLoadUtils;
import com.dranolor.toptodaytv.utils.LogUtils;
import com.dranolor.toptodaytv.utils.StandardCallBack;
import com.dranolor.toptodaytv.weight.EmptyControlVideo;

/**
 * 直播
 * */
public class LiveBroadcastFragment extends BaseViewPagerFragment implements LiveBroadcastView {
    private LinearLayout ll_broadcast;
    private ImageView iv_broadcast;
    private TextView tv_broadcast_title;
    private TextView tv_speaker_name;
    private TextView tv_broadcast_details;
    private Button btn_enter_broadcast;
    /**
     * Created in initView with this fragment as its view, so it must exist before initData,
     * onStart, a visible hint or the handler calls gainData() on it.
     */
    private LiveBroadcastPresenterImple liveBroadcastPresenterImple;
    //接收数据类
    private ResponseWrap<NewHomeBean> newHomeResponseWrap;
    //视频播放控件
    private EmptyControlVideo gsyVideoplayer;
    /**
     * Shown in place of the player after a play error, and hidden again once a stream reaches
     * onPrepared.
     */
    private ImageView iv_thumb;
    /**
     * Start-time notice, made visible only on a play error while the broadcast start still lies in
     * the future.
     */
    private TextView tv_start;

    /**
     * Every message posted here, whatever its code, triggers a new fetch. Only code 0 is ever
     * posted, which hiding, onStop and onDestroy remove.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Handler() with no Looper argument binds to the Looper of the thread that builds the
            // fragment, so each retry fetch runs on that thread.
            liveBroadcastPresenterImple.gainData();
        }
    };



    @Override
    protected View initView() {
        // Inflated with a null root; the base class is left to attach the returned view.
        View view = View.inflate(mainActivity, R.layout.fragment_live_broadcast, null);
        ll_broadcast = view.findViewById(R.id.ll_broadcast);
        iv_broadcast = view.findViewById(R.id.iv_broadcast);
        tv_broadcast_title = view.findViewById(R.id.tv_broadcast_title);
        tv_speaker_name = view.findViewById(R.id.tv_speaker_name);
        tv_broadcast_details = view.findViewById(R.id.tv_broadcast_details);
        btn_enter_broadcast = view.findViewById(R.id.btn_enter_broadcast);
        gsyVideoplayer = view.findViewById(R.id.gsyVideoplayer);
        iv_thumb = view.findViewById(R.id.iv_thumb);
        tv_start = view.findViewById(R.id.tv_start);
        // The presenter is kept only after every view is found, so a callback it delivers can fill
        // them.
        liveBroadcastPresenterImple = new LiveBroadcastPresenterImple(this);
        return view;
    }

    @Override
    protected void initData() {

        // Consuming DPAD_RIGHT keeps focus from leaving the button to the right; every other key
        // returns false and gets default handling.
        btn_enter_broadcast.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {//向右
                    return true;
                } else {
                    return false;
                }
            }
        });
        // First fetch; onStart fetches again, so more than one request may be in flight when the
        // page first appears.
        liveBroadcastPresenterImple.gainData();
        //进入直播
        btn_enter_broadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mainActivity, LiveBroadcastActivity.class);
                // With no response yet, the activity still starts, but without any extras.
                if (newHomeResponseWrap != null && newHomeResponseWrap.getData() != null) {
                    // Prefers zhibo_url1 as playback does; when it is empty, zhibo_url2 is passed
                    // even if that is empty too.
                    if (!TextUtils.isEmpty(newHomeResponseWrap.getData().getZhiboInfos().get(0).getZhibo_url1())) {
                        intent.putExtra("url", newHomeResponseWrap.getData().getZhiboInfos().get(0).getZhibo_url1());
                    } else {
                        intent.putExtra("url", newHomeResponseWrap.getData().getZhiboInfos().get(0).getZhibo_url2());
                    }
                    // The start stamp is sent as a decimal string, so a stamp of 3600 arrives as
                    // "3600".
                    intent.putExtra("startTime", "" + newHomeResponseWrap.getData().getZhiboInfos().get(0).getStarttime_stamp());
                }
                startActivity(intent);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Refetches on every start, which rebuilds the player that onStop released.
        liveBroadcastPresenterImple.gainData();
    }

    @Override
    public void gainData(final ResponseWrap<NewHomeBean> newHomeBeanResponseWrap) {
        // Stored even when null, so a failed fetch also clears what the enter button sends.
        newHomeResponseWrap = newHomeBeanResponseWrap;
        if (newHomeBeanResponseWrap != null && newHomeBeanResponseWrap.getData() != null) {
            // Assumes getZhiboInfos() holds at least one entry, since entry 0 is read with no size
            // check here and below.
            LogUtils.d("" + newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getStarttime() + newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getStarttime_stamp());
            // book_default_bg is the placeholder while the speaker image loads.
            GlideLoadUtils.getInstance().glideLoad(mainActivity, newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getSpeaker_head_url(),
                    iv_broadcast, R.drawable.book_default_bg);
            // An empty title, speaker name or details leaves the text from the previous fetch in
            // place.
            if (!TextUtils.isEmpty(newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getTitle())) {
                tv_broadcast_title.setText(newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getTitle());
            }
            if (!TextUtils.isEmpty(newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getSpeaker_name())) {
                tv_speaker_name.setText(newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getSpeaker_name());
            }
            if (!TextUtils.isEmpty(newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getDetails()))
                tv_broadcast_details.setText(newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getDetails());
            //播放


            if (!TextUtils.isEmpty(newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getZhibo_url1())) {
                // Branch for zhibo_url1; zhibo_url2 is tried only when this URL is empty, not when
                // it fails to play.
                LogUtils.d(newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getZhibo_url1());
                gsyVideoplayer.setBackgroundResource(R.drawable.pre_image);
                gsyVideoplayer.setUp(newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getZhibo_url1(), true, "");
                gsyVideoplayer.startPlayLogic();
                // The callback is attached after startPlayLogic, and each fetch replaces it with
                // one bound to the newest response.
                gsyVideoplayer.setStandardVideoAllCallBack(new StandardCallBack() {
                    @Override
                    public void onPlayError(String url, Object... objects) {
                        iv_thumb.setVisibility(View.VISIBLE);
                        gsyVideoplayer.setVisibility(View.GONE);
                        // Milliseconds divided by 1000 give seconds, the unit the stamp is
                        // compared in.
                        long currentTime = System.currentTimeMillis() / 1000;
                        long starttime = newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getStarttime_stamp();
                        // With now at 1000 s and a stamp of 4600 s, the notice shows the month,
                        // day and hour of the start; with a stamp of 900 s, tv_start keeps
                        // whatever visibility it had.
                        if (starttime > currentTime) {
                            tv_start.setVisibility(View.VISIBLE);
                            tv_start.setText("直播将在" + DateUtils.formatData("MM月dd日HH时", newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getStarttime_stamp()) + "开播");
                        }
                        // Retries the fetch after 60 * 1000 = 60000 ms; a new fetch restarts
                        // playback and may schedule another retry.
                        handler.sendEmptyMessageDelayed(0, 60 * 1000);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        iv_thumb.setVisibility(View.GONE);
                        gsyVideoplayer.setVisibility(View.VISIBLE);
                        tv_start.setVisibility(View.GONE);
                    }
                });
            } else if (!TextUtils.isEmpty(newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getZhibo_url2())) {
                // Branch for zhibo_url2; when both URLs are empty nothing plays and no retry is
                // scheduled.
                LogUtils.d(newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getZhibo_url2());
                gsyVideoplayer.setBackgroundResource(R.drawable.pre_image);
                gsyVideoplayer.setUp(newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getZhibo_url2(), true, "");
                gsyVideoplayer.startPlayLogic();
                gsyVideoplayer.setStandardVideoAllCallBack(new StandardCallBack() {
                    @Override
                    public void onPlayError(String url, Object... objects) {
                        iv_thumb.setVisibility(View.VISIBLE);
                        gsyVideoplayer.setVisibility(View.GONE);
                        long currentTime = System.currentTimeMillis() / 1000;
                        long starttime = newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getStarttime_stamp();
                        if (starttime > currentTime) {
                            tv_start.setVisibility(View.VISIBLE);
                            tv_start.setText("直播将在" + DateUtils.formatData("MM月dd日HH时", newHomeBeanResponseWrap.getData().getZhiboInfos().get(0).getStarttime_stamp()) + "开播");
                        }
                        // Same retry as the first branch, but after 30 * 1000 = 30000 ms.
                        handler.sendEmptyMessageDelayed(0, 30 * 1000);

                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        LogUtils.d("onPrepared");

                        super.onPrepared(url, objects);
                        // A successful prepare swaps the thumbnail and start notice out for the
                        // live player.
                        iv_thumb.setVisibility(View.GONE);
                        gsyVideoplayer.setVisibility(View.VISIBLE);
                        tv_start.setVisibility(View.GONE);
                    }
                });
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops a queued retry so the handler does not call the presenter once the fragment is
            // gone.
            handler.removeMessages(0);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases playback together with the view; initView builds a new player on recreation.
        gsyVideoplayer.release();

        LogUtils.d("onDestroyView");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (gsyVideoplayer != null) {
            // A page that is not visible releases its player and drops a pending retry so it stops
            // playing off screen. Becoming visible fetches again, which restarts playback. The null
            // check skips hints that come before initView.
            if (!isVisibleToUser) {
                gsyVideoplayer.release();
                handler.removeMessages(0);
            } else {
                if (liveBroadcastPresenterImple != null) {
                    liveBroadcastPresenterImple.gainData();
                }

            }
        }

    }

    @Override
    public void onAttach(Context context) {
        // Only the superclass runs; no state is kept from the context here.
        super.onAttach(context);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing beyond the superclass is saved, and state comes back from a fresh fetch instead.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        // Resume adds nothing; playback restarts from the fetch in onStart or from a visible hint.
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        if (gsyVideoplayer != null) {
            // The player is released and a pending retry dropped on every stop, and onStart fetches
            // again to rebuild it.
            gsyVideoplayer.release();
            handler.removeMessages(0);
        }

    }

    @Override
    public void onPause() {
        // Pause leaves the player running; release happens in onStop or when the page is hidden.
        super.onPause();


    }
}
