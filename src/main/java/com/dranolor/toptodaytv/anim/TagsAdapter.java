package com.dranolor.toptodaytv.anim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Supplies the tags of a TagCloudView: a view for each, and its popularity, which sets the
 * colour the cloud gives it.
 */
public abstract class TagsAdapter {

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract int getPopularity(int position);

    public abstract void onThemeColorChanged(View view, int themeColor);

    protected abstract void setOnItemClickListener(AdapterView.OnItemClickListener listener);
}
