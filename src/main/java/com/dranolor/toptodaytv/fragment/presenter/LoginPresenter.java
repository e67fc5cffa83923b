/*
 * Mixes one inbound request with two callbacks: phoneLogin starts a login from the two input
 * fields, while memberState and wxQrCode carry results (an identity code with two date strings,
 * and a QR code URL) that the implementation forwards to the view.
 */
package com.dranolor.toptodaytv.fragment.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

public interface LoginPresenter {

     void memberState(int userIdentity, String memberDate, String memberTime);

     void phoneLogin(Context context, EditText mPhone, EditText mPassword, Activity activity);

     void wxQrCode(String qrCodeUrl);
}
