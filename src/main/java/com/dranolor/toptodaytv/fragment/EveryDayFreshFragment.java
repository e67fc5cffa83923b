/*
 * Shows one paged list of audio items in a five-column grid, fetching each page through a
 * presenter that calls back into this fragment. initData picks the normal or the enterprise
 * request from the stored "enterprise" flag. The showData or showEnterprise callback then stops
 * the loading animation, builds a new adapter, routes item clicks and rebinds the page buttons to
 * the newly received list. The static page number, the isData end-of-list flag and isEnterprise
 * are shared by every button handler and callback. isEnterprise is written back to preferences in
 * onDestroy so that the next initData resumes the same version.
 */
package com.dranolor.toptodaytv.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.activity.AudioDetailsActivity;
import com.dranolor.toptodaytv.activity.PlayerActivity;
import com.dranolor.toptodaytv.adapter.EveryDayFreshAdapter;
import com.dranolor.toptodaytv.base.BaseViewPagerFragment;
import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.bean.AudioNewDetail;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.fragment.presenter.imple.EveryDayPresenterImple;
import com.dranolor.toptodaytv.fragment.view.EveryDayView;
import com.dranolor.toptodaytv.utils.LogUtils;
import com.dranolor.toptodaytv.utils.SunWuKongEncryptionUtil;
import com.dranolor.toptodaytv.utils.ToastUtils;
import com.dranolor.toptodaytv.weight.CollectionRecycleView;
import com.dranolor.toptodaytv.weight.SearchRecyclerView;

import java.util.ArrayList;

/**
 * @see EveryDayView
 * @see EveryDayPresenterImple
 */
public class EveryDayFreshFragment extends BaseViewPagerFragment implements EveryDayView {
    /**
     * One-based page number sent with every request. It is static, so it outlives this fragment
     * instance and is shared by all instances. Refresh and the version switch reset it to 1.
     */
    private static int page = 1;
    /**
     * Replaced in initData by the result of SunWuKongEncryptionUtil.Encryption before any request
     * is sent, so requests never use this initial value.
     */
    private static String audioDetailsId = "85";
    private Button btn_next_page, btn_previous_page, btn_refresh_page, btn_switch;
    private CollectionRecycleView rv_every_day_fresh;
    private ImageView iv_every_day_loading;//显示加载动画的ImageView
    private Animation animation;//加载动画
    private ResponseWrap<AudioNewDetail> data;
    private RelativeLayout rl;
    private EveryDayPresenterImple everyDayPresenterImple;
    /**
     * Becomes true once a response comes back empty. While it is true, next-page only shows a
     * toast instead of requesting. Previous-page and refresh clear it; showData and showEnterprise
     * never clear it.
     */
    private boolean isData = false;
    private EveryDayFreshAdapter adapter;
    private TextView tv_network;
    private String roleId, enterprise, user_identity, loginSuccess;
    private LinearLayout ll;
    /**
     * Decides which presenter call every button makes: getEnterpriseData when true, netWork when
     * false. It is set from the stored "enterprise" string in initData.
     */
    private boolean isEnterprise = false;
    /**
     * Created in initView, before the static SharedPreferencesHelper.get reads that follow there.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Inflates the layout and looks up the views. It then reads the stored enterprise flag and
     * creates the presenter with this fragment as its EveryDayView, so results arrive in showData
     * or showEnterprise. Finally it gives the list a vertical grid of five columns.
     */
    @Override
    protected View initView() {
        if (sharedPreferencesHelper == null) {
            sharedPreferencesHelper = new SharedPreferencesHelper(mainActivity);
        }
        //加载布局
        View view = View.inflate(mainActivity, R.layout.fragment_every_day_fresh, null);
        //获取
        rv_every_day_fresh = view.findViewById(R.id.rv_every_day_fresh);
        btn_next_page = view.findViewById(R.id.btn_next_page);
        btn_previous_page = view.findViewById(R.id.btn_previous_page);
        btn_refresh_page = view.findViewById(R.id.btn_refresh_page);
        btn_switch = view.findViewById(R.id.btn_switch);
        rl = view.findViewById(R.id.rl);
        ll = view.findViewById(R.id.llll);
        iv_every_day_loading = view.findViewById(R.id.iv_every_day_loading);
        //无网络时显示
        tv_network = view.findViewById(R.id.tv_network);

        //获取用户登录身份
        roleId = "";

        // Stored as a string with "" as the default; initData compares it against "true".
        enterprise = (String) SharedPreferencesHelper.get("enterprise", "");
        //实例化presenterImple
        everyDayPresenterImple = new EveryDayPresenterImple(this);
        // Both branches hide the switch button, so it stays hidden whatever roleId holds.
        if (!TextUtils.isEmpty(roleId)) {
            btn_switch.setVisibility(View.GONE);
        } else {
            btn_switch.setVisibility(View.GONE);
        }

        //设置GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(mainActivity, 5);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        //设置布局管理器
        rv_every_day_fresh.setLayoutManager(layoutManager);
        return view;
    }

