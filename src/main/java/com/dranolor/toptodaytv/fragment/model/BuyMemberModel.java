/*
 * Declares one call that starts a payment flow inside the given WebView for a serial number and a
 * time value.
 */
package com.dranolor.toptodaytv.fragment.model;

import android.app.Activity;
import android.webkit.WebView;

public interface BuyMemberModel {
    void loadWxPay(WebView mWebView, Activity activity, String serialNumber, String mByTime);
}
