/*
 * A RecyclerView with no behaviour beyond the base class. Its nested CustomAdapter fixes
 * FocusItemAdapter's data type to ResponseWrap<T>, so subclasses read their items out of the wrap
 * in onSetItemData and getCount.
 */
package com.dranolor.toptodaytv.weight;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.dranolor.toptodaytv.bean.ResponseWrap;

/**
 * A grid whose adapter holds the whole server answer, a ResponseWrap.
 */
public class CollectionRecycleView extends RecyclerView {

    public CollectionRecycleView(Context context) {
        super(context);
    }

    public CollectionRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Still abstract, so concrete adapters supply the layout, the holder, the binding, the focus
     * hooks and the count.
     */
    public abstract static class CustomAdapter<T> extends FocusItemAdapter<ResponseWrap<T>> {

        public CustomAdapter(Context context, ResponseWrap<T> data) {
            super(context, data);
        }
    }
}
