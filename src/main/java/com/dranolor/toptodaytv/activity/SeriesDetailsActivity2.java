/*
 * Shows LeDaoSeriesFragment as the whole content view, giving it no arguments.
 */
package com.dranolor.toptodaytv.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.dranolor.toptodaytv.fragment.LeDaoSeriesFragment;

/**
 * Hosts LeDaoSeriesFragment.
 */
public class SeriesDetailsActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, when the fragment manager has already restored the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new LeDaoSeriesFragment())
                    .commit();
        }
    }
}
