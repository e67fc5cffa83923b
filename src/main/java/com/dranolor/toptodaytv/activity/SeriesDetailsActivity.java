/*
 * Shows a series' resources in a three-column grid on a TV screen and, when one is chosen, opens
 * the player or a login or purchase dialog. onCreate registers the activity with SysApplication,
 * then initView reads the series id and stored login state and builds the presenter. initNet then
 * asks the presenter for connectivity and the first page of data, and initMoveBridge sets up the
 * border that follows key focus. The SeriesDetailsView callbacks isNetWork and showData handle the
 * loading spinner, the network notice, the adapter and the item clicks. initView must run before
 * initNet, because the presenter it uses is created there.
 */
package com.dranolor.toptodaytv.activity;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.activity.presenter.imple.SeriesDetailsPresenterImple;
import com.dranolor.toptodaytv.activity.view.SeriesDetailsView;
import com.dranolor.toptodaytv.adapter.MainOpenTabTitleAdapter;
import com.dranolor.toptodaytv.adapter.SeriesDetailsAdapter;
import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.SeriesDetail;
import com.dranolor.toptodaytv.bridge.EffectNoDrawBridge;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.dialog.BuyEncyclopediaDialog;
import com.dranolor.toptodaytv.dialog.LoginDialog;
import com.dranolor.toptodaytv.utils.SysApplication;
import com.dranolor.toptodaytv.weight.CollectionRecycleView;
import com.dranolor.toptodaytv.weight.CustomRecyclerView;
import com.dranolor.toptodaytv.weight.MainUpView;
import com.dranolor.toptodaytv.weight.OpenTabHost;

import java.util.ArrayList;

