/*
 * Shows the user's purchased items in a five-column grid, and a click on an item asks the
 * presenter for that item's media. initView builds the views, reads the saved token and creates
 * the presenter with this fragment as its AlreadyBoughtView. initData and onStart then request the
 * order list. isNetWork and getData are the view callbacks that switch between the loading image,
 * the grid container rl and tv_book_shelf. The loading image keeps spinning until getData receives
 * a non-empty list. tv_book_shelf takes the place of rl when the network is down or the list is
 * empty.
 */
package com.dranolor.toptodaytv.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.adapter.AlreadyBoughtAdapter;
import com.dranolor.toptodaytv.base.BaseFragment;
import com.dranolor.toptodaytv.bean.JJLDOrderInfo;
import com.dranolor.toptodaytv.bean.JJLDOrderInfoBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.fragment.presenter.imple.AlreadyBoughtPresenterImple;
import com.dranolor.toptodaytv.fragment.view.AlreadyBoughtView;
import com.dranolor.toptodaytv.utils.LogUtils;
import com.dranolor.toptodaytv.weight.CollectionRecycleView;
import com.dranolor.toptodaytv.weight.CustomRecyclerView;

public class AlreadyBoughtFragment extends BaseFragment implements
        AlreadyBoughtView {
    private RelativeLayout rl;
    private CustomRecyclerView rv_history_record;
    private ImageView iv_every_day_loading;
    private TextView tv_book_shelf;
    private String token;

    private Animation animation;

    private SharedPreferencesHelper sharedPreferencesHelper;
    private AlreadyBoughtPresenterImple alreadyBoughtPresenterImple;
    /**
     * Sent as the second argument of every getData request; nothing in this class changes it from
     * 0.
     */
    private int type = 0;

    @Override
    protected View initView() {
        if (sharedPreferencesHelper == null) {
            sharedPreferencesHelper = new SharedPreferencesHelper(homeActivity);
        }
        View view = View.inflate(homeActivity, R.layout.fragment_history_record, null);
        rv_history_record = (CustomRecyclerView) view
                .findViewById(R.id.rv_history_record);
        iv_every_day_loading = (ImageView) view
                .findViewById(R.id.iv_every_day_loading);
        tv_book_shelf = (TextView) view
                .findViewById(R.id.tv_book_shelf);
        rl = view.findViewById(R.id.rl);

        // The token is read only once here, so the requests from initData and onStart all reuse
        // this value; a missing key gives the empty-string default.
        token = (String) SharedPreferencesHelper.get("token", "");

        alreadyBoughtPresenterImple = new AlreadyBoughtPresenterImple(this);

        // Five columns filled row by row: for example, 12 orders lay out as rows of 5, 5 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(homeActivity, 5);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_history_record.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void initData() {
        alreadyBoughtPresenterImple.isNetWorkConnection(homeActivity);
        alreadyBoughtPresenterImple.getData(token, type);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requesting again on every start refreshes the list when the user comes back to this
        // fragment, in addition to the request made in initData.
        alreadyBoughtPresenterImple.getData(token, type);
    }

    @Override
    public void getData(final ResponseWrap<JJLDOrderInfoBean> responseWrap) {
        // A null wrapper and an empty order list both show tv_book_shelf instead of the grid.
        if (responseWrap == null || responseWrap.getData().getOrderInfoList().size() == 0) {
            rl.setVisibility(View.GONE);
            tv_book_shelf.setVisibility(View.VISIBLE);
        } else {
            if (animation != null) {
                animation.cancel();
            }
            iv_every_day_loading.clearAnimation();
            iv_every_day_loading.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
            tv_book_shelf.setVisibility(View.GONE);
            // Each non-empty result builds a new adapter from the whole response, replacing any
            // previous one.
            final AlreadyBoughtAdapter alreadyBoughtAdapter = new AlreadyBoughtAdapter(homeActivity, responseWrap, homeActivity);
            rv_history_record.setAdapter(alreadyBoughtAdapter);
            alreadyBoughtAdapter.setOnItemClickListener(new CollectionRecycleView.CustomAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    LogUtils.d("" + responseWrap.getData().getOrderInfoList().get(position).getResourceInfo().getResource_id());
                    // The clicked position indexes the same order list captured in responseWrap,
                    // and its resource_id becomes a string by concatenation before going to
                    // mediaUrl.
                    alreadyBoughtPresenterImple.mediaUrl("" + responseWrap.getData().getOrderInfoList().get(position).getResourceInfo().getResource_id(), homeActivity);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        }
    }

    @Override
    public void isNetWork(boolean isNetWork) {
        // True starts the loading image and shows rl so results can appear there; false shows
        // tv_book_shelf in place of the grid.
        if (isNetWork) {
            loadingAnim();
            tv_book_shelf.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
        } else {
            tv_book_shelf.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);
        }
    }

    private void loadingAnim() {
        // The animation is loaded once and reused, and getData cancels this same instance once
        // data is shown.
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(homeActivity, R.anim.net_loading_animation);
        }
        iv_every_day_loading.setVisibility(View.VISIBLE);
        iv_every_day_loading.startAnimation(animation);
    }

}
