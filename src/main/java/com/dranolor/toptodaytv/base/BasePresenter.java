/*
 * Base for presenters that holds view, model and activity references. setVM attaches the view and
 * model, and detachVM calls rxManager.clear() and then nulls both, leaving mActivity set.
 */
package com.dranolor.toptodaytv.base;

import android.app.Activity;

import com.dranolor.toptodaytv.utils.manager.RxManager;

public abstract class BasePresenter<M,T>{

    protected M mModel;
    protected T mView;
    protected Activity mActivity;
    protected RxManager rxManager = new RxManager();

    public void setVM(T v, M m) {
        this.mView = v;
        this.mModel = m;
    }

    public void setmActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void detachVM() {
        rxManager.clear();
        mView = null;
        mModel = null;
    }
}