public class SeriesDetailsActivity extends AppCompatActivity implements SeriesDetailsView {
    private CustomRecyclerView rv_series_details;
    private SeriesDetailsPresenterImple seriesDetailsPresenterImple;
    private String token;
    private String seriesId1;
    /**
     * Stored login flag as a string; item clicks treat only the exact value "true" as logged in.
     */
    private String loginSuccess;
    private String seriesId;
    /**
     * Page 1 with up to 100 items; both values go unchanged to getData, and nothing here requests
     * a later page.
     */
    private int mPage = 1;
    private int mPageSize = 100;
    private ImageView iv_series_details_loading;
    /**
     * Last value passed to isNetWork; showData stops the loading animation only when it is true.
     */
    private boolean isNetWorkConnection;
    /**
     * Loaded once by loadingAnim and then reused; null means the spinner was never started, which
     * showData checks before cancelling.
     */
    private Animation animation;
    private TextView tv_network;
    //连续按键移动bridge
    EffectNoDrawBridge mEffectNoDrawBridge;
    //移动顶部边框控件
    MainUpView mainUpView1;
    //双层头部边框控件
    OpenTabHost mOpenTabHost;
    //双层头部适配器
    MainOpenTabTitleAdapter mOpenTabTitleAdapter;
    View mOldView;
    View mNewFocus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_details);
        // The contains check keeps the activity from being added twice to SysApplication's list;
        // onDestroy removes it again.
        if(!SysApplication.activityList.contains(this)){
            SysApplication.addActivity(this);
        }
        // initView creates the presenter and reads seriesId and token, which initNet needs, so it
        // must come first.
        initView();
        initNet();
        initMoveBridge();
    }


    private void initNet() {
        seriesDetailsPresenterImple.isNetWorkConnection(this);
        // Requests page 1 with a page size of 100; if the intent has no "seriesId" extra, seriesId
        // is null and is passed on as null.
        seriesDetailsPresenterImple.getData(seriesId,token,mPage,mPageSize);
    }


    private void initView() {
        seriesId = getIntent().getStringExtra("seriesId");
        rv_series_details = findViewById(R.id.rv_series_details);
        iv_series_details_loading = findViewById(R.id.iv_series_details_loading);
        tv_network = findViewById(R.id.tv_network);
        // The token defaults to "" when none is stored; the cast assumes the helper returns a
        // String for this key.
        token = (String) SharedPreferencesHelper.get("token","");
        seriesId1 = getIntent().getStringExtra("seriesId");
        loginSuccess = (String) SharedPreferencesHelper.get("loginSuccess","");
        // Three columns, scrolling vertically.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_series_details.setLayoutManager(gridLayoutManager);
        seriesDetailsPresenterImple = new SeriesDetailsPresenterImple(this);
    }
    private void initMoveBridge() {
        //连续按键移动框
        float density = getResources().getDisplayMetrics().density;
        //移动边框(mainUpView1)
        mainUpView1 = findViewById(R.id.mainUpView1);
        //移动效果一，此处和方法setDrawUpRectPadding联用
        mEffectNoDrawBridge = new EffectNoDrawBridge();
        // The border view draws through the bridge, which is attached first and then given its
        // image and padding.
        mainUpView1.setEffectBridge(mEffectNoDrawBridge);
        //设置移动边框图片
        mEffectNoDrawBridge.setUpRectResource(R.drawable.white_light_10);


        // 此处设置移动边框的宽高增量
        RectF rectF = new RectF(getDimension(R.dimen.w_10) * density,
                getDimension(R.dimen.h_6) * density,
                getDimension(R.dimen.w_5) * density,
                getDimension(R.dimen.h_6) * density);
        // The four values are the left, top, right and bottom padding around the focused view:
        // w_10, h_6, w_5 and h_6, each multiplied by the display density. For example, a w_10 of
        // 10 pixels on a density-2 screen gives a left padding of 20.
        mEffectNoDrawBridge.setDrawUpRectPadding(rectF);
    }

    /**
     * Returns the resource's dimension as a float pixel value.
     */
    private float getDimension(int id) {
        return getResources().getDimension(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate, so SysApplication's list does not keep destroyed
        // activities.
        SysApplication.activityList.remove(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-reading token and login flag each time the screen starts lets clicks after a login
        // made elsewhere see the new state without recreating the activity.
        token = (String) SharedPreferencesHelper.get("token","");
        seriesId1 = getIntent().getStringExtra("seriesId");
        loginSuccess = (String) SharedPreferencesHelper.get("loginSuccess","");
    }

    @Override
    public void showData(final ResponseWrap<SeriesDetail> seriesDetailResponseWrap) {
        // A null response leaves the spinner and the list as they are.
        if(seriesDetailResponseWrap != null) {
            // The spinner is hidden here only if a connection was reported and the animation was
            // started; without a connection, isNetWork has already hidden it.
            if (isNetWorkConnection) {
                if (animation != null) {
                    animation.cancel();
                    iv_series_details_loading.clearAnimation();
                    iv_series_details_loading.setVisibility(View.GONE);
                }
            }
            // Each call builds a new adapter over the whole response and replaces the previous
            // one.
            final SeriesDetailsAdapter seriesDetailsAdapter=new SeriesDetailsAdapter(this, seriesDetailResponseWrap, this);
            rv_series_details.setAdapter(seriesDetailsAdapter);
            seriesDetailsAdapter.setOnItemClickListener(new CollectionRecycleView.CustomAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    // Each click falls into one of three cases: not logged in shows LoginDialog; a
                    // non-zero price plays only if order_id is set and otherwise opens the
                    // purchase dialog; a zero price plays directly. For example, a price of 9.9
                    // with a null order_id opens BuyEncyclopediaDialog.
                    if (!loginSuccess.equals("true")){
                    final LoginDialog loginDialog = new LoginDialog(SeriesDetailsActivity.this, 0);
                    loginDialog.show();
                    loginDialog.setOnButtonClickListener(new LoginDialog.OnDialogButtonClickListener() {
                        @Override
                        public void okButtonClick() {
                            // OK opens HomeActivity with main=login; this branch does not dismiss
                            // the dialog.
                            Intent intent = new Intent(SeriesDetailsActivity.this, HomeActivity.class);
                            intent.putExtra("main", "login");
                            startActivity(intent);
                        }

                        @Override
                        public void cancelButtonClick() {
                            loginDialog.dismiss();
                        }
                    });
                }
                else  if (((SeriesDetail) seriesDetailResponseWrap.getData()).getResources().get(position).price.floatValue() != 0) {
                    if (((SeriesDetail) seriesDetailResponseWrap.getData()).getResources().get(position).order_id != null) {
                        // The player gets a one-element list and position "0" as a String, so only
                        // the clicked resource is queued.
                        ArrayList<AudioInfo> audioInfos = new ArrayList<>();
                        // Arguments in order: name, image URL, audio URL, content, three empty
                        // strings, resource_enclosure turned into a String by the + "", and
                        // resource_id.
                        AudioInfo audioInfo = new AudioInfo(((SeriesDetail) seriesDetailResponseWrap.getData()).getResources().get(position).resource_name
                                , ((SeriesDetail) seriesDetailResponseWrap.getData()).getResources().get(position).image_url
                                , ((SeriesDetail) seriesDetailResponseWrap.getData()).getResources().get(position).series_audio_url, ((SeriesDetail) seriesDetailResponseWrap.getData()).getResources().get(position).resource_content, "", "", "", ((SeriesDetail) seriesDetailResponseWrap.getData()).getResources().get(position).resource_enclosure + "", ((SeriesDetail) seriesDetailResponseWrap.getData()).getResources().get(position).resource_id);
                        audioInfos.add(audioInfo);
                        Intent intent = new Intent(SeriesDetailsActivity.this, PlayerActivity.class);
                        intent.putParcelableArrayListExtra("audioInfo", audioInfos);
                        intent.putExtra("position", "0");
                        SeriesDetailsActivity.this.startActivity(intent);
                    } else {
                        // Only the cancel button is handled, and it just dismisses the dialog.
                        final BuyEncyclopediaDialog buyEncyclopediaDialog = new BuyEncyclopediaDialog(SeriesDetailsActivity.this, 0);
                        buyEncyclopediaDialog.show();
                        buyEncyclopediaDialog.setOnButtonClickListener(new BuyEncyclopediaDialog.OnDialogButtonClickListener() {
                            @Override
                            public void cancelButtonClick() {
                                buyEncyclopediaDialog.dismiss();
                            }
                        });
                    }
                } else {
                    // A free item builds the same single-item playlist as a paid item that has an
                    // order.
                    ArrayList<AudioInfo> audioInfos = new ArrayList<>();
                    AudioInfo audioInfo = new AudioInfo(((SeriesDetail) seriesDetailResponseWrap.getData()).getResources().get(position).resource_name
                            , ((SeriesDetail) seriesDetailResponseWrap.getData()).getResources().get(position).image_url
                            , ((SeriesDetail) seriesDetailResponseWrap.getData()).getResources().get(position).series_audio_url
                            , ((SeriesDetail) seriesDetailResponseWrap.getData()).getResources().get(position).resource_content
                            , "", "", "", ((SeriesDetail) seriesDetailResponseWrap.getData()).getResources().get(position).resource_enclosure + ""
                            , ((SeriesDetail) seriesDetailResponseWrap.getData()).getResources().get(position).resource_id);
                    audioInfos.add(audioInfo);
                    Intent intent = new Intent(SeriesDetailsActivity.this, PlayerActivity.class);
                    intent.putParcelableArrayListExtra("audioInfo", audioInfos);
                    intent.putExtra("position", "0");
                    SeriesDetailsActivity.this.startActivity(intent);
                }
            }
                // Long presses do nothing.
                @Override
                public void onItemLongClick(View view, int position) {

                }
            });

        }
    }

    @Override
    public void isNetWork(boolean isNetWorkConnection) {
        this.isNetWorkConnection = isNetWorkConnection;
        // With a connection, the spinner starts and the network notice hides; without one, the
        // notice shows and the spinner is stopped and hidden.
        if (isNetWorkConnection){
            loadingAnim();
            tv_network.setVisibility(View.GONE);
        }else {
            tv_network.setVisibility(View.VISIBLE);
            iv_series_details_loading.clearAnimation();
            iv_series_details_loading.setVisibility(View.GONE);
        }
    }
    /**
     * Makes the spinner visible and restarts the shared animation on every call.
     */
    private void loadingAnim() {
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(SeriesDetailsActivity.this, R.anim.net_loading_animation);
        }
        iv_series_details_loading.setVisibility(View.VISIBLE);
        iv_series_details_loading.startAnimation(animation);
    }
}
