/*
 * Fills the series detail list from a ResponseWrap<SeriesDetail> through the hooks of
 * CollectionRecycleView.CustomAdapter. For each resource it loads the image and sets the title. It
 * splits the description at a "解书人" or "领读人" marker into a body and a name line, formats the
 * duration as mm:ss, and shows the price or a free label. Focus only toggles the focus_bg view.
 * Every hook reads mData.getData().getResources(), so that whole chain must be non-null.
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
import com.dranolor.toptodaytv.bean.SeriesDetail;
import com.dranolor.toptodaytv.utils.GlideLoadUtils;
import com.dranolor.toptodaytv.weight.CollectionRecycleView;

/**
 * 系列详情页面的数据加载适配器
 */
public class SeriesDetailsAdapter extends CollectionRecycleView.CustomAdapter<SeriesDetail> {
    private final Activity activity;

    public SeriesDetailsAdapter(Context context, ResponseWrap<SeriesDetail> data, Activity activity) {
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
        return R.layout.series_details_litst_item;
    }

    @Override
    protected void onSetItemData(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // 0 is passed as the loader's last argument in place of a drawable resource.
        GlideLoadUtils.getInstance().glideLoad(activity,mData.getData().getResources().get(position).image_url,holder.iv_series_details,0);
        holder.tv_series_title.setText(mData.getData().getResources().get(position).resource_name);
        int length = mData.getData().getResources().get(position).resource_content.length();
        // Holders are recycled, so the name line is cleared first; otherwise an item without a
        // marker would keep the previous item's name.
        holder.tv_series_solution_name.setText("");
        // Only text longer than 7 characters is split. Example: "abcdefgh解书人X" has length 12 and
        // contains 解书人, and lastIndexOf("解") is 8, so the name line becomes substring(8, 12),
        // "解书人X".
        if (length >7){
            if (mData.getData().getResources().get(position).resource_content.contains("解书人")){
                // The split point is the last occurrence of 解 anywhere in the text.
                String solutionName = mData.getData().getResources().get(position).resource_content.substring(mData.getData().getResources().get(position).resource_content.lastIndexOf("解"), length);
                holder.tv_series_solution_name.setText(solutionName);
            }else if (mData.getData().getResources().get(position).resource_content.contains("领读人")){

                // Same split for the 领读人 marker, cut at the last 领. When both markers appear, 解书人
                // is checked first.
                String solutionName = mData.getData().getResources().get(position).resource_content.substring(mData.getData().getResources().get(position).resource_content.lastIndexOf("领"), length);
                holder.tv_series_solution_name.setText(solutionName);
            }
        }

        // Same length check and marker order as above, now keeping the part before the split
        // point. In the example, substring(0, 8) gives "abcdefgh" as the body, so the marker and
        // name are not repeated in it.
        if (length >7){
            if (mData.getData().getResources().get(position).resource_content.contains("解书人")){
                String content = mData.getData().getResources().get(position).resource_content.substring(0, mData.getData().getResources().get(position).resource_content.lastIndexOf("解"));
                holder.tv_series_content.setText(content);
            }else if (mData.getData().getResources().get(position).resource_content.contains("领读人")){
                String content = mData.getData().getResources().get(position).resource_content.substring(0, mData.getData().getResources().get(position).resource_content.lastIndexOf("领"));
                holder.tv_series_content.setText(content);
            }else{
                // Longer text without either marker is shown whole, and the name line stays empty.
                holder.tv_series_content.setText(mData.getData().getResources().get(position).resource_content);
            }
        }else{
            // Content of 7 characters or fewer, or with no marker, is shown whole.
            holder.tv_series_content.setText(mData.getData().getResources().get(position).resource_content);
        }
        // resource_enclosure is split by integer division and remainder into minutes and seconds.
        // For example, 125 gives 2 and 5, shown as "时间:02:05". Minutes above 99 print with more
        // digits: 6000 gives "100:00".
        int minute = mData.getData().getResources().get(position).resource_enclosure / 60;//分钟数
        int second = mData.getData().getResources().get(position).resource_enclosure % 60;//秒数
        String currentStr = String.format("%02d:%02d", minute, second);//时长按分秒排列
        holder.tv_series_duration.setText("时间:"+currentStr);
        // price is compared as a float, so a zero value shows "限时免费". Any other value shows the
        // price's own string form followed by 今币.
        if (mData.getData().getResources().get(position).price.floatValue()==0){
            holder.tv_series_price.setText("限时免费");
        }else{
            holder.tv_series_price.setText(mData.getData().getResources().get(position).price+"今币");
        }

    }

    @Override
    protected void onItemFocus(View itemView, int position) {
        itemView.findViewById(R.id.focus_bg).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onItemGetNormal(View itemView, int position) {
        itemView.findViewById(R.id.focus_bg).setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getCount() {
        // No null guard here; an empty resources list gives zero items.
        return mData.getData().getResources().size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder{
        public ImageView iv_series_details;
        private final TextView tv_series_title;
        private final TextView tv_series_content;
        private final TextView tv_series_solution_name;
        private final TextView tv_series_duration;
        private final TextView tv_series_price;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_series_details = itemView.findViewById(R.id.iv_series_details);
            tv_series_title = itemView.findViewById(R.id.tv_series_title);
            tv_series_content = itemView.findViewById(R.id.tv_series_content);
            tv_series_solution_name = itemView.findViewById(R.id.tv_series_solution_name);
            tv_series_duration = itemView.findViewById(R.id.tv_series_duration);
            tv_series_price = itemView.findViewById(R.id.tv_series_price);
        }
    }
}
