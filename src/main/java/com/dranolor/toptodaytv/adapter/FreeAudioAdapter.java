/*
 * Shows cover images for a list of audio items in a SearchRecyclerView, reusing the
 * every-day-fresh item layout. It binds and counts from the base class's mData alone, so the data
 * list has a single source, and its focus hooks are empty.
 */
package com.dranolor.toptodaytv.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.utils.GlideLoadUtils;
import com.dranolor.toptodaytv.weight.SearchRecyclerView;

import java.util.ArrayList;

public class FreeAudioAdapter extends SearchRecyclerView.CustomAdapter<AudioInfo> {

    /**
     * Context passed to GlideLoadUtils for each image load.
     */
    private final Activity activity;

    public FreeAudioAdapter(Context context, ArrayList<AudioInfo> list,  Activity activity) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder onSetViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    @NonNull
    protected int onSetItemLayout() {
        // Shares this layout resource with EveryDayFreshAdapter, so the item view must contain an
        // ImageView with id iv.
        return R.layout.every_day_fresh_list_item;
    }

    @Override
    protected void onSetItemData(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        GlideLoadUtils.getInstance().glideLoad(activity,mData.get(position).getImgUrl(),viewHolder.iv,R.drawable.book_default_bg);
    }

    @Override
    protected void onItemFocus(View itemView, int position) {
    }

    @Override
    protected void onItemGetNormal(View itemView, int position) {
    }
    @Override
    protected int getCount() {
        // Row count is the size of mData; an empty list shows no rows.
        return mData.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv;
        public MyViewHolder(View inflate) {
            super(inflate);
            iv = inflate.findViewById(R.id.iv);
        }
    }
}
