/*
 * A ConfirmDialog in the login_dialog style telling the user that membership is needed; OK runs
 * whatever listener the caller sets.
 */
package com.dranolor.toptodaytv.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dranolor.toptodaytv.R;

/**
 * 会员提示dialog
 */
public class MemberDialog extends ConfirmDialog {

    public MemberDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.login_dialog, "提示", "尊享会员才能收听,请先购买会员!", "购买会员");
    }
}
