/*
 * Shows a paged two-column grid of series, four per page, with Next, Previous and Refresh buttons,
 * a spinning loading image and a no-network notice. initView builds the views and the presenter,
 * and initData then requests page 1 and wires the buttons. The presenter answers through showData.
 * showData stores the last non-empty response, and the click handlers read that response together
 * with mPage and ishaveData to decide whether to request another page. Each button press sends a
 * new request even when offline. In that case a toast replaces the spinner.
 */
package com.dranolor.toptodaytv.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import com.dranolor.toptodaytv.activity.SeriesDetailsActivity;
import com.dranolor.toptodaytv.adapter.EncyclopediaAdapter;
import com.dranolor.toptodaytv.base.BaseViewPagerFragment;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.SeriesList;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.fragment.presenter.imple.EncyclopediaPresenterImple;
import com.dranolor.toptodaytv.fragment.view.EncyclopediaView;
import com.dranolor.toptodaytv.utils.LogUtils;
import com.dranolor.toptodaytv.utils.SunWuKongEncryptionUtil;
import com.dranolor.toptodaytv.utils.ToastUtils;
import com.dranolor.toptodaytv.weight.CollectionRecycleView;

public class EncyclopediaFragment extends BaseViewPagerFragment implements EncyclopediaView {
    private Button btn_next_page;
    private Button btn_previous_page;
    private Button btn_refresh_page;
    private CollectionRecycleView rv_encyclopedia;
    private EncyclopediaPresenterImple encyclopediaPresenterImple;
    private Animation animation;
    private ImageView iv_encyclopedia_loading;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private TextView tv_network;
    private RelativeLayout rl;
    private LinearLayout ll;
    /**
     * Next compares the size of the last page against 3, which assumes this stays 4. A page with
     * fewer items than this is treated as the last one.
     */
    private int mPageSize = 4;
    /**
     * One-based page index sent to the presenter. It is changed only by the three buttons and by
     * showData's step back.
     */
    private int mPage = 1;
    /**
     * Set when a response comes back empty. While it is set, Next only shows a toast. Previous and
     * Refresh clear it.
     */
    private boolean ishaveData = false;
    /**
     * Holds only responses with at least one resource, so after an empty page it still holds the
     * earlier full page.
     */
    private ResponseWrap<SeriesList> lastResponseWrap;
    private String token;

    @Override
    protected View initView() {
        // The helper is created once, even if the view is rebuilt.
        if (sharedPreferencesHelper == null) {
            sharedPreferencesHelper = new SharedPreferencesHelper(mainActivity);
        }
        View view = View.inflate(mainActivity, R.layout.fragment_encyclopedia, null);
        rv_encyclopedia = view.findViewById(R.id.rv_encyclopedia);
        btn_next_page = view.findViewById(R.id.btn_next_page);
        btn_previous_page = view.findViewById(R.id.btn_previous_page);
        btn_refresh_page = view.findViewById(R.id.btn_refresh_page);
        iv_encyclopedia_loading = view.findViewById(R.id.iv_encyclopedia_loading);
        tv_network = view.findViewById(R.id.tv_network);
        rl = view.findViewById(R.id.rl);
        ll = view.findViewById(R.id.llll);
        // Two columns with four items per page fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(mainActivity, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_encyclopedia.setLayoutManager(layoutManager);
        // The presenter must exist before initData runs, because initData calls it straight away.
        encyclopediaPresenterImple = new EncyclopediaPresenterImple(this);
        return view;
    }


