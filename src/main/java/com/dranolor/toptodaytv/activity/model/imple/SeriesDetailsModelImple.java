/*
 * Fetches one page of a series' details and checks connectivity, reporting results back to the
 * presenter that created this model. showData subscribes on an IO thread and observes on the
 * Android main thread, so presenter and view callbacks run on the UI thread. Each subscription's
 * Disposable is handed to RxManager.getManager(). A failed request and a missing network both
 * reach the presenter as isNetWork(false), so the view cannot tell them apart.
 */
package com.dranolor.toptodaytv.activity.model.imple;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dranolor.toptodaytv.activity.model.SeriesDetailsModel;
import com.dranolor.toptodaytv.activity.presenter.imple.SeriesDetailsPresenterImple;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.SeriesDetail;
import com.dranolor.toptodaytv.network.RequestNewApi;
import com.dranolor.toptodaytv.utils.manager.RxManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SeriesDetailsModelImple implements SeriesDetailsModel {
    /**
     * Presenter that receives every result; it is set once in the constructor and never replaced.
     */
    private final SeriesDetailsPresenterImple seriesDetailsPresenterImple;

    public SeriesDetailsModelImple(SeriesDetailsPresenterImple seriesDetailsPresenterImple) {
        this.seriesDetailsPresenterImple = seriesDetailsPresenterImple;
    }

    @Override
    public void showData(String seriesId, String token, int page, int pageSize) {
        new RequestNewApi().getRequestService().getSeriesListById_V(seriesId, token, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<SeriesDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RxManager.getManager().add(d);//添加取消订阅
                    }

                    @Override
                    public void onNext(ResponseWrap<SeriesDetail> seriesDetailResponseWrap) {
                        // A null wrap is dropped, so the view then gets neither data nor a network
                        // error.
                        if (seriesDetailResponseWrap != null) {
                            seriesDetailsPresenterImple.showData(seriesDetailResponseWrap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request, whatever its cause, is reported to the
                        // presenter as no network.
                        seriesDetailsPresenterImple.isNetWork(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //判断网络
    @Override
    public void isNetWork(Context context) {
        if (context != null) {
             //得到连接管理器对象
             ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
             NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
             // Any non-null active network info counts as online; isConnected() is not consulted,
             // and a null context counts as offline.
             if (mNetworkInfo != null) {//有网络
                 seriesDetailsPresenterImple.isNetWork(true);
             } else {//没网络
                 seriesDetailsPresenterImple.isNetWork(false);
             }
         } else {//没网络
             seriesDetailsPresenterImple.isNetWork(false);
         }
    }
}
