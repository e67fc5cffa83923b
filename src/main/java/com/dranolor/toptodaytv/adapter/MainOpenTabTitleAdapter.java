package com.dranolor.toptodaytv.adapter;

import android.content.Context;
import android.view.View;

import com.dranolor.toptodaytv.weight.OpenTabHost;
import com.dranolor.toptodaytv.weight.TextViewWithTTF;

import java.util.List;

/**
 * The main screen's tab titles; D-pad down from a title goes to the view whose id stands at the
 * same place in ids.
 */
public class MainOpenTabTitleAdapter extends OpenTabHost.TitleAdapter {
    private final List<String> titles;
    private final List<Integer> ids;

    public MainOpenTabTitleAdapter(List<String> titles, List<Integer> ids) {
        this.titles = titles;
        this.ids = ids;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public View getTitleWidget(Context context, int position) {
        TextViewWithTTF title = newTitle(context, titles.get(position));
        if (position < ids.size()) {
            title.setNextFocusDownId(ids.get(position));
        }
        return title;
    }
}
