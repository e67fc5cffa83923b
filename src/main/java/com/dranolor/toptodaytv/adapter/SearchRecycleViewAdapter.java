/*
 * Binds the audio list of a search response into a RecyclerView, one TextView row per entry
 * showing its name. Focus changes and clicks on a row's text are passed on, with the row's
 * position, to the two listener interfaces declared at the bottom, which callers register through
 * the setters. Both listeners must be set before any row can gain focus or be clicked, because the
 * row callbacks call them without a null check.
 */
package com.dranolor.toptodaytv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.SearchDataV2;

public class SearchRecycleViewAdapter extends RecyclerView.Adapter<SearchRecycleViewAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * Holds the whole response; rows come from getData().getAudioList(), so both must be non-null
     * whenever mData is.
     */
    private final ResponseWrap<SearchDataV2> mData;
    private OnFocusChangeListener onFocusChangeListener;
    private OnItemClickListener onItemClickListener;

    public void setFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SearchRecycleViewAdapter(Context context, ResponseWrap<SearchDataV2> data) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item root's layout parameters are not resolved against
        // the RecyclerView.
        View view = View.inflate(mContext, R.layout.search_listview_item,null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_search_item.setText(mData.getData().getAudioList().get(position).getName());
        // Listeners are set again on every bind and replace those from the holder's previous
        // position when it is recycled. The position reported is the one captured at bind time.
        holder.tv_search_item.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocusChangeListener.onFocusListener(v,position,hasFocus);

            }
        });
        holder.tv_search_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onItemClickListener.onItemClickListener(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only a null response is guarded; a response whose data or audio list is null still fails
        // here.
        return mData != null ? mData.getData().getAudioList().size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_search_item;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_search_item = itemView.findViewById(R.id.tv_search_item);
        }
    }


    public interface OnFocusChangeListener{
        void onFocusListener(View v, int position, boolean hasFocus);

    }
    public interface OnItemClickListener{
        void onItemClickListener(View v,int position);
    }

}
