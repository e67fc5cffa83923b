/*
 * Presenter for search, with three request methods forwarded to its model and one callback that
 * delivers the wrapped search response to the view. The model is built from this presenter in the
 * constructor, and no search state is kept here between calls.
 */
package com.dranolor.toptodaytv.fragment.presenter.imple;

import android.content.Context;

import com.dranolor.toptodaytv.bean.ResponseWrap;
import com.dranolor.toptodaytv.bean.SearchDataV2;
import com.dranolor.toptodaytv.fragment.model.imple.SearchModelImple;
import com.dranolor.toptodaytv.fragment.presenter.SearchPresenter;
import com.dranolor.toptodaytv.fragment.view.SearchView;

public class SearchPresenterImple implements SearchPresenter {

    private final SearchView searchView;
    private final SearchModelImple searchModelImple;


    public SearchPresenterImple(SearchView searchView) {
        this.searchView = searchView;
        searchModelImple = new SearchModelImple(this);
    }

    /**
     * The Boolean flag is boxed and forwarded as is, so a null value reaches the model unchanged.
     */
    public void showSearchData(String id, Context context, Boolean isLogin) {
        searchModelImple.showSearchData(id, context, isLogin);
    }

    /**
     * The keyword is passed without trimming or an empty check; the model's showData decides what
     * an empty keyword does.
     */
    public void setSearchData(String keyWord, Context context) {
        searchModelImple.showData(keyWord, context);
    }

    public void transmitData(String id, Context context, Boolean isMember) {
        searchModelImple.transmitData(id, context, isMember);
    }

    /**
     * The response body is forwarded with no null or status check.
     */
    @Override
    public void showData(ResponseWrap<SearchDataV2> body) {
        searchView.showData(body);
    }
}
