/*
 * Presenter for the membership purchase screen that forwards a pay request to its model and relays
 * a pay-image URL back to the view. It keeps only final references to the view and to a model
 * created in the constructor from this presenter.
 */
package com.dranolor.toptodaytv.fragment.presenter.imple;

import android.app.Activity;
import android.webkit.WebView;

import com.dranolor.toptodaytv.fragment.model.imple.BuyMemberModelImple;
import com.dranolor.toptodaytv.fragment.presenter.BuyMemberPresenter;
import com.dranolor.toptodaytv.fragment.view.BuyMemberView;

public class BuyMemberPresenterImple implements BuyMemberPresenter {

    private final BuyMemberView buyMemberView;
    private final BuyMemberModelImple buyMemberModelImple;


    public BuyMemberPresenterImple(BuyMemberView buyMemberView) {
        this.buyMemberView = buyMemberView;
        // Built after the view is assigned, so a callback to wxPayImg made while the model is
        // constructed still reaches a set view.
        buyMemberModelImple = new BuyMemberModelImple(this);
    }

    /**
     * The WebView, activity, ucid and token go to the model unchanged; this class neither loads
     * the page nor validates the token.
     */
    public void getWxPayUrl(WebView webView, Activity context, String ucid, String token) {
        buyMemberModelImple.loadWxPay(webView,context,ucid,token);
    }

    @Override
    public void wxPayImg(String url) {
        buyMemberView.wxPayImg(url);
    }
}