    /**
     * Re-reads the user identity and login flag every time the fragment starts. The item click
     * handlers compare these fields, so their routing follows the values from the latest start.
     */
    @Override
    public void onStart() {
        super.onStart();

        //获取用户身份标识
        user_identity = (String) SharedPreferencesHelper.get("user_identity", "");
        loginSuccess = (String) SharedPreferencesHelper.get("loginSuccess", "");


        //获取用户登录身份
        roleId = "";
        enterprise = (String) SharedPreferencesHelper.get("enterprise", "");
        if (!TextUtils.isEmpty(roleId)) {
            btn_switch.setVisibility(View.GONE);
        } else {
            btn_switch.setVisibility(View.GONE);
        }

        LogUtils.d(user_identity + " login:  " + loginSuccess + "  roleId:  " + roleId);
    }

    /**
     * The connectivity check only decides which views show and whether the loading animation
     * starts. The first page request below is sent in both cases.
     */
    @Override
    protected void initData() {
        //检测网络
        if (isNetworkConnected(mainActivity)) {
            //加载loading动画
            loadingAnim();
            //有网络时，网络显示
            tv_network.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
        } else {
            //否则隐藏
            ll.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
            tv_network.setVisibility(View.VISIBLE);
        }

        // Recomputed before the first request; every later request from the buttons and callbacks
        // reuses this value.
        audioDetailsId = SunWuKongEncryptionUtil.Encryption(72, 85);

        // A stored "true" sends the enterprise request and sets isEnterprise; "false" or any other
        // non-empty value sends the normal request. With nothing stored (""), the normal request
        // is sent, but the button text reads 企业版.
        if (!TextUtils.isEmpty(enterprise)) {
            if (enterprise.equals("true")) {
                btn_switch.setText("企业版");

                everyDayPresenterImple.getEnterpriseData(audioDetailsId, page, roleId, mainActivity);
                isEnterprise = true;
            } else {
                btn_switch.setText("普通版");

                everyDayPresenterImple.netWork(audioDetailsId, page, mainActivity);
                isEnterprise = false;
            }
        } else {
            btn_switch.setText("企业版");
            everyDayPresenterImple.netWork(audioDetailsId, page, mainActivity);
            isEnterprise = false;
        }


    }


    /**
     * 加载loading动画
     */
    private void loadingAnim() {
        // The animation is loaded once and reused; later calls only show the ImageView and restart
        // it. The data callbacks hide it again.
        if (animation == null) {
            //加载loading动画
            animation = AnimationUtils.loadAnimation(mainActivity, R.anim.net_loading_animation);
        }
        //显示ImageView
        iv_every_day_loading.setVisibility(View.VISIBLE);
        //启动动画
        iv_every_day_loading.startAnimation(animation);
    }


