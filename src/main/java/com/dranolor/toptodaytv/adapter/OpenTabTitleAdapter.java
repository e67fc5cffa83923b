/*
 * Supplies three fixed titles to an OpenTabHost, each built by the base class's newTitle.
 */
package com.dranolor.toptodaytv.adapter;

import android.content.Context;
import android.view.View;

import com.dranolor.toptodaytv.weight.OpenTabHost;

/**
 * The bookshelf's three tabs: collection, history, bought.
 */
public class OpenTabTitleAdapter extends OpenTabHost.TitleAdapter {
    private final String[] titles = {"我的收藏", "历史记录", "已购买"};

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public View getTitleWidget(Context context, int position) {
        // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return newTitle(context, titles[position]);
    }
}
