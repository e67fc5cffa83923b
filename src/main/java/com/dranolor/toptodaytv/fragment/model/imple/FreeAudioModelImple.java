/*
 * Loads a page of free audio items with RxJava, requesting on the IO scheduler and delivering on
 * the main thread. Each entry is converted to an AudioInfo and the list is handed to the
 * presenter. Responses without data produce no callback, and request errors are ignored. A
 * separate method reports to the presenter whether an active network exists, treating a null
 * context as offline.
 */
package com.dranolor.toptodaytv.fragment.model.imple;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.bean.NewFreeAudioBean;
import com.dranolor.toptodaytv.bean.NewFreeAudioListBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.fragment.model.FreeAudioModel;
import com.dranolor.toptodaytv.fragment.presenter.FreeAudioPresenter;
import com.dranolor.toptodaytv.network.RequestNewApi;
import com.dranolor.toptodaytv.network.RequestService;
import com.dranolor.toptodaytv.utils.LogUtils;
import com.dranolor.toptodaytv.utils.manager.RxManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FreeAudioModelImple implements FreeAudioModel {
    /**
     * Receives the converted audio lists and the connectivity flags; no method of this model
     * returns them directly.
     */
    private final FreeAudioPresenter freeAudioPresenter;

    public FreeAudioModelImple(FreeAudioPresenter freeAudioPresenter) {
        this.freeAudioPresenter = freeAudioPresenter;
    }

    @Override
    public void showData(int mPage, int mPageSize) {
        RequestNewApi requestNewApi = new RequestNewApi();
        RequestService requestService = requestNewApi.getRequestService();
        requestService.getNewFreeAudioList(mPage, mPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<NewFreeAudioListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is registered with the shared RxManager, the only place
                        // this subscription is kept.
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(ResponseWrap<NewFreeAudioListBean> audioJJLDResponseWrap) {
                        // getData() is checked here because the converter reads it without a
                        // guard; the free-audio list inside it must also be non-null.
                        if (audioJJLDResponseWrap.getData() != null) {
                                ArrayList<AudioInfo> audioInfos = getData(audioJJLDResponseWrap);
                                freeAudioPresenter.showData(audioInfos);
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
    @Override
    public void isNetWorkConnection(Context mContext) {
        // Each branch calls the presenter exactly once, so the caller always gets an answer, and a
        // null context counts as offline.
        if (mContext != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                // Logs a marker only on the online path.
                LogUtils.d("1");
                freeAudioPresenter.isNetWorkConnection(true);
            }else {
                freeAudioPresenter.isNetWorkConnection(false);
            }
        } else {
            freeAudioPresenter.isNetWorkConnection(false);
        }
    }
    /**
     * 将NewFreeAudioListBean中List<NewFreeAudioBean>转化为ArrayList<AudioInfo>
     */
    private ArrayList<AudioInfo> getData(ResponseWrap<NewFreeAudioListBean> audioFreeResponseWrap) {
        // For example, a page with two free entries gives two AudioInfo objects in list order,
        // each carrying the name, image URL, file URL, enclosure and id, with the four fields
        // between them set to empty strings.
        ArrayList<AudioInfo> audioInfos = new ArrayList<>();

        // The size and each element are read through the getter chain on every pass; an empty list
        // gives an empty result, and the presenter is still called with it.
        for (int i = 0; i < audioFreeResponseWrap.getData().getFreeAudioList().size(); i++) {
            AudioInfo audioInfo = new AudioInfo(
                    audioFreeResponseWrap.getData().getFreeAudioList().get(i).getResource_name(),
                    audioFreeResponseWrap.getData().getFreeAudioList().get(i).getImage_url(),
                    audioFreeResponseWrap.getData().getFreeAudioList().get(i).getAudio_file_url(),
                    "", "", "",
                    "",
                    audioFreeResponseWrap.getData().getFreeAudioList().get(i).getResource_enclosure(),
                    audioFreeResponseWrap.getData().getFreeAudioList().get(i).getResource_id());
            audioInfos.add(audioInfo);
        }
        return audioInfos;
    }
}
