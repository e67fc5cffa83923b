/*
 * Carries out the work of the search screen for SearchPresenter: a keyword search, and opening a
 * chosen result by id. showData fetches search results, removes repeated ids with
 * duplicateRemoval, and passes the trimmed response to the presenter. showSearchData and
 * transmitData both fetch one item's detail by id, wrap it as a one-element AudioInfo list, clear
 * the stored "current" preference, and start either PlayerActivity or AudioDetailsActivity
 * depending on a flag. Every request subscribes on the io scheduler, delivers on the main thread,
 * and registers its Disposable with RxManager. On failure, showRequestError shows one of two
 * toasts, picked by whether a network is active.
 */
package com.dranolor.toptodaytv.fragment.model.imple;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dranolor.toptodaytv.activity.AudioDetailsActivity;
import com.dranolor.toptodaytv.activity.PlayerActivity;
import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.SearchAudio;
import com.dranolor.toptodaytv.bean.SearchDataV2;
import com.dranolor.toptodaytv.bean.TopAudioDetail;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.fragment.model.SearchModel;
import com.dranolor.toptodaytv.fragment.presenter.SearchPresenter;
import com.dranolor.toptodaytv.network.RequestNewApi;
import com.dranolor.toptodaytv.network.RequestService;
import com.dranolor.toptodaytv.utils.LogUtils;
import com.dranolor.toptodaytv.utils.SysApplication;
import com.dranolor.toptodaytv.utils.ToastUtils;
import com.dranolor.toptodaytv.utils.manager.RxManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class SearchModelImple implements SearchModel {
    private final SearchPresenter searchPresenter;

    public SearchModelImple(SearchPresenter searchPresenter) {
        this.searchPresenter = searchPresenter;
    }

    @Override
    public void showData(String keyWord, final Context context) {
        RequestNewApi requestApi = new RequestNewApi();
        // This asks for page 1 with 100 per page, so results beyond that first page are never
        // requested for a keyword.
        requestApi.getRequestService().searchRes_V2(keyWord, 1, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<SearchDataV2>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(ResponseWrap<SearchDataV2> searchBeanResponseWrap) {
                        if (searchBeanResponseWrap.getData() != null) {
                            // Any toast still showing through ToastUtils is cancelled before the
                            // results are shown. A null data field skips this and leaves the
                            // presenter untouched.
                            ToastUtils.cancelToast();
                            // The deduplicated body is the same response object, edited in place
                            // before the presenter sees it.
                            ResponseWrap<SearchDataV2> body = duplicateRemoval(searchBeanResponseWrap);
                            searchPresenter.showData(body);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure gives only a toast; the presenter is not told about it.
                        showRequestError(context);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }


    /**
     * isLogin is a boxed Boolean and is unboxed by the if check, so passing null throws a
     * NullPointerException once a response arrives.
     */
    @Override
    public void showSearchData(final String id, final Context context, final Boolean isLogin) {
        RequestNewApi requestApi = new RequestNewApi();
        requestApi.getRequestService().getNewAudioDetailById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<TopAudioDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(ResponseWrap<TopAudioDetail> audioDetailResponseWrap) {
                        if (audioDetailResponseWrap != null && audioDetailResponseWrap.getData() != null) {
                            ArrayList<AudioInfo> audioList = new ArrayList<>();
                            // The AudioInfo is built from resource_name, detail_image_url,
                            // audio_file_url, resource_enclosure and audio_id. transmitData puts
                            // getAudiotime where this puts resource_enclosure.
                            AudioInfo audioInfo = new AudioInfo(audioDetailResponseWrap.getData().getResourceInfo().getResource_name(), audioDetailResponseWrap.getData().getAudioDetail().getDetail_image_url(), audioDetailResponseWrap.getData().getAudioDetail().getAudio_file_url(), "", "", "", "", audioDetailResponseWrap.getData().getAudioDetail().getResource_enclosure(), audioDetailResponseWrap.getData().getAudioDetail().getAudio_id());
                            audioList.add(audioInfo);

                            // The "current" preference is removed before either activity starts,
                            // so the opened screen does not find a value left from earlier.
                            SharedPreferencesHelper.remove("current");
                            if (isLogin) {
                                // Only this logged-in branch finishes a running PlayerActivity
                                // before starting a new one. The AudioDetailsActivity branch
                                // leaves any open player in place.
                                SysApplication.finishSingleActivityByClass(PlayerActivity.class);
                                Intent intent = new Intent(context, PlayerActivity.class);
                                intent.putParcelableArrayListExtra("audioInfo", audioList);
                                // The position is sent as the string "0", the index of the only
                                // item in the list, so the receiver has to read it as a String
                                // extra.
                                intent.putExtra("position", String.valueOf(0));
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, AudioDetailsActivity.class);
                                intent.putParcelableArrayListExtra("audioInfo", audioList);
                                intent.putExtra("position", String.valueOf(0));
                                context.startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showRequestError(context);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as showSearchData, with three differences: the id and the result are logged,
     * isMember is a primitive and cannot be null, and PlayerActivity is finished before either
     * branch runs.
     */
    @Override
    public void transmitData(String id, final Context context, final boolean isMember) {
        LogUtils.d(id);
        RequestService requestService = new RequestNewApi().getRequestService();
        requestService.getNewAudioDetailById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseWrap<TopAudioDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        RxManager.getManager().add(d);
                    }

                    @Override
                    public void onNext(ResponseWrap<TopAudioDetail> audioDetailResponseWrap) {
                        LogUtils.d("" + audioDetailResponseWrap.getData());
                        if (audioDetailResponseWrap != null && audioDetailResponseWrap.getData() != null) {
                            ArrayList<AudioInfo> audioList = new ArrayList<>();
                            AudioInfo audioInfo = new AudioInfo(audioDetailResponseWrap.getData().getResourceInfo().getResource_name(), audioDetailResponseWrap.getData().getAudioDetail().getDetail_image_url(), audioDetailResponseWrap.getData().getAudioDetail().getAudio_file_url(), "", "", "", "", audioDetailResponseWrap.getData().getAudioDetail().getAudiotime(), audioDetailResponseWrap.getData().getAudioDetail().getAudio_id());
                            audioList.add(audioInfo);
                            LogUtils.d(audioInfo + "");
                            SharedPreferencesHelper.remove("current");
                            // Here the player is finished whether or not the member branch is
                            // taken, so opening the details screen also closes a running player.
                            SysApplication.finishSingleActivityByClass(PlayerActivity.class);

                            if (isMember) {
                                Intent intent = new Intent(context, PlayerActivity.class);
                                intent.putParcelableArrayListExtra("audioInfo", audioList);
                                intent.putExtra("position", String.valueOf(0));
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, AudioDetailsActivity.class);
                                intent.putParcelableArrayListExtra("audioInfo", audioList);
                                intent.putExtra("position", String.valueOf(0));
                                context.startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showRequestError(context);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This expects non-null data and a non-null audio list; showData checks only the data. The
     * first occurrence of each Integer id is kept, so ids 3, 9, 3, 9 become 3, 9, with the later
     * copies removed from the list in place.
     */
    private ResponseWrap<SearchDataV2> duplicateRemoval(ResponseWrap<SearchDataV2> body) {
        Iterator<SearchAudio> iterator = body.getData().getAudioList().iterator();
        HashMap<Integer, String> hm = new HashMap<>();
        while (iterator.hasNext()) {
            SearchAudio next = iterator.next();
            if (!hm.containsKey(next.getId())) {
                hm.put(next.getId(), "");
            } else {
                iterator.remove();
            }
        }
        return body;
    }

    /**
     * Having no active network gives the "not connected" toast. Any other failure, such as a
     * timeout or a server error, gives the "network too slow, try later" toast.
     */
    private static void showRequestError(Context context) {
        if (!isNetworkConnected(context)) {
            ToastUtils.showLongToast(context, "您当前未连接网络！");
        } else {
            ToastUtils.showLongToast(context, "访问网络过慢，请您稍后再试！");
        }
    }

    /**
     * This is public and static, so other code can use it without an instance. A null context, or
     * no active network info, returns false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return true;
            }
        }
        return false;
    }

}
