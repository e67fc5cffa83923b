/*
 * setAdapter rebuilds the children from a TagsAdapter and tints each by popularity. onMeasure
 * gives every tag its preferred size. onLayout then places tag i on a sunflower spiral: its angle
 * turns by the golden angle per index, and its distance from the centre grows with the square root
 * of the index, so the tags spread evenly over a disc.
 */
package com.dranolor.toptodaytv.anim;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the adapter's tags as a round cloud: tag i sits on a spiral around the centre, moved
 * inside the bounds where it would stick out, and the more popular a tag, the brighter its colour.
 */
public class TagCloudView extends ViewGroup {
    /**
     * About 2.4 radians (137.5 degrees); turning by this at each step keeps consecutive tags from
     * lining up.
     */
    private static final double GOLDEN_ANGLE = Math.PI * (3 - Math.sqrt(5));
    private static final int MAX_POPULARITY = 7;

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagsAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(getContext(), i, this);
            // Integer math: popularity 0 gives 255*1/7 = 36, a dark blue; popularity 6 gives 255,
            // white; above 6 the level passes 255.
            int level = 255 * (1 + adapter.getPopularity(i)) / MAX_POPULARITY;
            adapter.onThemeColorChanged(tag, Color.rgb(level, level, 255));
            addView(tag);
        }
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // UNSPECIFIED lets each tag take its own preferred size whatever the cloud's size.
        measureChildren(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        float cx = (r - l) / 2f;
        float cy = (b - t) / 2f;
        float radius = Math.min(cx, cy);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // sqrt((i+0.5)/count) gives each tag an equal share of area: with 4 tags the distances
            // are radius times 0.35, 0.61, 0.79 and 0.94.
            double distance = radius * Math.sqrt((i + 0.5) / count);
            int x = (int) (cx + distance * Math.cos(i * GOLDEN_ANGLE)) - child.getMeasuredWidth() / 2;
            int y = (int) (cy + distance * Math.sin(i * GOLDEN_ANGLE)) - child.getMeasuredHeight() / 2;
            // Keeps the tag inside the view; a tag wider than the view gets x = 0.
            x = Math.max(0, Math.min(x, r - l - child.getMeasuredWidth()));
            y = Math.max(0, Math.min(y, b - t - child.getMeasuredHeight()));
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
