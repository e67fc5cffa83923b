/*
 * Backs a ListView-style menu list, showing each entry's name in black in the platform's one-line
 * text layout. Each row is inflated once and then reused through a holder kept in the view's tag.
 */
package com.dranolor.toptodaytv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranolor.toptodaytv.bean.MenuListBean;

import java.util.List;

/**
 * 菜单列表的adapter适配器
 */
public class MenuListAdapter extends BaseAdapter {
    private final Context context;//上下文

    private final List<MenuListBean.RtmplistBean> rtmplistBeans;

    //初始化数据
    public MenuListAdapter(List<MenuListBean.RtmplistBean> rtmplist, Context context) {
        this.rtmplistBeans = rtmplist;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows; getItem and getView themselves assume the list is
        // non-null.
        return rtmplistBeans != null ? rtmplistBeans.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return rtmplistBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is also the row id, so ids follow positions rather than entries when the
        // list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {//adapter加载数据
        ViewHolder holder = null;

        if (view == null){
            holder = new ViewHolder();

            view = View.inflate(context, android.R.layout.simple_list_item_1,null);

            holder.text = view.findViewById(android.R.id.text1);

            view.setTag(holder);

        }else{
            // A recycled row already carries the holder attached when it was first inflated, so
            // the TextView lookup is skipped.
            holder = (ViewHolder) view.getTag();
        }

        //文字颜色设为黑色
        holder.text.setTextColor(Color.BLACK);
        //取出集合中对应的name的值，赋值给text布局
        holder.text.setText(rtmplistBeans.get(i).getName());

        return view;
    }

    //新建内部类，给item的控件设置变量
    private final class ViewHolder{
        private TextView text;
    }

}
