/*
 * Shows a fixed notice that the audio must be bought separately, in the title and content views of
 * its layout, and reports a press of the cancel button to the listener set through
 * setOnButtonClickListener.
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
 * 购买百科dialog: the layout RegisterDialog shares, with its title, content and cancel button.
 */
public class BuyEncyclopediaDialog extends Dialog {
    private OnDialogButtonClickListener buttonClickListener;

    public BuyEncyclopediaDialog(@NonNull Context context, int themeResId) {
        // Always uses the login_exit_dialog style; the themeResId argument is not used.
        super(context, R.style.login_exit_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_encylopedia);
        ((TextView) findViewById(R.id.title_text)).setText("该音频需要单独购买!");
        ((TextView) findViewById(R.id.tv_content)).setText("请您到手机端APP购买后收听");
        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so the listener must be set before the button is
                // pressed; the dialog does not dismiss itself here.
                buttonClickListener.cancelButtonClick();
            }
        });
    }

    public void setOnButtonClickListener(OnDialogButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    public interface OnDialogButtonClickListener {

        void cancelButtonClick();
    }
}
