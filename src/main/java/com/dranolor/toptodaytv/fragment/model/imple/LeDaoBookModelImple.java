/*
 * Serves the book screen's presenter with paged catalogue data and a connectivity check. showData
 * builds a new RequestService for each call, runs getLeDaoBookAll on the io scheduler and delivers
 * the result on the main thread, registering the subscription with RxManager. The presenter is
 * called only for a response that carries data; a failed request produces no callback.
 * isNetworkConnected reports its answer through the presenter instead of returning it.
 */
package com.dranolor.toptodaytv.fragment.model.imple;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dranolor.toptodaytv.bean.LeDaoBookAll;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.fragment.model.LeDaoBookModel;
import com.dranolor.toptodaytv.fragment.presenter.LeDaoBookPresenter;
import com.dranolor.toptodaytv.network.RequestNewApi;
import com.dranolor.toptodaytv.network.RequestService;
import com.dranolor.toptodaytv.utils.manager.RxManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LeDaoBookModelImple implements LeDaoBookModel {
    private final LeDaoBookPresenter leDaoBookPresenter;

    public LeDaoBookModelImple(LeDaoBookPresenter leDaoBookPresenter) {
        this.leDaoBookPresenter = leDaoBookPresenter;
    }

    /**
     * mPage and mPageSize go to the server call unchanged.
     */
    @Override
    public void showData(int mPage, int mPageSize) {
        RequestNewApi requestNewApi = new RequestNewApi();
        RequestService requestService = requestNewApi.getRequestService();
        // subscribeOn moves the request off the main thread, and observeOn brings onNext back to
        // it so the presenter can update views.
        requestService.getLeDaoBookAll(mPage, mPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<LeDaoBookAll>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the Disposable to the shared RxManager lets it be disposed
                        // together with the other subscriptions that manager holds.
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(ResponseWrap<LeDaoBookAll> leDaoBookAllResponseWrap) {
                        // A wrap whose data is null is dropped here and never reaches the
                        // presenter.
                        if (leDaoBookAllResponseWrap.getData() != null) {
                            leDaoBookPresenter.showData(leDaoBookAllResponseWrap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports true when ConnectivityManager has an active network and false when it has none; a
     * null context also reports false.
     */
    @Override
    public void isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            leDaoBookPresenter.isNetWork(mConnectivityManager.getActiveNetworkInfo() != null);
        } else {
            leDaoBookPresenter.isNetWork(false);
        }
    }
}
