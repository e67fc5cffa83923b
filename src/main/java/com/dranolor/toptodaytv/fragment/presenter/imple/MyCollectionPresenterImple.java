/*
 * Presenter for the collection screen that forwards list and connectivity requests to its model
 * and passes results to the view. setData is overloaded: the five-argument version sends a
 * request, while the ArrayList version is the callback that delivers data, so Java picks between
 * them by argument types. The model is created in the constructor from this presenter, and both
 * fields are final.
 */
package com.dranolor.toptodaytv.fragment.presenter.imple;

import android.content.Context;

import com.dranolor.toptodaytv.bean.AudioInfo;
import com.dranolor.toptodaytv.fragment.model.imple.MyCollectionModelImple;
import com.dranolor.toptodaytv.fragment.presenter.MyCollectionPresenter;
import com.dranolor.toptodaytv.fragment.view.MyCollectionView;

import java.util.ArrayList;

public class MyCollectionPresenterImple implements MyCollectionPresenter {

    private final MyCollectionView myCollectionView;
    private final MyCollectionModelImple myCollectionModelImple;


    public MyCollectionPresenterImple(MyCollectionView myCollectionView) {
        this.myCollectionView = myCollectionView;
        myCollectionModelImple = new MyCollectionModelImple(this);
    }

    /**
     * Type, token, page, page size and context go to the model in that order; none are checked
     * here.
     */
    public void setData(int type, String token, int page, int pageSize, Context context) {
        myCollectionModelImple.showData(type, token, page, pageSize, context);
    }

    public void isNetWorkConnection(Context context) {
       myCollectionModelImple.isNetWork(context);
    }

    /**
     * The callback side of the overload hands the list unchanged to the view's getData.
     */
    @Override
    public void setData(ArrayList<AudioInfo> audioInfos) {
        myCollectionView.getData(audioInfos);
    }

    @Override
    public void isNetWork(boolean isNetWork) {
        myCollectionView.isNetWork(isNetWork);
    }
}
