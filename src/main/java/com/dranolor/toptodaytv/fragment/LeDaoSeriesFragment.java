/*
 * Inflates the encyclopedia layout through the hosting SeriesDetailsActivity2, so the cast
 * requires that host. initData requests the LeDao list for the fixed id "65" and the stored
 * userId. The request runs on the io scheduler, and results are observed on the Android main
 * thread. The subscription's Disposable is registered with the shared RxManager. A non-null
 * response is only logged, together with the media URL of its first special-list entry. Errors and
 * completion are ignored.
 */
package com.dranolor.toptodaytv.fragment;

import android.view.View;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.activity.SeriesDetailsActivity2;
import com.dranolor.toptodaytv.base.BaseFragment;
import com.dranolor.toptodaytv.bean.LeDaoBean;
import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.db.SharedPreferencesHelper;
import com.dranolor.toptodaytv.network.RequestNewApi;
import com.dranolor.toptodaytv.utils.LogUtils;
import com.dranolor.toptodaytv.utils.manager.RxManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LeDaoSeriesFragment extends BaseFragment {
    @Override
    protected View initView() {
        View view = View.inflate((SeriesDetailsActivity2) getContext(), R.layout.fragment_encyclopedia, null);
        return view;
    }

    @Override
    public void initData() {
        String userId = (String) SharedPreferencesHelper.get("userId", "");

        new RequestNewApi().getRequestService().getLeDaoList("65", userId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseWrap<LeDaoBean.DataBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands each subscription to the shared RxManager instead of keeping it in this
                // fragment.
                RxManager.getManager().add(d);
            }

            @Override
            public void onNext(ResponseWrap<LeDaoBean.DataBean> dataBeanResponseWrap) {
                if (dataBeanResponseWrap != null) {
                    LogUtils.d(dataBeanResponseWrap.toString());
                    LogUtils.d(dataBeanResponseWrap.getData().getSpecialList().get(0).getMediaUrl() + "");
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
}
