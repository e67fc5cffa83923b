/*
 * Presenter for the book list that sends paging and connectivity requests to its model and relays
 * the results to the view. Requests and callbacks use different names: isNetworkConnected(Context)
 * starts the check, and isNetWork(boolean) returns the outcome. It keeps no state beyond two final
 * references, the model being created in the constructor with this presenter.
 */
package com.dranolor.toptodaytv.fragment.presenter.imple;

import android.content.Context;

import com.dranolor.toptodaytv.bean.LeDaoBookAll;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.fragment.model.imple.LeDaoBookModelImple;
import com.dranolor.toptodaytv.fragment.presenter.LeDaoBookPresenter;
import com.dranolor.toptodaytv.fragment.view.LeDaoBookView;

public class LeDaoBookPresenterImple implements LeDaoBookPresenter {

    private final LeDaoBookView leDaoBookView;
    private final LeDaoBookModelImple leDaoBookModelImple;


    public LeDaoBookPresenterImple(LeDaoBookView leDaoBookView) {
        this.leDaoBookView = leDaoBookView;
        leDaoBookModelImple = new LeDaoBookModelImple(this);
    }


    /**
     * Paging values go through untouched; for example, getData(2, 10) becomes showData(2, 10) on
     * the model.
     */
    public void getData(int pageNum, int pageSize) {
        leDaoBookModelImple.showData(pageNum,pageSize);
    }

    public void isNetworkConnected(Context context) {
        leDaoBookModelImple.isNetworkConnected(context);
    }


    /**
     * No status or null check is made; the wrapped response reaches the view exactly as received.
     */
    @Override
    public void showData(ResponseWrap<LeDaoBookAll> leDaoBookAllResponseWrap) {
        leDaoBookView.showData(leDaoBookAllResponseWrap);
    }

    @Override
    public void isNetWork(boolean isNetWork) {
       leDaoBookView.isNetWork(isNetWork);
    }
}
