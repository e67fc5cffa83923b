/*
 * Presenter for login that forwards three requests (member info by ucid and token, phone login
 * from two input fields, and QR-based login into a WebView) to its model, and relays the member
 * state and QR code URL to the view. The model is built in the constructor from this presenter,
 * yet memberState and wxLogin also pass this presenter explicitly. It holds no login state itself.
 */
package com.dranolor.toptodaytv.fragment.presenter.imple;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.EditText;

import com.dranolor.toptodaytv.fragment.model.imple.LoginModelImple;
import com.dranolor.toptodaytv.fragment.presenter.LoginPresenter;
import com.dranolor.toptodaytv.fragment.view.LoginView;

public class LoginPresenterImple implements LoginPresenter {

    private final LoginView loginView;
    private final LoginModelImple loginModelImple;


    public LoginPresenterImple(LoginView loginView) {
        this.loginView = loginView;
        loginModelImple = new LoginModelImple(this);
    }

    /**
     * Forwards the ucid, token, this presenter and the activity; the result is expected through
     * memberState, which fills the view.
     */
    public void gainMemberInfo(String ucid, String token, Activity context) {
        loginModelImple.memberState(ucid,token,this,context);
    }

    @Override
    public void phoneLogin(Context context, EditText mPhone, EditText mPassword, Activity activity) {
        loginModelImple.phoneLogin(context,mPhone,mPassword,activity);
    }

    /**
     * All three values pass unchanged to the view's memberIdentity.
     */
    @Override
    public void memberState(int userIdentity, String memberDate, String memberTime) {
        loginView.memberIdentity(userIdentity,memberDate,memberTime);
    }

    public void wxLogin(Activity context, WebView wxView) {
        loginModelImple.wxLogin(context,wxView,this);
    }

    @Override
    public void wxQrCode(String qrCodeUrl) {
        loginView.wxQrCode(qrCodeUrl);
    }
}
