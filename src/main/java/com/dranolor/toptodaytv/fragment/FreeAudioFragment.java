/*
 * Shows a paged, five-column grid of free audio items, ten per page, with previous, next and
 * refresh buttons and a spinning loading image. initView builds the views and the presenter, and
 * initData asks that presenter for the network state and page 1. Results come back through
 * isNetWorkConnection and showData. Each non-null list replaces the adapter, and item clicks open
 * PlayerActivity. A null list sets isData and steps back one page. The fields mPage, isData,
 * shownAudioInfos and isNetWorkConnection are shared by the click handlers and the callbacks, and
 * decide whether a button requests a page or only shows a toast.
 */
package com.dranolor.toptodaytv.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.activity.PlayerActivity;
import com.dranolor.toptodaytv.adapter.FreeAudioAdapter;
import com.dranolor.toptodaytv.base.BaseViewPagerFragment;
import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.fragment.presenter.imple.FreeAudioPresenterImple;
import com.dranolor.toptodaytv.fragment.view.FreeAudioView;
import com.dranolor.toptodaytv.utils.ToastUtils;
import com.dranolor.toptodaytv.weight.CollectionRecycleView;
import com.dranolor.toptodaytv.weight.SearchRecyclerView;

import java.util.ArrayList;

/**
 * 每日新 fragment
 */
public class FreeAudioFragment extends BaseViewPagerFragment implements FreeAudioView {
    private CollectionRecycleView rv_every_day_fresh;
    private FreeAudioPresenterImple freeAudioPresenterImple;
    private Button btn_next_page;
    /**
     * One-based page number sent to the presenter. The three buttons change it, and showData also
     * lowers it when a page comes back null.
     */
    private int mPage = 1;
    /**
     * The next-page check relies on this size: a shown list of more than 9 items counts as a full
     * page.
     */
    private int mPageSize = 10;
    private Button btn_previous_page;
    private Animation animation;
    private ImageView iv_every_day_loading;
    private Button btn_refresh_page;
    /**
     * Set only by the isNetWorkConnection callback. The buttons read it to choose between starting
     * the spinner and showing the offline toast.
     */
    private boolean isNetWorkConnection;
    private TextView tv_network;
    private RelativeLayout rl;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Becomes true after the presenter returns null. While it is true, the next button only shows
     * "没有更多数据了!". Previous and refresh reset it to false.
     */
    private boolean isData = false;
    private FreeAudioAdapter freeAudioAdapter;
    /**
     * The last non-null list shown. The next button reads its size to judge whether another page
     * may exist.
     */
    private ArrayList<AudioInfo> shownAudioInfos;
    private LinearLayout ll;

