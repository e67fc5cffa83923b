/*
 * Shows LeDao books in a two-column grid, four per page, loaded through the presenter, with
 * previous, next and refresh buttons and an offline notice. initData requests page 1 and checks
 * the network. The presenter answers through showData and isNetWork. Each non-null response is
 * kept in lastResponseWrap. The next button uses its list size to decide whether another page
 * exists, and both paging buttons do nothing until a first response has arrived. Every item click
 * opens SeriesDetailsActivity with the series "ledao".
 */
package com.dranolor.toptodaytv.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.activity.SeriesDetailsActivity;
import com.dranolor.toptodaytv.adapter.LeDaoBookAdapter;
import com.dranolor.toptodaytv.base.BaseViewPagerFragment;
import com.dranolor.toptodaytv.bean.LeDaoBookAll;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.fragment.presenter.imple.LeDaoBookPresenterImple;
import com.dranolor.toptodaytv.fragment.view.LeDaoBookView;
import com.dranolor.toptodaytv.utils.ToastUtils;
import com.dranolor.toptodaytv.weight.CollectionRecycleView;

/**
 * 乐岛书籍列表Fragment
 */
public class LeDaoBookFragment extends BaseViewPagerFragment implements LeDaoBookView {
    private CollectionRecycleView rv_le_dao;
    private ImageView iv_ledao_loading;
    private int mPage =1 ;
    /**
     * A full page has four books. The next button requests another page only when the last list
     * held more than 3 books.
     */
    private int mPageSize = 4;
    private LeDaoBookPresenterImple leDaoBookPresenterImple;
    private Button btn_next_page;
    private Button btn_previous_page;
    private TextView tv_network;
    private Button btn_refresh_page;
    /**
     * Null until the first non-null response. The paging handlers stay silent while it is null.
     */
    private ResponseWrap<LeDaoBookAll> lastResponseWrap;

    @Override
    protected View initView() {
        View view = View.inflate(mainActivity, R.layout.fragment_ledao, null);
        rv_le_dao = view.findViewById(R.id.rv_le_dao);
        iv_ledao_loading = view.findViewById(R.id.iv_ledao_loading);
        btn_next_page = view.findViewById(R.id.btn_next_page);
        btn_previous_page = view.findViewById(R.id.btn_previous_page);
        btn_refresh_page = view.findViewById(R.id.btn_refresh_page);
        tv_network = view.findViewById(R.id.tv_network);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mainActivity, 2);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_le_dao.setLayoutManager(linearLayoutManager);
        leDaoBookPresenterImple = new LeDaoBookPresenterImple(this);
        return view;
    }

    @Override
    protected void initData() {
        leDaoBookPresenterImple.getData(mPage,mPageSize);
        leDaoBookPresenterImple.isNetworkConnected(mainActivity);

        initClick();


    }

    /**
     * 监听事件
     */
    private void initClick() {
        //下一页
        btn_next_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lastResponseWrap != null) {
                    // Example: 4 books on page 1 leads to a request for page 2, while 3 books
                    // shows the last-page toast.
                    if (lastResponseWrap.getData().getLedaoBookList().size() > 3) {
                        mPage++;
                        leDaoBookPresenterImple.getData(mPage, mPageSize);
                    } else
                        ToastUtils.showLongToast(mainActivity, "这是最后一页");
                }
            }
        });

        //上一页
        btn_previous_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lastResponseWrap != null) {
                    if (mPage > 1) {
                        mPage--;
                        leDaoBookPresenterImple.getData(mPage, mPageSize);
                    } else ToastUtils.showLongToast(mainActivity, "这是第一页");
                }
            }
        });
        //刷新
        btn_refresh_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh always returns to page 1, whether or not a response has arrived yet.
                mPage = 1;
                leDaoBookPresenterImple.getData(mPage, mPageSize);
            }
        });
    }

    @Override
    public void showData(ResponseWrap<LeDaoBookAll> leDaoBookAllResponseWrap) {
        // A null response is ignored, so the grid and lastResponseWrap keep the previous page.
        if (leDaoBookAllResponseWrap != null) {
            lastResponseWrap = leDaoBookAllResponseWrap;
            // The adapter receives the whole response wrapper rather than a list.
            LeDaoBookAdapter leDaoBookAdapter = new LeDaoBookAdapter(mainActivity, leDaoBookAllResponseWrap, mainActivity);
            rv_le_dao.setAdapter(leDaoBookAdapter);
            //进行监听
            leDaoBookAdapter.setOnItemClickListener(new CollectionRecycleView.CustomAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The clicked position is not passed, so every item opens the same series.
                    Intent intent = new Intent(mainActivity, SeriesDetailsActivity.class);
                    intent.putExtra("series", "ledao");
                    startActivity(intent);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        }
    }

    @Override
    public void isNetWork(Boolean isNetWork) {
        // Shows the offline notice only when the presenter reports no network. The grid itself is
        // left as it is.
        if (isNetWork) {
            tv_network.setVisibility(View.GONE);
        } else {
            tv_network.setVisibility(View.VISIBLE);
        }
    }


}
