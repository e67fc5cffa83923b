/*
 * Base for fragments hosted by MainActivity. onCreateView stores the host in mainActivity and
 * context and returns the subclass's initView result, and onActivityCreated later calls initData.
 * Two setters keep cached content and tab views.
 */
package com.dranolor.toptodaytv.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolor.toptodaytv.activity.MainActivity;

public abstract class BaseViewPagerFragment extends Fragment {

    protected  MainActivity mainActivity;
    private View cacheViewFromContent;
    private View mCacheViewFromTab;
    protected MainActivity context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both casts throw ClassCastException unless the host is a MainActivity.
        mainActivity = (MainActivity) getActivity();
        context  = (MainActivity) getContext();
        return initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has returned initView's view, so initData can use views built
        // there.
        initData();
    }

    protected abstract void initData();

    protected abstract View initView();
    public void setCacheViewFromContent(View cacheViewFromContent) {
        this.cacheViewFromContent = cacheViewFromContent;
    }
    public void setmCacheViewFromTab(View mCacheViewFromTab) {
        this.mCacheViewFromTab = mCacheViewFromTab;

    }

}
