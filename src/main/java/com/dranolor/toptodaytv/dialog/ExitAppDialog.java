/*
 * A ConfirmDialog in the ActionSheet style with an exit prompt; what OK does depends on the
 * listener the caller sets.
 */
package com.dranolor.toptodaytv.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dranolor.toptodaytv.R;

/**
 * 退出应用dialog
 */
public class ExitAppDialog extends ConfirmDialog {

    public ExitAppDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.ActionSheet, "提示", "确定要退出应用吗?", "退出");
    }
}
