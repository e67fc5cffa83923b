package com.dranolor.toptodaytv.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolor.toptodaytv.activity.HomeActivity;

/**
 * The fragments of HomeActivity. As in BaseViewPagerFragment, subclasses build their layout in
 * initView and load data in initData, which runs later, in onActivityCreated.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The hosting HomeActivity; null under another host (LeDaoSeriesFragment's
     * SeriesDetailsActivity2).
     */
    protected HomeActivity homeActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() instanceof HomeActivity) {
            homeActivity = (HomeActivity) getActivity();
        }
        return initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    protected abstract View initView();

    protected abstract void initData();
}