    @Override
    public void initData() {
        // The request goes out before the network check, so it is sent even when offline. The
        // check only chooses between the content views and the tv_network notice.
        encyclopediaPresenterImple.getData(mPage, mPageSize);
        initClick();
        if (isNetworkConnected(mainActivity)) {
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

    private void initClick() {
        btn_next_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until a non-empty page has arrived.
                if (lastResponseWrap != null && lastResponseWrap.getData() != null) {
                    if (!ishaveData) {
                        // Example: page 2 returned 4 resources, so mPage becomes 3 and page 3 is
                        // requested. If page 2 returned only 3 resources, the last-page toast is
                        // shown and mPage stays 2.
                        if (lastResponseWrap.getData().getResources().size() > 3) {
                            mPage += 1;
                            if (isNetworkConnected(mainActivity)) {
                                loadingAnim();
                            } else {
                                ToastUtils.showShortToast(mainActivity, "请您检查网络状况!");
                            }
                            // The request is made even when offline. In that case only the spinner
                            // is skipped.
                            encyclopediaPresenterImple.getData(mPage, mPageSize);
                        } else {
                            ToastUtils.showLongToast(mainActivity, "这是最后一页");
                        }
                    } else {
                        ToastUtils.showShortToast(mainActivity, "没有更多数据了!");
                    }
                }
            }
        });
        btn_previous_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like Next, this waits for a first non-empty response. Unlike Next, it does not
                // look at the data.
                if (lastResponseWrap != null) {
                    if (mPage > 1) {
                        // Stepping back leaves the end, so Next is allowed again.
                        ishaveData = false;
                        mPage -= 1;
                        if (isNetworkConnected(mainActivity)) {
                            loadingAnim();
                        } else {
                            ToastUtils.showShortToast(mainActivity, "请您检查网络状况!");
                        }
                        encyclopediaPresenterImple.getData(mPage, mPageSize);
                    } else {
                        ToastUtils.showLongToast(mainActivity, "这是第一页");
                    }
                }
            }
        });
        btn_refresh_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ishaveData = false;
                if (isNetworkConnected(mainActivity)) {
                    loadingAnim();
                } else {
                    ToastUtils.showShortToast(mainActivity, "请您检查网络状况!");
                }
                // Refresh always returns to page 1 and needs no earlier response, so it can retry
                // after a failed first load.
                mPage = 1;
                encyclopediaPresenterImple.getData(mPage, mPageSize);

            }
        });
    }

    @Override
    public void showData(final ResponseWrap<SeriesList> seriesListResponseWrap) {
        LogUtils.d(String.valueOf(seriesListResponseWrap));
        // Any non-empty page counts as data, including a short last page. A null wrapper or an
        // empty resource list takes the else branch.
        if (seriesListResponseWrap != null && seriesListResponseWrap.getData().getResources().size() != 0) {
            // animation is non-null only after loadingAnim has run once. Stopping it here also
            // hides the loading image.
            if (animation != null) {
                animation.cancel();
                iv_encyclopedia_loading.clearAnimation();
                iv_encyclopedia_loading.setVisibility(View.GONE);
            }
            lastResponseWrap = seriesListResponseWrap;
            // A new adapter is built for every response instead of updating the old one.
            EncyclopediaAdapter encyclopediaAdapter = new EncyclopediaAdapter(mainActivity,
                    seriesListResponseWrap, mainActivity);
            rv_encyclopedia.setAdapter(encyclopediaAdapter);
            encyclopediaAdapter.setOnItemClickListener(
                    new CollectionRecycleView.CustomAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // position indexes this response's resource list, captured through the
                            // final parameter. The adapter was built from that same response.
                            int series_id = seriesListResponseWrap.getData().getResources().get(position).getSeries_id();
                            // The series id is passed through SunWuKongEncryptionUtil.Encryption
                            // with 72. The resulting string is the "seriesId" extra for
                            // SeriesDetailsActivity.
                            String encryption_id = SunWuKongEncryptionUtil.Encryption(72, series_id);
                            Intent intent = new Intent(mainActivity, SeriesDetailsActivity.class);
                            intent.putExtra("seriesId", encryption_id);
                            startActivity(intent);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
        } else {
            // An empty page past the first means Next went one page too far. mPage steps back, that
            // page is requested again and ishaveData is set, so Next then only shows a toast until
            // Previous or Refresh clears it. An empty first page stops the spinner too.
            if (animation != null) {
                animation.cancel();
                iv_encyclopedia_loading.clearAnimation();
                iv_encyclopedia_loading.setVisibility(View.GONE);
            }
            // Checking ishaveData stops a second empty reply from stepping back again. Example:
            // mPage 3 comes back empty, so page 2 is requested and mPage becomes 2.
            if (!ishaveData && mPage > 1) {
                ToastUtils.showShortToast(mainActivity, "没有更多数据了");
                encyclopediaPresenterImple.getData(--mPage, mPageSize);
            }
            ishaveData = true;
        }
    }


    // 判断网络是否可用
    public static boolean isNetworkConnected(Context context) {
        // A null context gives false.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Any non-null active NetworkInfo counts as connected. Its connection state is not
            // checked.
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return true;
            }
        }
        return false;
    }

    private void loadingAnim() {
        // The animation is loaded once and reused. Each call shows the image and restarts the
        // animation on it.
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(mainActivity, R.anim.net_loading_animation);
        }
        iv_encyclopedia_loading.setVisibility(View.VISIBLE);
        iv_encyclopedia_loading.startAnimation(animation);
    }


}
