/*
 * Fetches a user's orders and the details of a single audio item from the server with RxJava,
 * running each request on the IO scheduler and delivering results on the Android main thread. The
 * Disposable of each subscription is registered with the shared RxManager. Order results go to the
 * presenter only when the wrapped data is non-null. An audio detail becomes a one-element
 * AudioInfo list that is handed to PlayerActivity through an intent extra. Connectivity is
 * reported to the presenter as a boolean taken from the active network.
 */
package com.dranolor.toptodaytv.fragment.model.imple;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dranolor.toptodaytv.activity.PlayerActivity;
import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.bean.JJLDOrderInfoBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.TopAudioDetail;
import com.dranolor.toptodaytv.fragment.model.AlreadyBoughtModel;
import com.dranolor.toptodaytv.fragment.presenter.AlreadyBoughtPresenter;
import com.dranolor.toptodaytv.network.RequestNewApi;
import com.dranolor.toptodaytv.network.RequestService;
import com.dranolor.toptodaytv.utils.LogUtils;
import com.dranolor.toptodaytv.utils.manager.RxManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class AlreadyBoughtModelImple implements AlreadyBoughtModel {
    /**
     * Receives every result of this model: order data and connectivity flags are pushed to it, and
     * no method returns them directly.
     */
    private final AlreadyBoughtPresenter alreadyBoughtPresenter;

    public AlreadyBoughtModelImple(AlreadyBoughtPresenter alreadyBoughtPresenter) {
        this.alreadyBoughtPresenter = alreadyBoughtPresenter;
    }

    @Override
    public void showData(String token, int type) {
        RequestNewApi requestNewApi = new RequestNewApi();
        RequestService requestService = requestNewApi.getRequestService();
        // A new RequestNewApi and RequestService are built on each call, and this class keeps no
        // request state between calls.
        requestService.getOrderInfoByTypeAndUserId(token, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<JJLDOrderInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is handed to the shared RxManager, which is the only
                        // place this subscription is kept, so it can be disposed from there.
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(ResponseWrap<JJLDOrderInfoBean> jjldOrderInfoBeanResponseWrap) {
                        // A response without data is dropped, so the presenter is not called and
                        // the view keeps whatever it already showed.
                        if (jjldOrderInfoBeanResponseWrap.getData() != null) {
                                alreadyBoughtPresenter.showData(jjldOrderInfoBeanResponseWrap);
                        }
                    }

                    // A failed order request produces no presenter callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initMediaUrl(String itemResourceId, final Activity activity) {
        RequestNewApi requestNewApi = new RequestNewApi();
        RequestService requestService = requestNewApi.getRequestService();
        requestService.getNewAudioDetailById(itemResourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<TopAudioDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(ResponseWrap<TopAudioDetail> audioDetailResponseWrap) {
                        // Only a response that carries data starts the player; without data
                        // nothing happens.
                        if (audioDetailResponseWrap.getData() != null) {
                            LogUtils.d(audioDetailResponseWrap.toString());
                            // Converts the detail into a single-item list, the shape that is put
                            // under the "audioInfo" extra.
                            java.util.ArrayList<AudioInfo> audioInfos = getData(audioDetailResponseWrap);

                            Intent intent = new Intent(activity, PlayerActivity.class);
                            // putParcelableArrayListExtra requires AudioInfo to be Parcelable, and
                            // the receiving activity has to read the same "audioInfo" key.
                            intent.putParcelableArrayListExtra("audioInfo", audioInfos);
                            // The activity is captured by this callback and must still be usable
                            // when the response arrives on the main thread.
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged; no player is started and the presenter is not
                        // told.
                        LogUtils.d(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void isNetWork(Context mContext) {
        // A null context counts as offline, and each branch calls the presenter exactly once, so
        // the caller always gets one answer.
        if (mContext != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Any non-null active NetworkInfo counts as online; its connection state is not
            // inspected.
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                alreadyBoughtPresenter.isNetWork(true);
            }else {
                alreadyBoughtPresenter.isNetWork(false);
            }
        } else {
            alreadyBoughtPresenter.isNetWork(false);
        }
    }

    /**
     * Requires a non-null getData(), which onNext checks before calling this method. For one
     * detail it returns a list of size 1 built from the name, detail image URL, file URL and audio
     * id, with the five constructor arguments between them set to empty strings.
     */
    private ArrayList<AudioInfo> getData(ResponseWrap<TopAudioDetail> audioDetailResponseWrap) {
        ArrayList<AudioInfo> audioInfos = new ArrayList<>();
        AudioInfo audioInfo = new AudioInfo(
                audioDetailResponseWrap.getData().getAudioDetail().getAudio_name(),
                audioDetailResponseWrap.getData().getAudioDetail().getDetail_image_url(),
                audioDetailResponseWrap.getData().getAudioDetail().getAudio_file_url(),
                "", "", "",
                "", "",
                audioDetailResponseWrap.getData().getAudioDetail().getAudio_id());
        audioInfos.add(audioInfo);

        return audioInfos;
    }
}
