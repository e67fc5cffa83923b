/*
 * A one-button info dialog: it shows a fixed contact title and message in the
 * dialog_buy_encylopedia layout and closes itself when its cancel button is clicked.
 */
package com.dranolor.toptodaytv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;

/**
 * 联系我们dialog
 */
public class ContactDialog extends Dialog {

    public ContactDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.login_exit_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_encylopedia);
        ((TextView) findViewById(R.id.title_text)).setText("联系我们");
        ((TextView) findViewById(R.id.tv_content)).setText("如有疑问,请在手机端APP中联系客服");
        // Unlike ConfirmDialog, this dialog needs no listener; the button dismisses the dialog
        // directly.
        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
