/*
 * Loads one page of a series list with RxJava, requesting on the IO scheduler and delivering on
 * the main thread, and passes the whole wrapped response to the presenter. The Disposable of the
 * subscription is registered with the shared RxManager.
 */
package com.dranolor.toptodaytv.fragment.model.imple;

import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.SeriesList;
import com.dranolor.toptodaytv.fragment.model.EncyclopediaModel;
import com.dranolor.toptodaytv.fragment.presenter.imple.EncyclopediaPresenterImple;
import com.dranolor.toptodaytv.network.RequestNewApi;
import com.dranolor.toptodaytv.network.RequestService;
import com.dranolor.toptodaytv.utils.manager.RxManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EncyclopediaModelImple implements EncyclopediaModel {
    private final EncyclopediaPresenterImple encyclopediaPresenterImple;

    public EncyclopediaModelImple(EncyclopediaPresenterImple encyclopediaPresenterImple) {
        this.encyclopediaPresenterImple = encyclopediaPresenterImple;
    }

    @Override
    public void showData(int mPage, int mPageSize) {
        RequestNewApi requestNewApi = new RequestNewApi();
        RequestService requestService = requestNewApi.getRequestService();
        // The page number and page size go to the service unchanged; no paging bounds are checked
        // here.
        requestService.getSeriesList_V(mPage, mPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<SeriesList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(ResponseWrap<SeriesList> seriesListResponseWrap) {
                        // Only a null wrapper is filtered out, so a wrapper with null data still
                        // reaches the presenter.
                        if (seriesListResponseWrap != null) {
                                encyclopediaPresenterImple.showData(seriesListResponseWrap);
                        }
                    }

                    // A failed request produces no presenter callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
