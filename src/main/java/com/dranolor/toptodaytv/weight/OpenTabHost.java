/*
 * Builds a horizontal row of focusable title views from a TitleAdapter and keeps the chosen title
 * marked as selected. setAdapter drops any earlier titles and rebuilds the list. Each title gets a
 * focus listener and a click listener, and both go through select. select first updates the
 * selected state of every title and then, if a listener is set, tells it the title and its
 * position.
 */
package com.dranolor.toptodaytv.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles made by a TitleAdapter. Choosing a title, by focus or by click, tells the
 * listener its position.
 */
public class OpenTabHost extends LinearLayout {
    private final List<View> titleViews = new ArrayList<>();
    private OnTabSelectListener onTabSelectListener;

    public OpenTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    public void setAdapter(TitleAdapter adapter) {
        // The child views and the index list are both cleared so titles from an earlier adapter
        // cannot linger; getTitleViewIndexAt reads the list, not the children.
        removeAllViews();
        titleViews.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Captured for each title so its listeners report that title's own index.
            final int position = i;
            final View title = adapter.getTitleWidget(getContext(), i);
            title.setFocusable(true);
            title.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Losing focus changes nothing, so the selection stays on the last title
                    // chosen.
                    if (hasFocus) {
                        select(title, position);
                    }
                }
            });
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(title, position);
                }
            });
            titleViews.add(title);
            addView(title);
        }
    }

    private void select(View title, int position) {
        // Selection is updated before the listener runs, so a listener that reads isSelected
        // already sees the new title marked.
        setCurrentTab(position);
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelect(this, title, position);
        }
    }

    /**
     * Marks the title at position as the selected one.
     */
    public void setCurrentTab(int position) {
        for (int i = 0; i < titleViews.size(); i++) {
            // Only the title at position ends up selected; a position outside 0 to size-1 clears
            // every title.
            titleViews.get(i).setSelected(i == position);
        }
    }

    public List<View> getAllTitleView() {
        return titleViews;
    }

    public View getTitleViewIndexAt(int index) {
        // An out-of-range index returns null instead of throwing.
        return index >= 0 && index < titleViews.size() ? titleViews.get(index) : null;
    }

    public interface OnTabSelectListener {
        void onTabSelect(OpenTabHost openTabHost, View titleWidget, int position);
    }

    /**
     * Makes the title views of an OpenTabHost.
     */
    public abstract static class TitleAdapter {

        public abstract int getCount();

        public abstract View getTitleWidget(Context context, int position);

        protected TextViewWithTTF newTitle(Context context, String text) {
            TextViewWithTTF title = new TextViewWithTTF(context);
            title.setText(text);
            title.setTextSize(22);
            title.setPadding(30, 10, 30, 10);
            return title;
        }
    }
}
