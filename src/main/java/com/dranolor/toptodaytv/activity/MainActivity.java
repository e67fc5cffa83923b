/*
 * MainActivity is the TV home screen: a tab strip over a ViewPager of content fragments, with
 * buttons that open HomeActivity or PlayerActivity depending on network and stored login state.
 * onCreate only binds views, creates the presenter, calls broadcast and toggles the offline
 * notice; everything else is built in isOpenBroadcast, the MainView callback. That callback builds
 * fragments and tab titles from the same flag so their indices match, attaches the pager, reads
 * stored state, registers the receiver and sets up the focus frame. Login, home-key and identity
 * strings come from SharedPreferencesHelper and are refreshed in onRestart and onStart. The focus
 * and page listeners share mEffectNoDrawBridge, mainUpView1 and the last focused views.
 */
package com.dranolor.toptodaytv.activity;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.activity.model.MainModel;
import com.dranolor.toptodaytv.activity.presenter.imple.MainPresenterImple;
import com.dranolor.toptodaytv.activity.view.MainView;
import com.dranolor.toptodaytv.adapter.BookViewPagerAdapter;
import com.dranolor.toptodaytv.adapter.MainOpenTabTitleAdapter;
import com.dranolor.toptodaytv.base.BaseActivity;
import com.dranolor.toptodaytv.bridge.EffectNoDrawBridge;
import com.dranolor.toptodaytv.bridge.OpenEffectBridge;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.db.SongListSql;
import com.dranolor.toptodaytv.dialog.ExitAppDialog;
import com.dranolor.toptodaytv.fragment.EncyclopediaFragment;
import com.dranolor.toptodaytv.fragment.EveryDayFreshFragment;
import com.dranolor.toptodaytv.fragment.FreeAudioFragment;
import com.dranolor.toptodaytv.fragment.LiveBroadcastFragment;
import com.dranolor.toptodaytv.receiver.MyReceiver;
import com.dranolor.toptodaytv.utils.LogUtils;
import com.dranolor.toptodaytv.utils.SysApplication;
import com.dranolor.toptodaytv.utils.ToastUtils;
import com.dranolor.toptodaytv.weight.MainUpView;
import com.dranolor.toptodaytv.weight.OpenTabHost;
import com.dranolor.toptodaytv.weight.TextViewWithTTF;
import com.xiaomi.mistatistic.sdk.MiStatInterface;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenterImple, MainModel> implements MainView, OpenTabHost.OnTabSelectListener {

    @BindView(R.id.btn_bookshelf)
    Button btnBookshelf;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_test)
    ImageView etTest;
    @BindView(R.id.btn_buy_member)
    Button btnBuyMember;
    @BindView(R.id.btn_music)
    Button btnMusic;

    /**
     * Built in initAllTitleBar from titleList and ids, which must have the same length and order
     * as fragmentList.
     */
    MainOpenTabTitleAdapter mOpenTabTitleAdapter;
    private BookViewPagerAdapter bookViewPagerAdapter;
    /**
     * Pages in tab order; index 0 is the live broadcast page only when isOpenBroadcast received
     * true.
     */
    private ArrayList<Fragment> fragmentList;
    private MyReceiver receiver;
    /**
     * Stored login flag; the click handlers treat only the exact string "true" as logged in, and
     * the search button also accepts an empty value.
     */
    private String loginSuccess;
    private SharedPreferencesHelper sharedPreferencesHelper;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_network)
    TextView tvNetWork;
    @BindView(R.id.openTabHost)
    OpenTabHost openTabHost;
    private String user_identity;

    /**
     * Set to the string "homeKey" when the user confirms exit; while it holds that value the music
     * button shows the books dialog instead of checking membership.
     */
    private String homeKey;
    private String downApkTitle;

    /**
     * Tab titles, filled once; the size check in initAllTitleBar keeps repeated calls from adding
     * duplicates.
     */
    private List<String> titleList = new ArrayList<>();

    /**
     * View ids handed to the tab adapter alongside titleList, one per title.
     */
    private List<Integer> ids = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The presenter must exist before broadcast is called, because the tab and pager setup
        // only runs when the presenter reports back through isOpenBroadcast.
        mainPresenter = new MainPresenterImple(this);
        mainPresenter.broadcast(this);
        // Only the initial visibility is decided here; a later change in connectivity does not
        // flip these views, although each button checks the network again when clicked.
        if (!isNetworkConnected(this)) {
            viewpager.setVisibility(View.GONE);
            tvNetWork.setVisibility(View.VISIBLE);
        } else {
            viewpager.setVisibility(View.VISIBLE);
            tvNetWork.setVisibility(View.GONE);
        }
        LogUtils.d("ccc1");
    }

    /**
     * 读取登录状态和homeKey
     */
    private void initInfo() {
        loginSuccess = (String) SharedPreferencesHelper.get("loginSuccess", "");
        homeKey = (String) SharedPreferencesHelper.get("homeKey", "");
    }

    /**
     * 注册广播接收器
     */
    private void initReceiver() {
        receiver = new MyReceiver();
        IntentFilter homeFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        registerReceiver(receiver, homeFilter);
    }

    /**
     * 初始化所有的TitleBar
     * @param isBroadcast
     */
    private void initAllTitleBar( boolean isBroadcast){
        // ids is filled before titleList, and the broadcast id is inserted at index 0 so it lines
        // up with the broadcast title and fragment. With isBroadcast true the result is four ids
        // starting with btn_enter_broadcast and the titles 大咖视频, 每日上新, 人文百科, 免费音频; with false,
        // three of each.
        if (titleList.size() < 1) {
            ids.add(R.id.rv_every_day_fresh);
            ids.add(R.id.rv_history_record);
            ids.add(R.id.rv_every_day_fresh);
            LogUtils.d("" + isBroadcast);
            if (isBroadcast) {
                ids.add(0, R.id.btn_enter_broadcast);
                titleList.add("大咖视频");
            }

            titleList.add("每日上新");
            titleList.add("人文百科");
            titleList.add("免费音频");
        }
        // mOpenTabHost is looked up again here and is the field that switchTab and the page
        // listener use, not the bound openTabHost.
        mOpenTabHost = findViewById(R.id.openTabHost);
        mOpenTabTitleAdapter = new MainOpenTabTitleAdapter(titleList, ids);
        mOpenTabHost.setOnTabSelectListener(this);
        mOpenTabHost.setAdapter(mOpenTabTitleAdapter);
    }

    /**
     * 初始化viewpager
     * @param isBroadcast
     */
    private void initViewpager(boolean isBroadcast) {
        // The helper is created lazily and only once, even if this method runs again.
        if (sharedPreferencesHelper == null) {
            sharedPreferencesHelper = new SharedPreferencesHelper(this);
        }
        fragmentList = new ArrayList<>();
        LogUtils.d("" + isBroadcast);
        // Fragment order must match the titles from initAllTitleBar, because a tab position is
        // used directly as the pager index.
        if (isBroadcast) {
            fragmentList.add(new LiveBroadcastFragment());
        }
        fragmentList.add(new EveryDayFreshFragment());
        fragmentList.add(new EncyclopediaFragment());
        fragmentList.add(new FreeAudioFragment());
        // The adapter is only built here; initAllViewPager attaches it to the pager.
        bookViewPagerAdapter = new BookViewPagerAdapter(getSupportFragmentManager(), fragmentList, viewpager);  //设置viewpager的适配器
    }


    @Override
    public void onTabSelect(OpenTabHost openTabHost, View titleWidget, int position) {
        if (viewpager != null) {
            // Tab position and page index are the same number, so no mapping is needed.
            viewpager.setCurrentItem(position);
        }
    }

    /**
     * 切换tab，设置选中和非选中TitleBar状态
     * @param openTabHost
     * @param position    TitleBar 位置索引
     */
    public void switchTab(OpenTabHost openTabHost, int position) {
        List<View> viewList = openTabHost.getAllTitleView();
        // Every title view is cast to TextViewWithTTF, so the tab adapter must only produce that
        // type. For position 1 of four tabs, index 1 turns white and bold and indices 0, 2 and 3
        // turn blue and normal.
        for (int i = 0; i < viewList.size(); i++) {
            TextViewWithTTF view = (TextViewWithTTF) openTabHost.getTitleViewIndexAt(i);
            if (view != null) {
                Resources res = view.getResources();
                if (res != null) {
                    if (i == position) {
                        view.setTextColor(res.getColor(android.R.color.white));
                        view.setTypeface(null, Typeface.BOLD);
                        view.setSelected(true);
                    } else {
                        view.setTextColor(res.getColor(R.color.blue_btn_bg_color));
                        view.setTypeface(null, Typeface.NORMAL);
                        view.setSelected(false);
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://监听返回键
                // The "current" entry is removed on every back press, even if the user later
                // cancels the dialog.
                SharedPreferencesHelper.remove("current");
                // super.onKeyDown is skipped for back, so the activity is not finished by default;
                // the exit dialog decides instead.
                flag = false;
                exitDialog();
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

    /**
     * 退出应用的方法
     */
    private void exitDialog() {
        final ExitAppDialog exitAppDialog = new ExitAppDialog(this, 0);
        exitAppDialog.show();
        exitAppDialog.setOnButtonClickListener(new ExitAppDialog.OnDialogButtonClickListener() {
            @Override
            public void okButtonClick() {
                // On confirm, the index and current entries are cleared and homeKey is stored so
                // the next launch sees it. All rows of the song table are deleted, then the
                // tracked activities are finished and the process exits.
                SharedPreferencesHelper.remove("index");
                SharedPreferencesHelper.remove("current");
                SharedPreferencesHelper.put("homeKey", "homeKey");
                SongListSql songListSql = new SongListSql(MainActivity.this);
                SQLiteDatabase db = songListSql.getReadableDatabase();
                db.execSQL("delete from song");
                SysApplication.finishActivity();
                finish();
                System.exit(0);
            }

            @Override
            public void cancelButtonClick() {
                // Cancel only closes the dialog; the "current" entry already removed by onKeyDown
                // stays removed.
                exitAppDialog.dismiss();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-read after returning from another activity, so a login done in HomeActivity is seen
        // by the next click here.
        loginSuccess = (String) SharedPreferencesHelper.get("loginSuccess", "");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Identity and homeKey are read on every start; the music button compares identity "0" to
        // decide whether to ask for membership.
        user_identity = (String) SharedPreferencesHelper.get("user_identity", "");
        homeKey = (String) SharedPreferencesHelper.get("homeKey", "");
        LogUtils.d(user_identity + "  login:  " + loginSuccess);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each page start recorded here is paired with the page end in onPause.
        MiStatInterface.recordPageStart(this, "MainActivity"); // 统计代码
    }

    @Override
    protected void onPause() {
        super.onPause();
        MiStatInterface.recordPageEnd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferencesHelper.remove("download");
        // receiver stays null if isOpenBroadcast never ran, so the null check avoids unregistering
        // a receiver that was never registered.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // Detaching here releases the view held by the presenter after the activity is gone.
        mainPresenter.detachVM();
    }

    @OnClick({R.id.btn_bookshelf, R.id.btn_buy_member, R.id.btn_login, R.id.btn_search, R.id.btn_music})
    public void onViewClicked(View view) {
        // Every branch checks the network first and shows a toast when offline. The "main" extra
        // tells HomeActivity which screen to open, and not being logged in goes to the presenter's
        // login prompt instead.
        switch (view.getId()) {
            case R.id.btn_bookshelf:
                if (isNetworkConnected(MainActivity.this)) {
                    if (loginSuccess.equals("true")) {
                        Intent bookshelfIntent = new Intent(MainActivity.this, HomeActivity.class);
                        bookshelfIntent.putExtra("main", "bookshelf");
                        startActivity(bookshelfIntent);
                    } else {
                        mainPresenter.isLogin(true, MainActivity.this);
                    }
                } else {
                    ToastUtils.showShortToast(MainActivity.this, "请您连接网络!");
                }

                break;
            case R.id.btn_buy_member:
                if (isNetworkConnected(MainActivity.this)) {
                    if (loginSuccess.equals("true")) {
                        Intent buyMemberIntent = new Intent(MainActivity.this, HomeActivity.class);
                        buyMemberIntent.putExtra("main", "member");
                        startActivity(buyMemberIntent);
                    } else {
                        mainPresenter.isLogin(true, MainActivity.this);
                    }
                } else {
                    ToastUtils.showShortToast(MainActivity.this, "请您连接网络!");
                }
                break;
            case R.id.btn_search:
                if (isNetworkConnected(MainActivity.this)) {
                    // Search also opens when loginSuccess is empty, so a user with no stored login
                    // state can still search.
                    if (loginSuccess.equals("true") || TextUtils.isEmpty(loginSuccess)) {
                        Intent searchIntent = new Intent(MainActivity.this, HomeActivity.class);
                        searchIntent.putExtra("main", "search");
                        startActivity(searchIntent);
                    } else {
                        mainPresenter.isLogin(true, MainActivity.this);
                    }
                } else {
                    ToastUtils.showShortToast(MainActivity.this, "请您连接网络!");
                }
                break;
            case R.id.btn_login:
                if (isNetworkConnected(MainActivity.this)) {
                    // Login needs only a network connection, not a stored login state.
                    Intent loginIntent = new Intent(MainActivity.this, HomeActivity.class);
                    loginIntent.putExtra("main", "login");
                    startActivity(loginIntent);
                } else {
                    ToastUtils.showShortToast(MainActivity.this, "请您连接网络!");
                }
                break;
            case R.id.btn_music:
                if (isNetworkConnected(MainActivity.this)) {
                    // Music needs login. Then a stored homeKey shows the books dialog; otherwise
                    // identity "0" shows the membership dialog and any other identity opens
                    // PlayerActivity.
                    if (loginSuccess.equals("true")) {
                        if (homeKey.equals("homeKey")) {
                            mainPresenter.booksDialog(MainActivity.this);
                        } else {
                            if (loginSuccess.equals("true")) {
                                //尊享会员才能播放音频
                                if (user_identity.equals("0")) {
                                    mainPresenter.memberDialog(MainActivity.this);
                                } else {
                                    startActivity(new Intent(this, PlayerActivity.class));
                                }
                            } else {
                                mainPresenter.isLogin(true, MainActivity.this);
                            }
                        }
                    } else {
                        mainPresenter.isLogin(true, MainActivity.this);
                    }
                } else {
                    ToastUtils.showShortToast(MainActivity.this, "请您连接网络!");
                }
                break;
        }
    }

    /**
     * 检测当的网络（WLAN、3G/2G）状态
     *
     * @param context Context
     * @return true 表示网络可用
     */
    public static boolean isNetworkConnected(Context context) {
        // Returns true when the system reports a connected active network. A null context gives false.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取当前版本号
     * @return
     */
    public int getLocalVersion() {
        // Returns 0 if the package lookup fails, so callers cannot tell a failed lookup from a
        // real code of 0.
        int versionCode = 0;
        PackageManager packageManager = getApplicationContext().getPackageManager();
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionCode  = packInfo.versionCode;
            LogUtils.d("" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 请求动态权限,存储权限
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The same requestCode is passed back, so each new result arrives here again. The loop
        // ends once read storage is granted or the system stops offering a rationale, for example
        // after the user chooses not to be asked again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If read storage is still not granted after a result and the user may still be asked,
        // all three permissions are requested again with the same request code.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, requestCode);
        }
    }

    /**
     * Created in onCreate and used by the click handlers and onDestroy.
     */
    private MainPresenterImple mainPresenter;
    @BindView(R.id.mainUpView1)
    MainUpView mainUpView1;

    /**
     * Drives the focus frame drawn by mainUpView1; it is assigned in initMoveBridge, which runs
     * after the listeners that use it are attached.
     */
    EffectNoDrawBridge mEffectNoDrawBridge;
    OpenTabHost mOpenTabHost;

    /**
     * Last focused non-tab view and the view it took focus from. They are kept so the frame can be
     * moved back onto them once a page scroll settles, and are null while a tab title has focus.
     */
    View mNewFocus;
    View mOldView;

    /**
     * viewpager初始化
     */
    private void initAllViewPager(){
        // bookViewPagerAdapter must already be built by initViewpager, or the pager gets a null
        // adapter.
        viewpager.setAdapter(bookViewPagerAdapter);  //设置viewpager的适配器
        viewpager.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                // Focus moving into page content gets the frame at scale 1.2 and is brought to
                // front so its enlarged frame draws over its siblings. Focus on a tab title or on
                // nothing clears the stored views and removes the frame from the old view.
                if(newFocus!=null&&!(newFocus instanceof TextViewWithTTF)){
                    mEffectNoDrawBridge.setVisibleWidget(false);
                    mNewFocus = newFocus;
                    mOldView = oldFocus;
                    mainUpView1.setFocusView(newFocus , oldFocus , 1.2f);
                    newFocus.bringToFront();
                }
                else{
                    mNewFocus = null;
                    mOldView = null;
                    mainUpView1.setUnFocusView(oldFocus);
                    mEffectNoDrawBridge.setVisibleWidget(true);
                }
            }
        });
        // Keeps one page on each side of the current one alive.
        viewpager.setOffscreenPageLimit(1);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the page changes by swiping or by
                // onTabSelect.
                switchTab(mOpenTabHost , position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state){
                    case ViewPager.SCROLL_STATE_IDLE:
                        // When scrolling stops, the frame returns to the stored view at scale 1.0.
                        // The listener set here restores the 300 ms move duration after that
                        // animation ends, undoing the 0 set while settling; each idle state
                        // replaces the previous listener.
                        mainUpView1.setFocusView(mNewFocus , mOldView , 1.0f);
                        mEffectNoDrawBridge.setOnAnimatorListener(new OpenEffectBridge.NewAnimatorListener() {
                            @Override
                            public void onAnimationStart(OpenEffectBridge bridge, View view, Animator animation) {

                            }
                            @Override
                            public void onAnimationEnd(OpenEffectBridge bridge, View view, Animator animation) {
                                mEffectNoDrawBridge.setTranDurAnimTime(300);
                            }
                        });
                        if(mNewFocus!=null){
                            mNewFocus.bringToFront();
                        }
                        break;
                    // While settling, the frame animation is dropped and its duration set to 0 so the
                    // frame jumps instead of trailing the page.
                    case ViewPager.SCROLL_STATE_SETTLING:
                        mEffectNoDrawBridge.clearAnimator();
                        mEffectNoDrawBridge.setTranDurAnimTime(0);
                        mEffectNoDrawBridge.setAnimEnabled(true);
                        mEffectNoDrawBridge.setVisibleWidget(true);
                        break;
                }
            }
        });
        // switchTab is also called directly so the first tab is highlighted from the start,
        // without relying on a page-selected callback.
        viewpager.setCurrentItem(0);
        MainActivity.this.switchTab(mOpenTabHost , 0);
    }

    private void initMoveBridge(){
        // Each padding dimension is multiplied by display density, applied in the order left w_6,
        // top h_2, right w_5, bottom h_4; for example, a dimension that resolves to 9 px becomes
        // 13.5 at density 1.5.
        float density = this.getResources().getDisplayMetrics().density;
        mainUpView1 = findViewById(R.id.mainUpView1);
        mEffectNoDrawBridge = new EffectNoDrawBridge();
        // The bridge is attached before its drawable and padding are set, so mainUpView1 draws
        // with whatever the bridge holds when it next draws.
        mainUpView1.setEffectBridge(mEffectNoDrawBridge);
        mEffectNoDrawBridge.setUpRectResource(R.drawable.white_light_10);
        RectF rectF = new RectF(getDimension(R.dimen.w_6)*density, getDimension(R.dimen.h_2)*density,
                getDimension(R.dimen.w_5)*density, getDimension(R.dimen.h_4)*density);
        mEffectNoDrawBridge.setDrawUpRectPadding(rectF);
    }
    /**
     * 获取尺寸值
     *
     * @param dimenId R.dimen.xxx
     * @return float
     */
    private float getDimension(int dimenId) {
        return getResources().getDimension(dimenId);
    }

    /**
     * 判断是否跳转到主界面大咖视频直播
     * @param isOpen true，跳转
     */
    @Override
    public void isOpenBroadcast(boolean isOpen) {
        LogUtils.d(isOpen + " ");
        // Order matters: fragments and titles are built from the same flag so positions match, the
        // pager then needs the adapter from initViewpager, and stored state and the receiver come
        // after the UI. The bridge is created last; the focus and page listeners only read it when
        // they fire.
        initViewpager(isOpen);
        initAllTitleBar(isOpen);
        initAllViewPager();
        initInfo();
        initReceiver();
        initMoveBridge();
    }
}
