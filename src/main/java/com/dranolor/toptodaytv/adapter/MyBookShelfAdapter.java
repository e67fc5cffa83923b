/*
 * Fills a book-shelf list of AudioInfo items by overriding the hooks of
 * SearchRecyclerView.CustomAdapter: it supplies the holder and item layout, loads each item's
 * cover image through GlideLoadUtils, and restyles an item when it gains or loses focus. On focus
 * the focus_bg view is shown and the item grows; the normal state hides focus_bg and restores
 * scale 1.0. Each state has a separate animation path for Lollipop and later and for older
 * versions.
 */
package com.dranolor.toptodaytv.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.utils.GlideLoadUtils;
import com.dranolor.toptodaytv.weight.SearchRecyclerView;

import java.util.List;

public class MyBookShelfAdapter extends SearchRecyclerView.CustomAdapter<AudioInfo> {
    /**
     * Passed to the image loader as the owner of every cover load.
     */
    private final Activity activity;

    public MyBookShelfAdapter(Context context, List<AudioInfo> data, Activity activity) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder onSetViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    @NonNull
    protected int onSetItemLayout() {
        return R.layout.my_book_list_item;
    }

    @Override
    protected void onSetItemData(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // Only the cover is bound here, from the item's image URL, with book_default_bg as the
        // loader's last argument.
        GlideLoadUtils.getInstance().glideLoad(activity, mData.get(position).getImgUrl(), holder.iv, R.drawable.book_default_bg);
    }

    @Override
    protected void onItemFocus(View itemView, int position) {
        itemView.findViewById(R.id.focus_bg).setVisibility(View.VISIBLE);
        // translationZ only takes effect from Lollipop. Newer devices therefore lift the item with
        // a 1.1 scale plus elevation, while older ones use a larger 1.2 scale alone.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            ViewCompat.animate(itemView)
                    .scaleX(1.1f)
                    .scaleY(1.1f)
                    .translationZ(1)
                    .start();
        }else{
            ViewCompat.animate(itemView)
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .start();
            // Before Lollipop the parent is asked to lay out and redraw after the animation
            // starts. A detached item has no parent, hence the null check.
            ViewGroup parent = (ViewGroup) itemView.getParent();
            if (parent!=null){
                parent.requestLayout();
                parent.invalidate();
            }
        }
    }

    @Override
    protected void onItemGetNormal(View itemView, int position) {
        itemView.findViewById(R.id.focus_bg).setVisibility(View.INVISIBLE);
        // Mirrors onItemFocus: both branches return the scale to 1.0, and the Lollipop branch also
        // drops the elevation back to 0.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.animate(itemView)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .translationZ(0)
                    .start();
        }else{
            ViewCompat.animate(itemView)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .start();
            ViewGroup parent = (ViewGroup) itemView.getParent();
            if (parent!=null){
                parent.requestLayout();
                parent.invalidate();
            }
        }
    }

    @Override
    protected int getCount() {
        // Null data reports zero items.
        return mData!=null?mData.size():0;
    }

    private class MyViewHolder extends RecyclerView.ViewHolder{
        public ImageView iv;
        public TextView tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }
}
