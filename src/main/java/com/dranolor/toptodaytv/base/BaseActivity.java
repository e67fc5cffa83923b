/*
 * Generic activity base typed by a presenter and a model, whose onCreate only calls the
 * superclass.
 */
package com.dranolor.toptodaytv.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity<T extends BasePresenter,M extends BaseModel> extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
