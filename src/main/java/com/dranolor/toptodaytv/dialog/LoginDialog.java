/*
 * A ConfirmDialog in the login_dialog style asking the user to log in; what OK does depends on the
 * caller's listener.
 */
package com.dranolor.toptodaytv.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dranolor.toptodaytv.R;

/**
 * 登录提示dialog
 */
public class LoginDialog extends ConfirmDialog {

    public LoginDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.login_dialog, "提示", "您还没有登录,请先登录!", "去登录");
    }
}
