/*
 * Presenter that joins a view to its model for the bought-orders screen without keeping any state
 * of its own. The three public request methods (orders by token and type, a connectivity check, a
 * media URL lookup) pass their arguments straight to the model. The two interface callbacks pass
 * results straight to the view. The model is built in the constructor from this presenter, so the
 * presenter and its model are created as a pair and share nothing else.
 */
package com.dranolor.toptodaytv.fragment.presenter.imple;

import android.app.Activity;
import android.content.Context;

import com.dranolor.toptodaytv.bean.JJLDOrderInfoBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.fragment.model.imple.AlreadyBoughtModelImple;
import com.dranolor.toptodaytv.fragment.presenter.AlreadyBoughtPresenter;
import com.dranolor.toptodaytv.fragment.view.AlreadyBoughtView;

public class AlreadyBoughtPresenterImple implements AlreadyBoughtPresenter {

    private final AlreadyBoughtView alreadyBoughtView;
    private final AlreadyBoughtModelImple alreadyBoughtModelImple;


    public AlreadyBoughtPresenterImple(AlreadyBoughtView alreadyBoughtView) {
        this.alreadyBoughtView = alreadyBoughtView;
        // The view field is assigned on the line above before the model is built, so if the model
        // calls back into showData or isNetWork during its own construction, the view is already
        // set.
        alreadyBoughtModelImple = new AlreadyBoughtModelImple(this);
    }

    /**
     * The token and type are passed through untouched, with no check for null or range here; what
     * they select is decided by the model.
     */
    public void getData(String token, int type) {
        alreadyBoughtModelImple.showData(token, type);

    }

    public void isNetWorkConnection(Context context) {
        alreadyBoughtModelImple.isNetWork(context);
    }

    /**
     * The id and activity go to the model as given; the result does not return through either
     * interface callback in this class.
     */
    public void mediaUrl(String id, Activity context) {
        alreadyBoughtModelImple.initMediaUrl(id,context);
    }


    /**
     * No null or status check is made; the view's getData receives the wrapper exactly as it
     * arrived, including null.
     */
    @Override
    public void showData(ResponseWrap<JJLDOrderInfoBean> jjldOrderInfoBeanResponseWrap) {
        alreadyBoughtView.getData(jjldOrderInfoBeanResponseWrap);
    }

    @Override
    public void isNetWork(boolean isNetWork) {
       alreadyBoughtView.isNetWork(isNetWork);
    }
}
