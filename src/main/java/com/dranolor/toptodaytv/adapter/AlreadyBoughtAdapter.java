/*
 * Shows purchased-order cover images in a CollectionRecycleView, reading everything from the order
 * info list inside the wrapped response. The base adapter is supplied the layout, view holder,
 * per-position binding and row count by the overrides here. onItemFocus shows a focus background
 * and scales the item to 1.2, and onItemGetNormal hides that background and scales back to 1.0.
 * Both hooks pick their animation by API level.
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

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.bean.JJLDOrderInfoBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.utils.GlideLoadUtils;
import com.dranolor.toptodaytv.weight.CollectionRecycleView;

public class AlreadyBoughtAdapter extends CollectionRecycleView.CustomAdapter<JJLDOrderInfoBean> {

    /**
     * Context passed to GlideLoadUtils for each cover image load.
     */
    private final Activity activity;

    public AlreadyBoughtAdapter(Context context, ResponseWrap<JJLDOrderInfoBean> list, Activity activity) {
        super(context, list);
        this.activity =activity;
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
    protected void onSetItemData(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Only the cover image is bound; the order info list must hold an entry at position, which
        // matches getCount reading the size of that same list.
        GlideLoadUtils.getInstance().glideLoad(activity,mData.getData().getOrderInfoList().get(position).getResourceInfo().getImage_url(),viewHolder.iv,R.drawable.book_default_bg);
    }

    @Override
    protected void onItemFocus(View itemView, int position) {
        ImageView focus_bg = itemView.findViewById(R.id.focus_bg);
        focus_bg.setVisibility(View.VISIBLE);
        // On API 21 and up translationZ lifts the focused item above its neighbours, and it is
        // reset to 0 when focus leaves.
        if (Build.VERSION.SDK_INT >= 21) {
            ViewCompat.animate(itemView)
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .translationZ(1)
                    .start();
        } else {
            //manually bring to top for API below 21
            ViewCompat.animate(itemView)
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .start();
            ViewGroup viewGroup = (ViewGroup) itemView.getParent();
            viewGroup.requestLayout();
            viewGroup.invalidate();
        }
    }

    @Override
    protected void onItemGetNormal(View itemView, int position) {
        ImageView focus_bg = itemView.findViewById(R.id.focus_bg);
        focus_bg.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT >= 21) {
            ViewCompat.animate(itemView)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .translationZ(0)
                    .start();
        } else {
            ViewCompat.animate(itemView)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .start();
            ViewGroup viewGroup = (ViewGroup) itemView.getParent();
            // A detached item view can have no parent, so the relayout and redraw are skipped
            // then.
            if (viewGroup != null) {
                viewGroup.requestLayout();
                viewGroup.invalidate();
            }
        }
    }
    @Override
    protected int getCount() {
        // Row count follows the order info list, so an empty list shows nothing and a null data or
        // list throws.
        return mData.getData().getOrderInfoList().size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv;
        public MyViewHolder(View inflate) {
            super(inflate);
            iv = inflate.findViewById(R.id.iv);
        }
    }
}
