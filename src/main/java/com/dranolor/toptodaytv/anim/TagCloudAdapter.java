/*
 * Supplies tag views for a tag cloud by extending TagsAdapter. The constructor copies the given
 * strings into mList, and getCount and getItem read from that list. getView builds a centred
 * 100×100 TextView whose text comes from the fixed 50-entry bookList array. getPopularity cycles
 * from 0 to 6 by position, onThemeColorChanged recolours a tag's text, and setOnItemClickListener
 * keeps the listener in a public field.
 */
package com.dranolor.toptodaytv.anim;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TagCloudAdapter extends TagsAdapter {


    /**
     * Filled once by the constructor and read by getCount and getItem.
     */
    private List<String> mList = new ArrayList<>();

    /**
     * Keeps the array's order and any duplicates, and Collections.addAll throws
     * NullPointerException when list is null.
     */
    public TagCloudAdapter(String[] list) {
        mList.clear();
        //list数据转换集合
        Collections.addAll(mList, list);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public View getView(final Context context, final int position, ViewGroup parent) {
        //  为每个Tag设置样式
        TextView textView = new TextView(context);
        // 100 by 100 pixels, with every margin left at 0.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(100, 100);
        textView.setLayoutParams(layoutParams);
        // The text is read from bookList, not mList, so each position passed in must be below
        // bookList's 50 entries.
        textView.setText(bookList[position]);
        textView.setGravity(Gravity.CENTER);
        // 添加点击事件
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return textView;
    }

    /**
     * Example: position 10 gives 10 % 7 = 3, and positions 7, 14 and 21 all return 0, so values
     * repeat every seven tags.
     */
    @Override
    public int getPopularity(int position) {
        return position % 7;
    }

    /**
     * The cast holds for views made by getView, which always returns a TextView.
     */
    @Override
    public void onThemeColorChanged(View view, int themeColor) {
        ((TextView) view).setTextColor(themeColor);
    }


    //中文书数值
    private String[] bookList = {"基层医生",
            "销售",
            "区块链",
            "明朝",
            "内容付费",
            "执行力",
            "创业",
            "盒饭财经",
            "读书",
            "今今乐道",
            "基层医生",
            "销售",
            "区块链",
            "明朝",
            "内容付费",
            "执行力",
            "创业",
            "盒饭财经",
            "读书",
            "今今乐道",
            "基层医生",
            "销售",
            "区块链",
            "明朝",
            "内容付费",
            "执行力",
            "创业",
            "盒饭财经",
            "读书",
            "今今乐道",
            "基层医生",
            "销售",
            "区块链",
            "明朝",
            "内容付费",
            "执行力",
            "创业",
            "盒饭财经",
            "读书",
            "今今乐道",
            "基层医生",
            "销售",
            "区块链",
            "明朝",
            "内容付费",
            "执行力",
            "创业",
            "盒饭财经",
            "读书",
            "今今乐道"
    };

    // 添加item监听
    protected interface mOnItemClickListener {
        /**
         * Takes the clicked view together with its position in the adapter.
         */
        void onClick(View v, int position);
    }

    /**
     * Holds an AdapterView.OnItemClickListener, not the nested interface with the same name.
     */
    public AdapterView.OnItemClickListener mOnItemClickListener;

    @Override
    protected void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


}
