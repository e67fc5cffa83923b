package com.dranolor.toptodaytv.weight;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;

/**
 * The title view of an OpenTabHost tab.
 */
public class TextViewWithTTF extends AppCompatTextView {

    public TextViewWithTTF(Context context) {
        super(context);
    }
}
