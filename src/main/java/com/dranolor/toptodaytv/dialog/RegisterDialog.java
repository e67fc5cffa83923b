/*
 * Shows a full-screen dialog that tells the user to register in the phone app and offers one
 * cancel button, reusing the dialog_buy_encylopedia layout with its content text hidden. onCreate
 * sets the title, builds the highlight bridge in initMoveBridge, then adds a global focus listener
 * and an animator listener that both depend on that bridge. It also forwards cancel clicks to the
 * listener set through setOnButtonClickListener. The frame image is shown while a move animation
 * runs and hidden when the animation ends on a view that still has focus. show() enlarges the
 * window after the base class has shown it.
 */
package com.dranolor.toptodaytv.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.bridge.EffectNoDrawBridge;
import com.dranolor.toptodaytv.bridge.OpenEffectBridge;
import com.dranolor.toptodaytv.weight.MainUpView;
import com.dranolor.toptodaytv.weight.TextViewWithTTF;

/**
 * 手机注册dialog
 */

public class RegisterDialog extends Dialog {
    EffectNoDrawBridge mEffectNoDrawBridge;
    MainUpView mainUpView1;
    View mNewFocus;
    View mOldView;
    private OnDialogButtonClickListener buttonClickListener;

    public RegisterDialog(@NonNull Context context) {
        super(context);
    }

    public RegisterDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.login_exit_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_encylopedia);
        Button cancel_button = findViewById(R.id.cancel_button);
        TextView title_text = findViewById(R.id.title_text);
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setVisibility(View.GONE);
        title_text.setText("请您到手机端今今乐道APP注册!");
        // Must run before the focus and animator listeners below, which dereference
        // mEffectNoDrawBridge and mainUpView1.
        initMoveBridge();

        cancel_button.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {

            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                // Only non-null views other than TextViewWithTTF get the frame, which mainUpView1
                // moves from oldFocus with the factor 1.2f.
                if (newFocus != null && !(newFocus instanceof TextViewWithTTF)) {
                    mNewFocus = newFocus;
                    mOldView = oldFocus;
                    mainUpView1.setFocusView(newFocus, oldFocus, 1.2f);
                    newFocus.bringToFront();// 设置在最顶层显示
                } else {
                    mNewFocus = null;
                    mOldView = null;
                    mainUpView1.setUnFocusView(oldFocus);
                    // With no focus target, the stored pair is cleared and the frame image is made
                    // visible.
                    mEffectNoDrawBridge.setVisibleWidget(true);
                }
            }

        });

        mEffectNoDrawBridge.setOnAnimatorListener(new OpenEffectBridge.NewAnimatorListener() {

            @Override
            public void onAnimationStart(OpenEffectBridge bridge, View item, Animator animation) {
                // The frame image appears as soon as the move animation starts.
                mEffectNoDrawBridge.setVisibleWidget(true);
            }

            @Override
            public void onAnimationEnd(OpenEffectBridge bridge, View item, Animator animation) {
                // The frame is hidden at the end only if the animation belongs to this dialog's
                // bridge and its view still holds focus; if focus left the view mid-animation, the
                // frame stays visible.
                if (bridge == mEffectNoDrawBridge && item.hasFocus()) {
                    bridge.setVisibleWidget(false);
                }
            }
        });
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the button is clicked; the dialog does not
                // dismiss itself here.
                buttonClickListener.cancelButtonClick();
            }
        });
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the attributes set afterwards override
        // the style's sizing; removing the decor padding lets MATCH_PARENT cover the whole window.
        super.show();
        WindowManager.LayoutParams params =
                getWindow().getAttributes();

        params.gravity = Gravity.CENTER;//设置对话框居中显示
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;//填充父布局宽
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;//填充父布局高
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    public void setOnButtonClickListener(OnDialogButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    private void initMoveBridge() {
        float scale = getContext().getResources().getDisplayMetrics().density;
        mainUpView1 = findViewById(R.id.mainUpView1);
        mEffectNoDrawBridge = new EffectNoDrawBridge();
        mainUpView1.setEffectBridge(mEffectNoDrawBridge);
        mEffectNoDrawBridge.setUpRectResource(R.drawable.white_light_10);
        // The same resources pad both sides: w_13 left and right, h_8 top and bottom, each
        // multiplied by density.
        RectF rectF = new RectF(getDimension(R.dimen.w_13) * scale, getDimension(R.dimen.h_8) * scale, getDimension(R.dimen.w_13) * scale, getDimension(R.dimen.h_8) * scale);
        mEffectNoDrawBridge.setDrawUpRectPadding(rectF);// 设置移动边框图大小，上下左右都放大和缩小多少
    }

    private float getDimension(int dimen) {
        return getContext().getResources().getDimension(dimen);
    }


    public interface OnDialogButtonClickListener {

        void cancelButtonClick();

    }
}
