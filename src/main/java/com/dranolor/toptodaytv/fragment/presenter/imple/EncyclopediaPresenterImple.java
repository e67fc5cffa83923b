/*
 * Presenter for the series list that sends paging requests to its model and returns the wrapped
 * series response to the view. Both fields are final and set once in the constructor, with the
 * model receiving this presenter. Nothing is cached between calls, so each getData call is a
 * separate request.
 */
package com.dranolor.toptodaytv.fragment.presenter.imple;

import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.SeriesList;
import com.dranolor.toptodaytv.fragment.model.imple.EncyclopediaModelImple;
import com.dranolor.toptodaytv.fragment.presenter.EncyclopediaPresenter;
import com.dranolor.toptodaytv.fragment.view.EncyclopediaView;

public class EncyclopediaPresenterImple implements EncyclopediaPresenter {

    private final EncyclopediaView encyclopediaView;
    private final EncyclopediaModelImple encyclopediaModelImple;

    public EncyclopediaPresenterImple(EncyclopediaView encyclopediaView) {
        this.encyclopediaView = encyclopediaView;
        encyclopediaModelImple = new EncyclopediaModelImple(this);
    }

    /**
     * No range check is made here, so zero or negative page values reach the model as given; for
     * example, getData(1, 20) calls showData(1, 20) on the model.
     */
    public void getData(int pageNum, int pageSize) {
        encyclopediaModelImple.showData(pageNum,pageSize);
    }

    /**
     * Forwards the response unchanged, with no null or status check, to the view's showData.
     */
    @Override
    public void showData(ResponseWrap<SeriesList> seriesListResponseWrap) {
        encyclopediaView.showData(seriesListResponseWrap);
    }
}