    @Override
    protected View initView() {
        // Created only once per fragment instance, even if initView runs again.
        if (sharedPreferencesHelper == null) {
            sharedPreferencesHelper = new SharedPreferencesHelper(mainActivity);
        }
        View view = View.inflate(mainActivity, R.layout.fragment_every_day_fresh, null);
        rv_every_day_fresh = view.findViewById(R.id.rv_every_day_fresh);
        btn_next_page = view.findViewById(R.id.btn_next_page);
        btn_previous_page = view.findViewById(R.id.btn_previous_page);
        btn_refresh_page = view.findViewById(R.id.btn_refresh_page);
        iv_every_day_loading = view.findViewById(R.id.iv_every_day_loading);
        tv_network = view.findViewById(R.id.tv_network);
        rl = view.findViewById(R.id.rl);
        ll = view.findViewById(R.id.llll);
        freeAudioPresenterImple = new FreeAudioPresenterImple(this);
        GridLayoutManager layoutManager = new GridLayoutManager(mainActivity, 5);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_every_day_fresh.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void initData() {
        // The network check also updates the visibility of the grid and the offline notice. The
        // click listeners are wired here because the buttons exist only after initView.
        freeAudioPresenterImple.isNetWork(mainActivity);
        freeAudioPresenterImple.getData(mPage, mPageSize);
        initClick();

    }



    /**
     * 监听事件
     */
    private void initClick() {
        //上一页
        btn_previous_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Page 1 has no previous page, so only a toast is shown there.
                if (mPage > 1) {
                    isData = false;
                    mPage--;
                    if (isNetWorkConnection) {
                        loadingAnim();
                    } else {
                        // When offline, the request below is still sent. Only the spinner is
                        // skipped.
                        ToastUtils.showShortToast(mainActivity, "请您检查网络状况!");
                    }
                    freeAudioPresenterImple.getData(mPage, mPageSize);
                    // This notifies the current adapter. The requested page arrives later through
                    // showData, which installs a new adapter.
                    freeAudioAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShortToast(mainActivity, "这是第一页");
                }
            }
        });
        //下一页
        btn_next_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isData) {
                    // Requires that the current page was full. For example, 10 items on page 2
                    // leads to a request for page 3, while 7 items shows the last-page toast. If
                    // nothing has been shown yet, the last-page toast also appears.
                    if (shownAudioInfos != null && shownAudioInfos.size() > 9) {
                        if (isNetWorkConnection) {
                            loadingAnim();
                        } else {
                            ToastUtils.showShortToast(mainActivity, "请您检查网络状况!");
                        }
                        mPage++;
                        freeAudioPresenterImple.getData(mPage, mPageSize);
                        freeAudioAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShortToast(mainActivity, "这是最后一页");
                    }
                } else {
                    ToastUtils.showShortToast(mainActivity, "没有更多数据了!");
                }

            }
        });
        //刷新本页
        btn_refresh_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetWorkConnection) {
                    loadingAnim();
                } else {
                    ToastUtils.showShortToast(mainActivity, "请您检查网络状况!");
                }

                // Refresh clears the end-of-data flag and returns to page 1. It also checks the
                // network again, which restores the grid or the offline notice.
                isData = false;
                mPage = 1;
                freeAudioPresenterImple.getData(mPage, mPageSize);
                freeAudioPresenterImple.isNetWork(mainActivity);
                // The adapter exists only after the first non-null result, so a refresh before
                // that skips the notify.
                if (freeAudioAdapter != null) {
                    freeAudioAdapter.notifyDataSetChanged();
                }

            }

        });


    }


    @Override
    public void showData(final ArrayList<AudioInfo> audioInfos) {
        if (audioInfos != null) {
            if (animation != null) {
                animation.cancel();
                iv_every_day_loading.clearAnimation();
                iv_every_day_loading.setVisibility(View.GONE);
            }
            // Kept so the next button can test whether this page was full.
            shownAudioInfos = audioInfos;
            // A new adapter and click listener are built for every result instead of updating the
            // old list.
            freeAudioAdapter = new FreeAudioAdapter(mainActivity, audioInfos, mainActivity);
            rv_every_day_fresh.setAdapter(freeAudioAdapter);
            //进行监听
            freeAudioAdapter.setOnItemClickListener(new SearchRecyclerView.CustomAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(mainActivity, PlayerActivity.class);
                    // The position is passed as a String, and the whole page's list is passed as a
                    // parcelable list, so the player receives every item on the page.
                    intent.putExtra("position", position + "");
                    intent.putParcelableArrayListExtra("audioInfo", audioInfos);
                    startActivity(intent);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        } else {
            // The spinner stops for any null result, on page 1 too.
            if (animation != null) {
                animation.cancel();
                iv_every_day_loading.clearAnimation();
                iv_every_day_loading.setVisibility(View.GONE);
            }
            // 翻页后没有数据时回到上一页
            if (!isData && mPage > 1) {
                ToastUtils.showShortToast(mainActivity, "没有更多数据了");
                // Steps back to the previous page and reloads it to refill the grid after an empty
                // page. isData is set just below, so a second null result does not trigger another
                // reload.
                freeAudioPresenterImple.getData(--mPage, mPageSize);

            }
            // Trace: page 3 returns null, so a toast appears, mPage becomes 2 and page 2 is
            // requested again. The next button then stays blocked until previous or refresh is
            // pressed.
            isData = true;

        }
    }

    @Override
    public void isNetWorkConnection(boolean isNetWork) {
        isNetWorkConnection = isNetWork;
        if (isNetWork) {
            // Online: the spinner starts and the grid and button rows are shown. Offline: both are
            // hidden and only the network notice is visible.
            loadingAnim();
            ll.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
            tv_network.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
            tv_network.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Loads the animation the first time and reuses it afterwards. showData stops the spinner only
     * if this method has run at least once.
     */
    private void loadingAnim() {
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(mainActivity, R.anim.net_loading_animation);
        }
        iv_every_day_loading.setVisibility(View.VISIBLE);
        iv_every_day_loading.startAnimation(animation);
    }
}