    /**
     * 点击监听
     *
     * @param audioInfos
     */
    private void click(final ArrayList<AudioInfo> audioInfos) {

        //上一页
        btn_previous_page.setOnClickListener(new View.OnClickListener() {
            // Each call to click replaces all four button listeners, so they always act on the
            // list from the latest non-empty response.
            @Override
            public void onClick(View view) {

                // Going back clears isData, because the page before the end still has items. The
                // request is sent even without a network; only the toast differs.
                if (page > 1) {
                    isData = false;
                    --page;
                    if (isNetworkConnected(mainActivity)) {
                        //加载loading动画
                        loadingAnim();
                    } else {
                        ToastUtils.showShortToast(mainActivity, "请您检查网络状况!");
                    }
                    if (!isEnterprise) {
                        everyDayPresenterImple.netWork(audioDetailsId, page, mainActivity);
                    } else {
                        everyDayPresenterImple.getEnterpriseData(audioDetailsId, page, roleId, mainActivity);

                    }
                    // This refreshes the adapter already on screen, before the response arrives.
                    // The new page appears only when the callback sets a fresh adapter. The
                    // adapter exists here because click is only called after one is created.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShortToast(mainActivity, "这是第一页");
                }
            }
        });
        //下一页
        btn_next_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!isData) {
                    // The item count of the current page is the upper bound for the page number.
                    // For example, with 10 items shown, next can advance until page reaches 10;
                    // with 1 item on page 1, it reports the last page.
                    if (page < audioInfos.size()) {

                        if (isNetworkConnected(mainActivity)) {
                            //加载loading动画
                            loadingAnim();
                        } else {
                            ToastUtils.showShortToast(mainActivity, "请您检查网络状况!");
                        }
                        // Incremented before the request, so the presenter receives the new page
                        // number.
                        ++page;
                        if (!isEnterprise) {
                            everyDayPresenterImple.netWork(audioDetailsId, page, mainActivity);
                        } else {
                            everyDayPresenterImple.getEnterpriseData(audioDetailsId, page, roleId, mainActivity);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShortToast(mainActivity, "这是最后一页");
                    }
                } else {
                    ToastUtils.showShortToast(mainActivity, "没有更多数据了!");

                }
            }
        });
        //刷新
        btn_refresh_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isNetworkConnected(mainActivity)) {
                    //加载loading动画
                    loadingAnim();
                } else {
                    ToastUtils.showShortToast(mainActivity, "请您检查网络状况!");
                }
                // Refresh always asks for page 1, and the literal 1 is passed. Resetting page
                // after the call therefore does not change what is requested.
                isData = false;

                if (!isEnterprise) {
                    everyDayPresenterImple.netWork(audioDetailsId, 1, mainActivity);
                } else {
                    everyDayPresenterImple.getEnterpriseData(audioDetailsId, 1, roleId, mainActivity);
                }
                adapter.notifyDataSetChanged();
                page = 1;
            }
        });

        //切换版本
        btn_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When roleId is non-empty, this flips isEnterprise, loads page 1 from the other
                // source, resets page and updates the label. Otherwise the click does nothing.
                if (!TextUtils.isEmpty(roleId)) {
                    if (isEnterprise) {
                        loadingAnim();
                        isEnterprise = false;
                        everyDayPresenterImple.netWork(audioDetailsId, 1, mainActivity);

                        page = 1;
                        ToastUtils.showShortToast(mainActivity, "切换到了普通版");
                        btn_switch.setText("普通版");

                    } else {
                        loadingAnim();
                        isEnterprise = true;
                        everyDayPresenterImple.getEnterpriseData(audioDetailsId, 1, roleId, mainActivity);
                        ToastUtils.showShortToast(mainActivity, "切换到了企业版");
                        page = 1;
                        btn_switch.setText("企业版");
                    }
                }
            }
        });

    }

    /**
     * 显示数据
     *
     * @param audioInfos
     */
    @Override
    public void showData(final ArrayList<AudioInfo> audioInfos) {
        // Callback for normal requests.
        LogUtils.d(audioInfos.toString());
        LogUtils.d(isData + "  " + page);
        //判断是否有数据
        if (audioInfos == null || audioInfos.size() == 0) {
            LogUtils.d(isData + "  " + page);
            // Only the first empty result past page 1 triggers the fallback. isData is set
            // afterwards in every empty case, so a second empty response does not loop.
            if (!isData && page > 1) {
                if (animation != null) {
                    //取消动画
                    animation.cancel();
                    //清除动画效果
                    iv_every_day_loading.clearAnimation();
                    //隐藏imageView
                    iv_every_day_loading.setVisibility(View.GONE);
                }
                ToastUtils.showShortToast(mainActivity, "没有更多数据了");
                // This steps page back and re-requests it to put the last non-empty page back on
                // screen.
                everyDayPresenterImple.netWork(audioDetailsId, --page, mainActivity);
            }
            // Setting this also on an empty page 1 makes next-page report that there is no more
            // data. The fallback's non-empty reply leaves it true too. For example, on page 3,
            // next sets page 4; the empty reply steps back to 3 and reloads it, and next then only
            // toasts.
            isData = true;
            return;
        }
        //取消动画
        animation.cancel();
        //清除动画效果
        iv_every_day_loading.clearAnimation();
        //隐藏imageView
        iv_every_day_loading.setVisibility(View.GONE);
        //将数据传递给Adapter
        adapter = new EveryDayFreshAdapter(mainActivity, audioInfos, mainActivity);
        //刷新数据
        adapter.notifyDataSetChanged();
        // 设置adapter
        rv_every_day_fresh.setAdapter(adapter);
        //实现item点击事件
        adapter.setOnItemClickListener(new SearchRecyclerView.CustomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Users whose identity is not "0" and who are logged in ("true") go to
                // PlayerActivity; everyone else goes to AudioDetailsActivity. Both receive the
                // tapped position as a string (for example, position 2 becomes "2") and the whole
                // list of the page.
                if (!user_identity.equals("0") && loginSuccess.equals("true")) {
                    Intent audioDetailsIntent = new Intent(mainActivity, PlayerActivity.class);
                    audioDetailsIntent.putExtra("position", position + "");
                    audioDetailsIntent.putParcelableArrayListExtra("audioInfo", audioInfos);
                    startActivity(audioDetailsIntent);
                } else {
                    //跳转到详情界面
                    Intent audioDetailsIntent = new Intent(mainActivity, AudioDetailsActivity.class);
                    audioDetailsIntent.putExtra("position", position + "");
                    audioDetailsIntent.putParcelableArrayListExtra("audioInfo", audioInfos);
                    startActivity(audioDetailsIntent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        //点击事件
        click(audioInfos);
    }


    /**
     * 显示数据企业版
     *
     * @param audioInfos
     */
    @Override
    public void showEnterprise(final ArrayList<AudioInfo> audioInfos) {
        // Same handling as showData, but for the enterprise request, which also passes roleId.
        LogUtils.d(audioInfos.toString());
        LogUtils.d(isData + "  " + page);
        //判断是否有数据
        if (audioInfos == null || audioInfos.size() == 0) {

            if (!isData && page > 1) {
                if (animation != null) {
                    //取消动画
                    animation.cancel();
                    //清除动画效果
                    iv_every_day_loading.clearAnimation();
                    //隐藏imageView
                    iv_every_day_loading.setVisibility(View.GONE);
                }
                ToastUtils.showShortToast(mainActivity, "没有更多数据了");
                // This asks for page - 1 without changing page. For example, an empty page 4
                // reloads page 3 while page stays 4, so previous-page then requests page 3.
                everyDayPresenterImple.getEnterpriseData(audioDetailsId, page - 1, roleId, mainActivity);
            }
            isData = true;
            return;
        }
        //取消动画
        animation.cancel();
        //清除动画效果
        iv_every_day_loading.clearAnimation();
        //隐藏imageView
        iv_every_day_loading.setVisibility(View.GONE);
        //将数据传递给Adapter
        adapter = new EveryDayFreshAdapter(mainActivity, audioInfos, mainActivity);
        //刷新数据
        adapter.notifyDataSetChanged();
        // 设置adapter
        rv_every_day_fresh.setAdapter(adapter);
        //实现item点击事件
        adapter.setOnItemClickListener(new SearchRecyclerView.CustomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (!user_identity.equals("0") && loginSuccess.equals("true")) {
                    Intent audioDetailsIntent = new Intent(mainActivity, PlayerActivity.class);
                    audioDetailsIntent.putExtra("position", position + "");
                    audioDetailsIntent.putParcelableArrayListExtra("audioInfo", audioInfos);
                    startActivity(audioDetailsIntent);
                } else {
                    //跳转到详情界面
                    Intent audioDetailsIntent = new Intent(mainActivity, AudioDetailsActivity.class);
                    audioDetailsIntent.putExtra("position", position + "");
                    audioDetailsIntent.putParcelableArrayListExtra("audioInfo", audioInfos);
                    startActivity(audioDetailsIntent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        //点击事件
        click(audioInfos);
    }

    /**
     * 检测网络
     *
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {


        // Returns true whenever getActiveNetworkInfo gives any object, whatever its state. It
        // returns false for a null context or when there is no active network.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //此处获取到了网络状态信息
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the flag as "true" or "false" under the key that initData reads, so the chosen
        // version survives recreation.
        SharedPreferencesHelper.put("enterprise", isEnterprise + "");
    }
}
