/*
 * Shows the user's collected audio items in a five-column vertical grid and opens one when it is
 * clicked. initView reads the stored token and user identity and creates the presenter. initData
 * and onStart then use that presenter to check the network and request the list, so initView must
 * run before either of them. The view callbacks isNetWork and getData switch between the list
 * container with its loading spinner and the empty-shelf text. getData also installs a fresh
 * adapter whose click handler picks the player or the details screen according to the user
 * identity.
 */
package com.dranolor.toptodaytv.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.activity.AudioDetailsActivity;
import com.dranolor.toptodaytv.activity.PlayerActivity;
import com.dranolor.toptodaytv.adapter.MyBookShelfAdapter;
import com.dranolor.toptodaytv.base.BaseFragment;
import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.fragment.presenter.imple.MyCollectionPresenterImple;
import com.dranolor.toptodaytv.fragment.view.MyCollectionView;
import com.dranolor.toptodaytv.utils.SysApplication;
import com.dranolor.toptodaytv.weight.CustomRecyclerView;
import com.dranolor.toptodaytv.weight.SearchRecyclerView;

import java.util.ArrayList;

public class MyCollectionFragment extends BaseFragment implements MyCollectionView {

    private TextView tv_book_shelf;
    private ImageView iv_every_day_loading;
    private RelativeLayout rl;
    private CustomRecyclerView rv_history_record;
    private Animation animation;
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Nothing here changes page, so every request asks for the first page of up to 2000 items, in
     * effect the whole collection in one call.
     */
    private int page = 1;//页数
    private int pageSize = 2000;//每页展示的数据

    /**
     * type is never assigned in this class, so requests send the int default 0.
     */
    private int type;
    private String token;
    private String user_identity;
    private MyCollectionPresenterImple myCollectionPresenterImple;

    @Override
    protected View initView() {
        // 拿到SharedPreferences的实列
        if (sharedPreferencesHelper == null) {
            sharedPreferencesHelper = new SharedPreferencesHelper(homeActivity);
        }
        View view = View.inflate(homeActivity, R.layout.fragment_history_record, null);
        rv_history_record = view.findViewById(R.id.rv_history_record);
        iv_every_day_loading = view.findViewById(R.id.iv_every_day_loading);
        tv_book_shelf = view.findViewById(R.id.tv_book_shelf);
        rl = view.findViewById(R.id.rl);
        // Both values are read only here, so a missing key gives the empty string default and
        // later changes are not seen until the view is built again.
        token = (String) SharedPreferencesHelper.get("token", "");
        user_identity = (String) SharedPreferencesHelper.get("user_identity", "");

        GridLayoutManager layoutManager = new GridLayoutManager(homeActivity, 5);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_history_record.setLayoutManager(layoutManager);
        // The presenter is given this fragment as its MyCollectionView.
        myCollectionPresenterImple = new MyCollectionPresenterImple(this);

        return view;
    }

    /**
     * The animation is loaded once and reused; getData cancels and clears it once items arrive.
     */
    private void loadingAnim() {
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(homeActivity, R.anim.net_loading_animation);
        }
        iv_every_day_loading.setVisibility(View.VISIBLE);
        iv_every_day_loading.startAnimation(animation);
    }

    @Override
    public void initData() {
        //访问网络，返回是否网络链接的状态信息
        myCollectionPresenterImple.isNetWorkConnection(homeActivity);
        //访问网络，获取数据
        myCollectionPresenterImple.setData(type, token, page, pageSize, homeActivity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requesting again on every start lets the grid reflect changes made while another screen
        // was in front.
        myCollectionPresenterImple.setData(type, token, page, pageSize, homeActivity);
    }

    @Override
    public void getData(final ArrayList<AudioInfo> audioInfos) {
        // Null and empty both count as an empty shelf: the list container is hidden and the empty
        // text is shown.
        if (audioInfos == null || audioInfos.size() == 0) {
            rl.setVisibility(View.GONE);
            tv_book_shelf.setVisibility(View.VISIBLE);
        } else {
            if (animation != null) {
                animation.cancel();
            }
            iv_every_day_loading.clearAnimation();
            iv_every_day_loading.setVisibility(View.GONE);
            tv_book_shelf.setVisibility(View.GONE);
            if (audioInfos.size() == 0) {
                tv_book_shelf.setVisibility(View.VISIBLE);
            }
            //记录集合
            MyBookShelfAdapter myBookShelfAdapter = new MyBookShelfAdapter(homeActivity, audioInfos, homeActivity);
            rv_history_record.setAdapter(myBookShelfAdapter);
            myBookShelfAdapter.setOnItemClickListener(new SearchRecyclerView.CustomAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Any identity other than "0", including the empty default when none is
                    // stored, goes straight to playback.
                    if (!user_identity.equals("0")) {
                        // Removes the stored "current" entry and finishes any running
                        // PlayerActivity before starting a new one with the list; position travels
                        // as a String, e.g. item 3 as "3", and the details screen gets it the same
                        // way.
                        SharedPreferencesHelper.remove("current");
                        SysApplication.finishSingleActivityByClass(PlayerActivity.class);
                        Intent intent = new Intent(homeActivity, PlayerActivity.class);
                        intent.putParcelableArrayListExtra("audioInfo", audioInfos);
                        intent.putExtra("position", "" + position);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(homeActivity, AudioDetailsActivity.class);
                        intent.putParcelableArrayListExtra("audioInfo", audioInfos);
                        intent.putExtra("position", "" + position);
                        startActivity(intent);
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            rl.setVisibility(View.VISIBLE);
            tv_book_shelf.setVisibility(View.GONE);
        }
    }

    @Override
    public void isNetWork(boolean isNetWork) {
        // With a connection the spinner and list container show until data arrives; without one
        // the empty text shows instead.
        if (isNetWork) {
            loadingAnim();
            tv_book_shelf.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
        } else {
            tv_book_shelf.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);
        }
    }
}
