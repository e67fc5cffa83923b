/*
 * A RecyclerView with the two usual constructors, plus CustomAdapter: a FocusItemAdapter whose
 * data is a List of items, left abstract for subclasses to finish.
 */
package com.dranolor.toptodaytv.weight;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.List;

/**
 * A grid whose adapter holds a plain list.
 */
public class SearchRecyclerView extends RecyclerView {

    public SearchRecyclerView(Context context) {
        super(context);
    }

    public SearchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class CustomAdapter<T> extends FocusItemAdapter<List<T>> {

        public CustomAdapter(Context context, List<T> data) {
            super(context, data);
        }
    }
}
