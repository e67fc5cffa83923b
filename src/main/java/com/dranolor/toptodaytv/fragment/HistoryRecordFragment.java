/*
 * Shows the current user's playback history as a five-column grid and lets the user clear it. The
 * presenter loads the history in initData and again on every onStart, and returns it through
 * setData. setData rebuilds the adapter and switches between the grid and an empty-shelf text. A
 * readable database from HistoryRecordSql, opened for the stored userId, stays open from initView
 * until onDestroy. The clear button uses it to delete the user's rows and then reloads the list.
 * Item clicks open PlayerActivity or AudioDetailsActivity, depending on the stored user_identity.
 */
package com.dranolor.toptodaytv.fragment;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.activity.AudioDetailsActivity;
import com.dranolor.toptodaytv.activity.PlayerActivity;
import com.dranolor.toptodaytv.adapter.MyBookShelfAdapter;
import com.dranolor.toptodaytv.base.BaseFragment;
import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.db.HistoryRecordSql;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.fragment.presenter.imple.HistoryRecordPresenterImple;
import com.dranolor.toptodaytv.fragment.view.HistoryRecordView;
import com.dranolor.toptodaytv.utils.LogUtils;
import com.dranolor.toptodaytv.utils.SysApplication;
import com.dranolor.toptodaytv.weight.CustomRecyclerView;
import com.dranolor.toptodaytv.weight.SearchRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录Fragment
 */
public class HistoryRecordFragment extends BaseFragment implements HistoryRecordView {
    private CustomRecyclerView rv_history_record;
    private HistoryRecordPresenterImple historyRecordPresenterImple;

    private SQLiteDatabase readableDatabase;
    private TextView tv_book_shelf;
    List<AudioInfo> data = new ArrayList<>();
    private String userId;
    private Button btn_clean_history;
    private String user_identity;
    //清空的图标
    private ImageView iv_clean;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private RelativeLayout rl;

    @Override
    protected View initView() {
        if (sharedPreferencesHelper == null) {
            sharedPreferencesHelper = new SharedPreferencesHelper(homeActivity);
        }
        View view = View.inflate(homeActivity, R.layout.fragment_history_record, null);
        rv_history_record = view.findViewById(R.id.rv_history_record);
        tv_book_shelf = view.findViewById(R.id.tv_book_shelf);
        rl = view.findViewById(R.id.rl);
        btn_clean_history = view.findViewById(R.id.btn_clean_history);
        iv_clean = view.findViewById(R.id.iv_clean);
        // Read from shared preferences, with "" when no user id is stored. The same value names
        // the history table and is passed to the presenter.
        userId = (String) SharedPreferencesHelper.get("userId", "");
        historyRecordPresenterImple = new HistoryRecordPresenterImple(this);
        HistoryRecordSql historyRecordSql = new HistoryRecordSql(homeActivity, userId);
        // Held open for the clear button and closed in onDestroy.
        readableDatabase = historyRecordSql.getReadableDatabase();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(homeActivity, 5);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_history_record.setLayoutManager(gridLayoutManager);

        return view;
    }

    @Override
    public void initData() {
        historyRecordPresenterImple.getHistoryData(homeActivity, userId);
        // Read here and used later by every item click in setData.
        user_identity = (String) SharedPreferencesHelper.get("user_identity", "");
        initClick();


    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts, so a return to this screen shows the current
        // history.
        historyRecordPresenterImple.getHistoryData(homeActivity, userId);
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        //按钮获得焦点时切换图标
        btn_clean_history.setVisibility(View.VISIBLE);
        btn_clean_history.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clean icon is visible only while the clear button has focus.
                if (hasFocus) {
                    iv_clean.setVisibility(View.VISIBLE);
                } else {
                    iv_clean.setVisibility(View.GONE);
                }
            }
        });
        btn_clean_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The table name is "book" followed by the user id. For example, userId "42" gives
                // "delete from book42". After deleting, the list is reloaded, so setData shows the
                // empty-shelf text.
                String sqlName = "book" + userId;
                readableDatabase.execSQL("delete from " + sqlName);
                historyRecordPresenterImple.getHistoryData(homeActivity, userId);
            }
        });
    }


    @Override
    public void setData(final ArrayList<AudioInfo> audioInfos) {
        LogUtils.d(audioInfos + "");
        // A null or empty result shows the empty-shelf text and hides the grid container. The
        // adapter is still rebuilt below with that result.
        if (audioInfos == null || audioInfos.size() == 0) {
            tv_book_shelf.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);
        } else {
            rl.setVisibility(View.VISIBLE);
            tv_book_shelf.setVisibility(View.GONE);
        }
        MyBookShelfAdapter myBookShelfAdapter = new MyBookShelfAdapter(homeActivity, audioInfos, homeActivity);
        rv_history_record.setAdapter(myBookShelfAdapter);
        //进行监听
        myBookShelfAdapter.setOnItemClickListener(new SearchRecyclerView.CustomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Identity "0" opens the details screen. Any other value, including the ""
                // default, removes the "current" preference, finishes any open PlayerActivity
                // through SysApplication and starts a new one with the full list and the clicked
                // position.
                if (!user_identity.equals("0")) {
                    SharedPreferencesHelper.remove("current");
                    SysApplication.finishSingleActivityByClass(PlayerActivity.class);
                    Intent intent = new Intent(homeActivity, PlayerActivity.class);
                    intent.putParcelableArrayListExtra("audioInfo", audioInfos);
                    intent.putExtra("position", position + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(homeActivity, AudioDetailsActivity.class);
                    intent.putParcelableArrayListExtra("audioInfo", audioInfos);
                    intent.putExtra("position", position + "");
                    startActivity(intent);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the database opened in initView, if one was opened.
        if (readableDatabase != null) {
            readableDatabase.close();
        }
    }
}
