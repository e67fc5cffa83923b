/*
 * Lists book lists in a CollectionRecycleView, each row showing a cover, a title and an
 * introduction from the getLedaoBookList() list in the wrapped response. It reuses the
 * encyclopedia row layout, so its view holder looks up the same view ids as EncyclopediaAdapter.
 * The cover is picked from up to three image URLs per entry, and the focus hooks are empty.
 */
package com.dranolor.toptodaytv.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.bean.LeDaoBookAll;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.utils.GlideLoadUtils;
import com.dranolor.toptodaytv.weight.CollectionRecycleView;

public class LeDaoBookAdapter extends CollectionRecycleView.CustomAdapter<LeDaoBookAll> {
    /**
     * Context passed to GlideLoadUtils for every image load, including the fallback load.
     */
    private final Activity activity;

    public LeDaoBookAdapter(Context context, ResponseWrap<LeDaoBookAll> subscribeItem, Activity activity) {
        super(context, subscribeItem);
        this.activity =activity;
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
    protected void onSetItemData(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Uses the first non-empty image URL in the order one, two, three. If all three are empty
        // the default cover is shown.
        if(!TextUtils.isEmpty(mData.getData().getLedaoBookList().get(position).getBooklist_image_url())){
            GlideLoadUtils.getInstance().glideLoad(activity, mData.getData().getLedaoBookList().get(position).getBooklist_image_url(),viewHolder.iv_encyclopedia,R.drawable.book_default_bg);
        }else  if(!TextUtils.isEmpty(mData.getData().getLedaoBookList().get(position).getBooklist_image_url_two())){
            GlideLoadUtils.getInstance().glideLoad(activity, mData.getData().getLedaoBookList().get(position).getBooklist_image_url_two(),viewHolder.iv_encyclopedia,R.drawable.book_default_bg);
        }else  if(!TextUtils.isEmpty(mData.getData().getLedaoBookList().get(position).getBooklist_image_url_three())){
            GlideLoadUtils.getInstance().glideLoad(activity, mData.getData().getLedaoBookList().get(position).getBooklist_image_url_three(),viewHolder.iv_encyclopedia,R.drawable.book_default_bg);
        }else{
            // The load call is made even with no URL, so every branch binds the image view for
            // this row.
            GlideLoadUtils.getInstance().glideLoad(activity, null,viewHolder.iv_encyclopedia,R.drawable.book_default_bg);
        }

        // Title and introduction are set on every bind, whichever cover branch ran; null text
        // shows as empty.
        viewHolder.tv_encyclopedia_title.setText(mData.getData().getLedaoBookList().get(position).getBooklist_title());
        viewHolder.tv_encyclopedia_content.setText(mData.getData().getLedaoBookList().get(position).getBooklist_introduce());
    }
    @Override
    protected void onItemFocus(View itemView, int position) {
    }

    @Override
    protected void onItemGetNormal(View itemView, int position) {
    }
    @Override
    protected int getCount() {
        // Row count is the size of the same list the binding indexes; a null data or list throws.
        return mData.getData().getLedaoBookList().size();
    }

    /**
     * View ids match those in EncyclopediaAdapter's holder because both adapters inflate
     * encyclopedia_list_item.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_encyclopedia;
        private final TextView tv_encyclopedia_title;
        private final TextView tv_encyclopedia_content;

        public MyViewHolder(View inflate) {
            super(inflate);
            iv_encyclopedia = inflate.findViewById(R.id.iv_encyclopedia);
            tv_encyclopedia_title = inflate.findViewById(R.id.tv_encyclopedia_title);
            tv_encyclopedia_content = inflate.findViewById(R.id.tv_encyclopedia_content);
        }
    }

}
