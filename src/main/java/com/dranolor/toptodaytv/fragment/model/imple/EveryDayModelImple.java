/*
 * Loads a page of audio items for an album, either the ordinary list or an enterprise list
 * filtered by role id, using RxJava with the work on the IO scheduler and the results on the main
 * thread. Both requests turn the response's column entries into AudioInfo objects through the
 * shared getData helper and push them to different presenter methods. On failure a toast is shown
 * only when a network is present, so an offline device gets no toast from here. Both error paths
 * use the static isNetworkConnected check.
 */
package com.dranolor.toptodaytv.fragment.model.imple;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.animation.Animation;

import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.bean.AudioNewDetail;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.fragment.model.EveryDayModel;
import com.dranolor.toptodaytv.fragment.presenter.EveryDayPresenter;
import com.dranolor.toptodaytv.network.RequestNewApi;
import com.dranolor.toptodaytv.network.RequestService;
import com.dranolor.toptodaytv.utils.ToastUtils;
import com.dranolor.toptodaytv.utils.manager.RxManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class EveryDayModelImple implements EveryDayModel {
    /**
     * The presenter set at construction is used by showEnterpriseData, while showData uses the
     * presenter passed in as an argument.
     */
    private final EveryDayPresenter everyDayPresenter;
    private Boolean isLoading = false;
    private Animation animation;

    public EveryDayModelImple(EveryDayPresenter everyDayPresenter) {
        this.everyDayPresenter = everyDayPresenter;
    }

    /**
     * The presenter argument, not the field, receives the items, so a caller may pass a different
     * presenter from the one given to the constructor.
     */
    @Override
    public void showData(String albumId, int page, final EveryDayPresenter everyDayPresenter, final Context mContext) {
        RequestNewApi requestNewApi = new RequestNewApi();
        RequestService requestService = requestNewApi.getRequestService();
        requestService.getItemAudioListById(albumId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<AudioNewDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(ResponseWrap<AudioNewDetail> newDetailResponseWrap) {
                        // An empty list is delivered when the response has no data or no column
                        // entries, so the presenter is called on every successful response.
                        ArrayList<AudioInfo> audioInfos = getData(newDetailResponseWrap);
                        everyDayPresenter.getData(audioInfos);
                        isLoading = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure with a network present is shown as a slow-connection toast;
                        // with no network it passes without a message.
                        if (isNetworkConnected(mContext)) {
                            ToastUtils.showLongToast(mContext, "访问网络过慢，请您稍后再试！");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void showEnterpriseData(String albumId, int page, String roleId, final Context mContext) {
        RequestNewApi requestNewApi = new RequestNewApi();
        RequestService requestService = requestNewApi.getRequestService();
        requestService.getEnterpriseItemAudioListById(albumId, page, roleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<AudioNewDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(ResponseWrap<AudioNewDetail> audioNewDetailResponseWrap) {
                        ArrayList<AudioInfo> audioInfos = getData(audioNewDetailResponseWrap);
                        // Enterprise results go to the presenter's getEnterprise, not to getData.
                        everyDayPresenter.getEnterprise(audioInfos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isNetworkConnected(mContext)) {
                            ToastUtils.showLongToast(mContext, "访问网络过慢，请您稍后再试！");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Returns false for a null context or when there is no active network, and true for any active
     * network, whatever its state.
     */
    public static boolean isNetworkConnected(Context mContext) {
        if (mContext != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return true;
            }
        }
        return false;
    }
    /**
     * 将AudioNewDetail中List<AudioSpecialColumnTxtsBean>转化为ArrayList<AudioInfo>
     */
    private ArrayList<AudioInfo> getData(ResponseWrap<AudioNewDetail> response) {
        // Never returns null. For example, three column entries give three AudioInfo objects in
        // the same order, each carrying the title, image URL, file URL, enclosure and id, with the
        // four fields between them set to empty strings.
        ArrayList<AudioInfo> audioInfos = new ArrayList<>();
        // Both the data and its list are null-checked, so a sparse response gives an empty list
        // instead of failing.
        if (response.getData() != null && response.getData().getAudioSpecialColumnTxts() != null) {
            for (int i = 0; i < response.getData().getAudioSpecialColumnTxts().size(); i++) {
                AudioInfo audioInfo = new AudioInfo(
                        response.getData().getAudioSpecialColumnTxts().get(i).getItem_title(),
                        response.getData().getAudioSpecialColumnTxts().get(i).getImage_url(),
                        response.getData().getAudioSpecialColumnTxts().get(i).getAudio_file_url(),
                        "", "", "", "",
                        response.getData().getAudioSpecialColumnTxts().get(i).getResource_enclosure(),
                        response.getData().getAudioSpecialColumnTxts().get(i).getResource_id());
                audioInfos.add(audioInfo);
            }
        }

        return audioInfos;
    }
}
