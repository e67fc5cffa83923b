/*
 * Asks whether to leave the live broadcast, in a full-width window at the bottom of the screen
 * that is 13% of the display high and can be cancelled by back or an outside touch. The OK button
 * dismisses the dialog and finishes the host activity; the cancel button only dismisses and takes
 * the initial focus. onKeyDown moves focus between the two buttons with the D-pad, swapping their
 * styling so the focused one has the ok shape and dark gray text. A center press clicks the
 * focused view.
 */
package com.dranolor.toptodaytv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.activity.LiveBroadcastActivity;

/**
 * 直播退出提示框
 *
 */

public class ZhiBoExitDialog extends Dialog {

    private ImageView iv_enter;
    private ImageView iv_cancle;
    private Button btn_ok;
    private Button btn_cancle;
    private Context mContext;
    /**
     * The context must be a LiveBroadcastActivity, since the OK handler casts it in order to
     * finish it.
     */
    public ZhiBoExitDialog(Context context) {
        super(context, R.style.ActionSheet);
        mContext=context;
    Window w = getWindow();

    w.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams lp = w.getAttributes();
    WindowManager mWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics dm = new DisplayMetrics();
    Display display = mWm.getDefaultDisplay();
        // On a 1920x1080 display the window is 1920 wide and 140 high (1080 × 0.13 = 140.4,
        // truncated).
        lp.width=display.getWidth();
        lp.height = (int) (display.getHeight() * 0.13);
        lp.gravity = Gravity.BOTTOM;

        w.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zhibo_exit);
        iv_enter=findViewById(R.id.iv_enter);
        iv_cancle=findViewById(R.id.iv_cancle);
        TextView tv_title=findViewById(R.id.exit_dialog_tv_title);
        tv_title.setText("确定要退出直播吗？");
        btn_ok=findViewById(R.id.exit_dialog_tv_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZhiBoExitDialog.this.dismiss();
                ((LiveBroadcastActivity)mContext).finish();
            }
        });
        btn_cancle=findViewById(R.id.exit_dialog_tv_cancle);
        // A center press right after opening therefore dismisses the dialog instead of leaving the
        // broadcast.
        btn_cancle.requestFocus();//设置默认选中”取消“
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZhiBoExitDialog.this.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stays true for the D-pad keys handled below, so those events are consumed.
        boolean flag = true;
        View decorView;
        switch (keyCode) {
            // Down and left both select OK; right selects cancel and swaps the two drawables and
            // text colors.
            case KeyEvent.KEYCODE_DPAD_DOWN:
                btn_ok.requestFocus();
                btn_ok.setTextColor(Color.DKGRAY);
                btn_ok.setBackgroundResource(R.drawable.shape_exitdialog_btn_ok);
                btn_cancle.setTextColor(Color.WHITE);
                btn_cancle.setBackgroundResource(R.drawable.shape_exitdialog_btn_cancle);
                break;
            // Up is consumed without changing focus or styling.
            case KeyEvent.KEYCODE_DPAD_UP:
                decorView = getWindow().getDecorView();
                if (decorView != null) {
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                btn_ok.requestFocus();
                btn_ok.setTextColor(Color.DKGRAY);
                btn_ok.setBackgroundResource(R.drawable.shape_exitdialog_btn_ok);
                btn_cancle.setTextColor(Color.WHITE);
                btn_cancle.setBackgroundResource(R.drawable.shape_exitdialog_btn_cancle);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                btn_cancle.requestFocus();
                btn_ok.setTextColor(Color.WHITE);
                btn_ok.setBackgroundResource(R.drawable.shape_exitdialog_btn_cancle);
                btn_cancle.setTextColor(Color.DKGRAY);
                btn_cancle.setBackgroundResource(R.drawable.shape_exitdialog_btn_ok);
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                decorView = getWindow().getDecorView();
                if (decorView != null) {
                    // Clicking the focused view runs its listener, e.g. dismissing the dialog when
                    // cancel has focus.
                    View select = decorView.findFocus();
                    select.performClick();
                }
                break;
            default:
                // Other keys, including back, get Dialog's default handling.
                flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
