/*
 * A template adapter for focus-driven grids. onCreateViewHolder inflates the subclass layout and
 * makes each item focusable. onBindViewHolder first asks the subclass to fill the holder, then
 * attaches click, long-click and focus listeners, and getItemCount delegates to getCount. Every
 * listener reads the position with getAdapterPosition when the event happens, so it stays right
 * after items are inserted or removed.
 */
package com.dranolor.toptodaytv.weight;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The grid adapter of CollectionRecycleView and SearchRecyclerView over data of type D. Items are
 * inflated from onSetItemLayout, bound by onSetItemData and counted by getCount; a click, a long
 * click and focus reach the listener and the two focus hooks.
 */
public abstract class FocusItemAdapter<D> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context mContext;
    /**
     * Protected and not final, so a subclass can replace the data; getCount has to agree with
     * whatever mData holds.
     */
    protected D mData;
    private OnItemClickListener onItemClickListener;

    public FocusItemAdapter(Context context, D data) {
        this.mContext = context;
        this.mData = data;
    }

    protected abstract RecyclerView.ViewHolder onSetViewHolder(View view);

    protected abstract int onSetItemLayout();

    protected abstract void onSetItemData(RecyclerView.ViewHolder holder, int position);

    protected abstract void onItemFocus(View itemView, int position);

    protected abstract void onItemGetNormal(View itemView, int position);

    protected abstract int getCount();

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(onSetItemLayout(), parent, false);
        // Items must be focusable for key navigation to land on them and fire the focus listener
        // set in onBindViewHolder.
        view.setFocusable(true);
        return onSetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Data is bound first and the listeners after it. The listeners are replaced on every
        // bind, so a recycled view reports events for its current holder only.
        onSetItemData(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is NO_POSITION (-1) while the item is being removed, so a
                    // listener can receive -1.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so no click follows it, even when no
                // listener is set.
                return true;
            }
        });
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus gain goes to onItemFocus and focus loss to onItemGetNormal, both with the
                // current adapter position.
                if (hasFocus) {
                    onItemFocus(v, holder.getAdapterPosition());
                } else {
                    onItemGetNormal(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes entirely from the subclass's getCount.
        return getCount();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
