/*
 * Declares the login operations: one driven through a WebView and a LoginPresenter, one that reads
 * phone and password fields, and a member state query that takes an access token.
 */
package com.dranolor.toptodaytv.fragment.model;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.EditText;

import com.dranolor.toptodaytv.fragment.presenter.LoginPresenter;

public interface LoginModel {
    void wxLogin(Activity activity, WebView static_web_view, LoginPresenter loginPresenter);

    void phoneLogin(Context context, EditText et_phone, EditText et_pwd, Activity activity);

    void memberState(String as, String post_access_token, LoginPresenter loginPresenter, Activity activity);
}
