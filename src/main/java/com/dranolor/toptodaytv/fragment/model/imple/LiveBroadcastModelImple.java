/*
 * Loads the home feed for the live tab. Each showData call sends getHome through a new
 * RequestService on the io scheduler, receives the answer on the main thread and passes the whole
 * wrapped response to the presenter. The subscription goes to RxManager, and errors and completion
 * are ignored.
 */
package com.dranolor.toptodaytv.fragment.model.imple;

import com.dranolor.toptodaytv.bean.NewHomeBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.fragment.model.LiveBroadcastModel;
import com.dranolor.toptodaytv.fragment.presenter.LiveBroadcastPresenter;
import com.dranolor.toptodaytv.network.RequestNewApi;
import com.dranolor.toptodaytv.network.RequestService;
import com.dranolor.toptodaytv.utils.manager.RxManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LiveBroadcastModelImple implements LiveBroadcastModel {
    private final LiveBroadcastPresenter liveBroadcastPresenter;

    public LiveBroadcastModelImple(LiveBroadcastPresenter liveBroadcastPresenter) {
        this.liveBroadcastPresenter = liveBroadcastPresenter;
    }

    /**
     * Asks for the home data, whose live entries the live tab shows.
     */
    @Override
    public void showData() {
        RequestNewApi requestNewApi = new RequestNewApi();
        RequestService requestService = requestNewApi.getRequestService();
        requestService.getHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<NewHomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with RxManager so the request can be disposed together with
                        // the app's other subscriptions.
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(ResponseWrap<NewHomeBean> newHomeBeanResponseWrap) {
                        // Unlike the book model, the wrap is passed on even when its data is null,
                        // so the presenter has to handle an empty answer.
                        liveBroadcastPresenter.showData(newHomeBeanResponseWrap);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
