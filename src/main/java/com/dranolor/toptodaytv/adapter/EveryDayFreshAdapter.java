/*
 * Shows cover images for a list of audio items in a SearchRecyclerView, one image per position.
 * Binding reads the subscribeItem field while getCount reads mData from the base class, and both
 * are given the same constructor argument, so they must stay the same list for positions to line
 * up. The focus hooks are empty.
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

public class EveryDayFreshAdapter extends SearchRecyclerView.CustomAdapter<AudioInfo> {
    /**
     * The same list passed to the base constructor; binding reads positions from this field.
     */
    private final ArrayList<AudioInfo> subscribeItem;
    private final Activity activity;

    public EveryDayFreshAdapter(Context context, ArrayList<AudioInfo> subscribeItem, Activity activity) {
        super(context, subscribeItem);
        this.subscribeItem = subscribeItem;
        this.activity =activity;
    }

    @Override
    protected RecyclerView.ViewHolder onSetViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    @NonNull
    protected int onSetItemLayout() {
        return R.layout.every_day_fresh_list_item;
    }

    @Override
    protected void onSetItemData(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Only the image is bound; position must be valid in subscribeItem.
        GlideLoadUtils.getInstance().glideLoad(activity,subscribeItem.get(position).getImgUrl(),viewHolder.iv,R.drawable.book_default_bg);
    }

    @Override
    protected void onItemFocus(View itemView, int position) {
    }

    @Override
    protected void onItemGetNormal(View itemView, int position) {
    }

    @Override
    protected int getCount() {
        // Both branches yield mData.size(), so an empty list gives 0 rows; a null list throws.
        return mData.size() == 0 ? 0 : mData.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv;

        public MyViewHolder(View inflate) {
            super(inflate);
            iv = inflate.findViewById(R.id.iv);
        }
    }
}
