/*
 * Shows three pages in a ViewPager under an OpenTabHost title bar, in this order:
 * MyCollectionFragment, HistoryRecordFragment, AlreadyBoughtFragment. Tabs and pages are kept in
 * step both ways: selecting a tab moves the pager, and a page change recolours the titles through
 * switchTab. initView builds the page list and the focus highlight. initData must run after it,
 * because it reads the one-shot "viewpager" preference and may open page 1 or 2 on entry.
 */
package com.dranolor.toptodaytv.fragment;

import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.adapter.BookViewPagerAdapter;
import com.dranolor.toptodaytv.adapter.OpenTabTitleAdapter;
import com.dranolor.toptodaytv.base.BaseFragment;
import com.dranolor.toptodaytv.bridge.EffectNoDrawBridge;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.weight.CustomRecyclerView;
import com.dranolor.toptodaytv.weight.MainUpView;
import com.dranolor.toptodaytv.weight.OpenTabHost;
import com.dranolor.toptodaytv.weight.TextViewWithTTF;

import java.util.ArrayList;
import java.util.List;

/**
 * my bookshelf
 */
public class MyBookShelfFragment extends BaseFragment implements OpenTabHost.OnTabSelectListener {

    private OpenTabHost mOpenTabHost;
    private ViewPager vp_my_bookshelf;
    private List<View> viewList;
    private View view1;
    private View view2;
    private String token;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String user_identity;
    private ArrayList<Fragment> fragmentList;
    private String vp_view;
    private CustomRecyclerView recyclerView;
    private TextView tv_network;
    OpenTabTitleAdapter mOpenTabTitleAdapter;

    @Override
    protected View initView() {

        if (sharedPreferencesHelper == null) {
            sharedPreferencesHelper = new SharedPreferencesHelper(homeActivity);

        }

        View view = View.inflate(homeActivity, R.layout.fragment_my_bookshelf, null);
        vp_my_bookshelf = view.findViewById(R.id.vp_my_bookshelf);
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new MyCollectionFragment());
        fragmentList.add(new HistoryRecordFragment());
        fragmentList.add(new AlreadyBoughtFragment());
        new BookViewPagerAdapter(homeActivity.getSupportFragmentManager(), fragmentList, vp_my_bookshelf);
        mOpenTabHost = view.findViewById(R.id.openTabHost);

        mainUpView1 = view.findViewById(R.id.mainUpView1);
        initMoveBridge();

        return view;
    }


    @Override
    public void initData() {

        // The default "" means no pending jump, which opens page 0.
        vp_view = (String) SharedPreferencesHelper.get("viewpager", "");
        initAllTitleBar();
        initAllViewPager();
    }

    private void initAllTitleBar() {
        mOpenTabTitleAdapter = new OpenTabTitleAdapter();
        mOpenTabHost.setOnTabSelectListener(this);
        mOpenTabHost.setAdapter(mOpenTabTitleAdapter);


    }

    /**
     * Only moves the pager. The titles are recoloured by the page listener that initAllViewPager
     * adds.
     */
    @Override
    public void onTabSelect(OpenTabHost openTabHost, View titleWidget, int position) {
        if (vp_my_bookshelf!=null){
            vp_my_bookshelf.setCurrentItem(position);
        }
    }

    private void initAllViewPager() {
        BookViewPagerAdapter bookViewPagerAdapter = new BookViewPagerAdapter(homeActivity.getSupportFragmentManager(), fragmentList, vp_my_bookshelf);
        vp_my_bookshelf.setAdapter(bookViewPagerAdapter);
        // With three pages, a limit of 2 keeps all of them alive from any position, since the
        // farthest page is two away.
        vp_my_bookshelf.setOffscreenPageLimit(2);

        //如果跳转到历史记录或者购买记录
        if (!TextUtils.isEmpty(vp_view)) {
            if (vp_view.equals("history")) {
                // switchTab is called explicitly because setCurrentItem runs before the page
                // listener below is registered, so onPageSelected does not fire for this first
                // selection.
                vp_my_bookshelf.setCurrentItem(1, true);
                switchTab(mOpenTabHost,1);
                mOpenTabHost.setCurrentTab(1);
                SharedPreferencesHelper.remove("viewpager");

            } else if (vp_view.equals("pay")) {
                vp_my_bookshelf.setCurrentItem(2, true);
                switchTab(mOpenTabHost,2);
                mOpenTabHost.setCurrentTab(2);
                SharedPreferencesHelper.remove("viewpager");

            }
        } else {
            vp_my_bookshelf.setCurrentItem(0, true);
            switchTab(mOpenTabHost,0);

        }
        // From here on, both swipes and tab selection recolour the titles through onPageSelected.
        vp_my_bookshelf.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchTab(mOpenTabHost,position);



            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch(state){
                    case ViewPager.SCROLL_STATE_IDLE:
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:// 手势滑动
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:// 界面切换
                        break;
                }
            }
        });

    }


    /**
     * 高亮选中的标题
     */

    public void switchTab(OpenTabHost openTabHost, int position) {
        // Only the title at position turns white and selected, while the others turn blue. Null
        // titles are skipped, and a position outside the list leaves every title unselected.
        List<View> viewList = openTabHost.getAllTitleView();
        for (int i = 0; i < viewList.size(); i++) {
            // The list is used only for its size, and each title is fetched by index and cast to
            // TextViewWithTTF.
            TextViewWithTTF view =  (TextViewWithTTF) openTabHost.getTitleViewIndexAt(i);
            if (view==null){
                continue;
            }
            Resources res = view.getResources();
            if (res==null){
                continue;
            }
            if (i == position) {
                // Both branches set bold, so only the colour and the selected state differ between
                // titles.
                view.setTextColor(res.getColor(android.R.color.white));
                view.setTypeface(null, Typeface.BOLD);
                view.setSelected(true);
            } else {
                view.setTextColor(res.getColor(R.color.blue_btn_bg_color));
                view.setTypeface(null, Typeface.BOLD);
                view.setSelected(false);
            }

        }
    }

    private float getDimension(int id) {
        return getResources().getDimension(id);
    }

    MainUpView mainUpView1;
    EffectNoDrawBridge mEffectNoDrawBridge;
    View mNewFocus, mOldView;

    /**
     * mainUpView1 must already be looked up, which initView does just before calling this. The
     * padding is the left, top, right and bottom dimension resources, each in pixels multiplied by
     * density.
     */
    private void initMoveBridge() {
        float density = getResources().getDisplayMetrics().density;
        mEffectNoDrawBridge = new EffectNoDrawBridge();
        mainUpView1.setEffectBridge(mEffectNoDrawBridge);
        mEffectNoDrawBridge.setUpRectResource(R.drawable.white_light_10);
        RectF rectF = new RectF(getDimension(R.dimen.w_6) * density
                , getDimension(R.dimen.h_1) * density
                , getDimension(R.dimen.w_5) * density
                , getDimension(R.dimen.h_3) * density);
        mEffectNoDrawBridge.setDrawUpRectPadding(rectF);

    }

}
