/*
 * Lists series in a CollectionRecycleView, each row showing a cover image, a name and content text
 * taken from the resources list in the wrapped response. getCount and onSetItemData both read that
 * same resources list, so positions below getCount index it directly. The focus hooks are empty,
 * so this adapter adds no visual change on focus.
 */
package com.dranolor.toptodaytv.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.SeriesList;
import com.dranolor.toptodaytv.utils.GlideLoadUtils;
import com.dranolor.toptodaytv.weight.CollectionRecycleView;

public class EncyclopediaAdapter extends CollectionRecycleView.CustomAdapter<SeriesList> {
    /**
     * Context passed to GlideLoadUtils for the cover image.
     */
    private final Activity activity;

    public EncyclopediaAdapter(Context context, ResponseWrap<SeriesList> subscribeItem, Activity activity) {
        super(context, subscribeItem);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder onSetViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    @NonNull
    protected int onSetItemLayout() {
        return R.layout.encyclopedia_list_item;
    }

    @Override
    protected void onSetItemData(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // Image, name and content all come from the same position.
        GlideLoadUtils.getInstance().glideLoad(activity, mData.getData().getResources().get(position).getSeries_image_url(), holder.iv_encyclopedia, R.drawable.book_default_bg);
        // A null name or content leaves the text view empty, since TextView treats null text as an
        // empty string.
        holder.tv_encyclopedia_title.setText(mData.getData().getResources().get(position).getSeries_name());
        holder.tv_encyclopedia_content.setText(mData.getData().getResources().get(position).getSeries_content());
    }

    @Override
    protected void onItemFocus(View itemView, int position) {
    }

    @Override
    protected void onItemGetNormal(View itemView, int position) {
    }

    @Override
    protected int getCount() {
        // Row count is the resources list size; a null data or list throws here.
        return mData.getData().getResources().size();
    }

    /**
     * Holds the three views found once per inflated row, so binding avoids repeated findViewById
     * calls.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_encyclopedia;
        private final TextView tv_encyclopedia_title;
        private final TextView tv_encyclopedia_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_encyclopedia = itemView.findViewById(R.id.iv_encyclopedia);
            tv_encyclopedia_title = itemView.findViewById(R.id.tv_encyclopedia_title);
            tv_encyclopedia_content = itemView.findViewById(R.id.tv_encyclopedia_content);
        }
    }
}
