/*
 * Loads one page of entries from the getlikeData request and hands them to MyCollectionPresenter
 * as a list of AudioInfo objects. The request runs on the RxJava io scheduler and its result is
 * handled on the Android main thread. On a response with data, onNext first removes repeated
 * resource_id entries with listRemove, then converts what remains with addBook, and only then
 * calls setData. If the data is null or the request fails, the presenter is never called.
 * isNetWork is separate and reports to the presenter whether the system has an active network.
 */
package com.dranolor.toptodaytv.fragment.model.imple;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.bean.NewLikeBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.fragment.model.MyCollectionModel;
import com.dranolor.toptodaytv.fragment.presenter.MyCollectionPresenter;
import com.dranolor.toptodaytv.network.RequestNewApi;
import com.dranolor.toptodaytv.network.RequestService;
import com.dranolor.toptodaytv.utils.manager.RxManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class MyCollectionModelImple implements MyCollectionModel {
    private final MyCollectionPresenter myCollectionPresenter;

    public MyCollectionModelImple(MyCollectionPresenter myCollectionPresenter) {
        this.myCollectionPresenter = myCollectionPresenter;
    }

    @Override
    public void showData(int type, final String token, int page, int pageSize, Context context) {
        // A new RequestNewApi is built on every call, so each page request gets its own service
        // instance.
        RequestService requestService = new RequestNewApi().getRequestService();
        requestService.getlikeData(type, token, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<NewLikeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable goes to the shared RxManager instance, so the
                        // subscription is held there rather than in this object.
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(ResponseWrap<NewLikeBean> newLikeBeanResponseWrap) {
                        // A response with null data is dropped without notice, so the presenter
                        // keeps whatever it showed before.
                        if (newLikeBeanResponseWrap.getData() != null) {
                            ResponseWrap<NewLikeBean> body = newLikeBeanResponseWrap;

                            //去掉resource_id相同的值
                            ResponseWrap<NewLikeBean> listResponseWrap = listRemove(body);
                            // Duplicates are removed before the conversion, so a repeated
                            // resource_id never turns into two AudioInfo items.
                            ArrayList<AudioInfo> audioInfos = addBook(listResponseWrap);

                            myCollectionPresenter.setData(audioInfos);
                        }
                    }

                    // Failures end here with no callback, so the presenter gets neither data nor
                    // an error signal.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void isNetWork(Context context) {
        // A null context counts as having no network and reports false instead of failing.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                myCollectionPresenter.isNetWork(true);
            } else {
                myCollectionPresenter.isNetWork(false);
            }
        } else {
            myCollectionPresenter.isNetWork(false);
        }
    }

    //去除重复
    private ResponseWrap<NewLikeBean> listRemove(ResponseWrap<NewLikeBean> body) {
        // A null like list is passed through unchanged, and addBook then returns an empty list for
        // it.
        if (body.getData().getLikeData() != null) {
            Iterator<NewLikeBean.LikeDataBean> iterator = body.getData().getLikeData().iterator();
            HashMap<String, String> hm = new HashMap<>();
            while (iterator.hasNext()) {
                NewLikeBean.LikeDataBean next = iterator.next();
                // The id is turned into a string key, and the first entry seen wins: for ids 5, 7,
                // 5 the second 5 is removed from the list in place. Because of that, the returned
                // body is the same object that was passed in, now with fewer entries.
                if (!hm.containsKey(next.getResource_id() + "")) {
                    hm.put(next.getResource_id() + "", "");
                } else {
                    iterator.remove();
                }
            }
        }
        return body;
    }

    /**
     * Items with an empty item_title and an empty title are skipped. For example, three entries
     * where only the first two have a title give a list of two.
     */
    private ArrayList<AudioInfo> addBook(ResponseWrap<NewLikeBean> body) {
        ArrayList<AudioInfo> audioList = new ArrayList<>();
        if (body.getData().getLikeData() != null) {
            for (int i = 0; i < body.getData().getLikeData().size(); i++) {
                // The item_title is tried first and is paired with image_url_two. If it is empty,
                // title is used with image_url. The audio URL, content and resource_id are taken
                // the same way in both cases.
                if (!TextUtils.isEmpty(body.getData().getLikeData().get(i).getItem_title())) {
                    AudioInfo audioInfo = new AudioInfo(body.getData().getLikeData().get(i).getItem_title(),
                            body.getData().getLikeData().get(i).getImage_url_two(),
                            body.getData().getLikeData().get(i).getAudio_file_url(), "", "", "", "",
                            body.getData().getLikeData().get(i).getContent(), body.getData().getLikeData().get(i).getResource_id());
                    audioList.add(audioInfo);
                } else if (!TextUtils.isEmpty(body.getData().getLikeData().get(i).getTitle())) {
                    AudioInfo audioInfo = new AudioInfo(body.getData().getLikeData().get(i).getTitle(),
                            body.getData().getLikeData().get(i).getImage_url(),
                            body.getData().getLikeData().get(i).getAudio_file_url(), "", "", "", "",
                            body.getData().getLikeData().get(i).getContent(), body.getData().getLikeData().get(i).getResource_id());
                    audioList.add(audioInfo);
                }
            }
        }
        return audioList;
    }
}
