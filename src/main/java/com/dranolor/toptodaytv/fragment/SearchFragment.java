/*
 * Runs a live search: typing in the search box sends the trimmed text to the presenter and starts
 * a loading spinner, and showData renders each response in a vertical list. initView builds the
 * views and the presenter, and initData must follow it because it installs the layout manager, the
 * text listener and a tag cloud. Each showData call replaces the adapter, resets the hint and
 * spinner, and points the search box's right, down and up focus at the list. It also registers
 * focus and click handlers, and a click sends the chosen item's id to the presenter with a flag
 * that is true when the user identity is not "0".
 */
package com.dranolor.toptodaytv.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.adapter.SearchRecycleViewAdapter;
import com.dranolor.toptodaytv.anim.TagCloudAdapter;
import com.dranolor.toptodaytv.anim.TagCloudView;
import com.dranolor.toptodaytv.base.BaseFragment;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.SearchDataV2;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.fragment.presenter.imple.SearchPresenterImple;
import com.dranolor.toptodaytv.fragment.view.SearchView;

public class SearchFragment extends BaseFragment implements SearchView {
    EditText etSearch;
    private Animation animation;
    private ImageView iv_search_loading;
    private TextView tv_search_list_hint;
    private RecyclerView rv_search_list;
    private TagCloudView tag_cloud;

    /**
     * Both values are read in gainSearchInfo; user_identity decides the flag sent on item click,
     * and a missing value reads as the empty string.
     */
    private String loginSuccess;
    private String user_identity;
    private SearchRecycleViewAdapter searchRecycleViewAdapter;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private SearchPresenterImple searchPresenterImple;

    @Override
    protected View initView() {
        // 拿到SharedPreferences的实列
        if (sharedPreferencesHelper == null) {
            sharedPreferencesHelper = new SharedPreferencesHelper(homeActivity);
        }
        View view = View.inflate(homeActivity, R.layout.fragment_search, null);
        etSearch = view.findViewById(R.id.et_search);
        rv_search_list = view.findViewById(R.id.rv_search_list);
        tv_search_list_hint = view.findViewById(R.id.tv_search_list_hint);
        iv_search_loading = view.findViewById(R.id.iv_search_loading);
        tag_cloud = view.findViewById(R.id.tag_cloud);

        // The presenter is given this fragment as its SearchView.
        searchPresenterImple = new SearchPresenterImple(this);

        return view;
    }

    @Override
    public void initData() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(homeActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_search_list.setLayoutManager(linearLayoutManager);

        // 获取搜索信息
        gainSearchInfo();

        // The tag cloud receives an array of 50 entries that are all null, since nothing fills it
        // here.
        final String[] tags = new String[50];

        TagCloudAdapter adapter = new TagCloudAdapter(tags);
        tag_cloud.setAdapter(adapter);
    }

    /**
     * Loaded once, then restarted for every search; showData cancels and hides it.
     */
    private void loadingAnim() {
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(homeActivity, R.anim.net_loading_animation);
        }
        iv_search_loading.setVisibility(View.VISIBLE);
        iv_search_loading.startAnimation(animation);
    }

    private void gainSearchInfo() {
        // Read once when the listener is set up, so a later identity change is not seen by the
        // click handler.
        loginSuccess = (String) SharedPreferencesHelper.get("loginSuccess", "");
        user_identity = (String) SharedPreferencesHelper.get("user_identity", "");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit hides the previous hint before the new query runs.
                tv_search_list_hint.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box sends nothing and leaves the current list in place; text made only
                // of spaces passes this check, so "  " is sent as the empty string after trim.
                if (!TextUtils.isEmpty(s)) {
                    loadingAnim();
                    // Each non-empty edit sends its own request, so typing "abc" issues three
                    // searches, for "a", "ab" and "abc".
                    searchPresenterImple.setSearchData(etSearch.getText().toString().trim(), homeActivity);
                }
            }
        });
    }

    @Override
    public void showData(final ResponseWrap<SearchDataV2> searchData) {
        // A null payload or an empty audio list shows the hint and still attaches an adapter over
        // this response, so the previous results are no longer shown.
        if (searchData.getData() == null || searchData.getData().getAudioList().size() == 0) {
            tv_search_list_hint.setVisibility(View.VISIBLE);
            if (animation != null) {
                animation.cancel();
            }
            iv_search_loading.clearAnimation();
            iv_search_loading.setVisibility(View.GONE);
            searchRecycleViewAdapter = new SearchRecycleViewAdapter(homeActivity, searchData);
            rv_search_list.setAdapter(searchRecycleViewAdapter);
            searchRecycleViewAdapter.notifyDataSetChanged();
        } else {
            animation.cancel();
            iv_search_loading.clearAnimation();
            iv_search_loading.setVisibility(View.GONE);
            tv_search_list_hint.setVisibility(View.GONE);
            searchRecycleViewAdapter = new SearchRecycleViewAdapter(homeActivity, searchData);
            rv_search_list.setAdapter(searchRecycleViewAdapter);
            searchRecycleViewAdapter.notifyDataSetChanged();
        }
        // Focus moves from the search box to the list only when a list exists; an empty list also
        // sets the no-books text on the hint.
        if (searchData.getData() != null && searchData.getData().getAudioList() != null) {
            etSearch.setNextFocusRightId(R.id.rv_search_list);
            etSearch.setNextFocusDownId(R.id.rv_search_list);
            etSearch.setNextFocusUpId(R.id.rv_search_list);
            if (searchData.getData() != null) {
                if (searchData.getData().getAudioList().size() == 0) {
                    tv_search_list_hint.setText("未搜索到书籍");
                    tv_search_list_hint.setVisibility(View.VISIBLE);
                } else {
                    tv_search_list_hint.setVisibility(View.GONE);
                }
            }
        }

        // The listeners go on the newly created adapter, so each result set carries its own
        // handlers bound to that searchData.
        if (searchRecycleViewAdapter != null) {
            searchRecycleViewAdapter.setFocusChangeListener(new SearchRecycleViewAdapter.OnFocusChangeListener() {
                @Override
                public void onFocusListener(View view, int position, boolean hasFocus) {
                    // A focused row shows its title in white and an unfocused row in the fixed
                    // color below, so the focused row stands out.
                    TextView tv_search_item = view.findViewById(R.id.tv_search_item);
                    if (hasFocus) {
                        tv_search_item.setTextColor(Color.WHITE);
                    } else {
                        tv_search_item.setTextColor(Color.parseColor("#fdfab003"));
                    }
                }
            });
            searchRecycleViewAdapter.setOnItemClickListener(new SearchRecycleViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(View view, int position) {
                    if (searchData != null) {
                        // The id of the clicked row in this response is sent as a string; identity
                        // "0" passes false, and any other value, including empty, passes true.
                        int id = searchData.getData().getAudioList().get(position).getId();
                        if (!user_identity.equals("0")) {
                            searchPresenterImple.transmitData("" + id, homeActivity, true);
                        } else {
                            searchPresenterImple.transmitData("" + id, homeActivity, false);
                        }
                    }
                }
            });
        }
    }
}
