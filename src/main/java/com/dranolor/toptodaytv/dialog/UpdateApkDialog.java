/*
 * Asks the user whether to update the app, with confirm and cancel buttons that each call the
 * listener given through setOnButtonClickListener and then dismiss the dialog. onCreate checks for
 * jjldTv.apk in the jjldTv folder on external storage: without the file, the confirm button offers
 * an update; with it, an install. After initMoveBridge has built the highlight bridge, a global
 * focus listener moves the frame to each newly focused view. It also installs an animator listener
 * that shows the frame while the move runs.
 */
package com.dranolor.toptodaytv.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.bridge.EffectNoDrawBridge;
import com.dranolor.toptodaytv.bridge.OpenEffectBridge;
import com.dranolor.toptodaytv.weight.MainUpView;
import com.dranolor.toptodaytv.weight.TextViewWithTTF;

import java.io.File;

public class UpdateApkDialog extends Dialog {
    EffectNoDrawBridge mEffectNoDrawBridge;
    View mNewFocus;
    View mOldView;
    private MainUpView mainUpView1;
    private OnDialogButtonClickListener buttonClickListener;
    /**
     * Built when the dialog is constructed; the file checked is downloadPath + APK_NAME + ".apk",
     * e.g. <external storage>/jjldTv/jjldTv.apk.
     */
    private String downloadPath = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/jjldTv/";
    private String APK_NAME = "jjldTv";

    public UpdateApkDialog(@NonNull Context context) {
        super(context);
    }

    public UpdateApkDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.login_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_dialog);
        getWindow().getContext().setTheme(1);

        TextView title_text = findViewById(R.id.title_text);
        TextView content_text = findViewById(R.id.content_text);
        Button button = findViewById(R.id.cancel_button);
        Button confirm_button = findViewById(R.id.confirm_button);

        // Checked only in onCreate, so the texts reflect whether the file existed when the dialog
        // was first shown.
        File apkFile = new File(downloadPath + APK_NAME + ".apk");
        if (!apkFile.exists()) {

            // Only the content line and the button label differ between the two cases; the title
            // is the same.
            title_text.setText("有新版本!");
            content_text.setText("是否要更新!");
            confirm_button.setText("更新");
        } else {

            title_text.setText("有新版本!");
            content_text.setText("是否要安装!");
            confirm_button.setText("安装");
        }
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss and must be set before the button is clicked.
                buttonClickListener.okButtonClick();
                dismiss();
            }
        });

        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickListener.cancelButtonClick();
                dismiss();
            }
        });
        // Must precede the focus listener, which uses mEffectNoDrawBridge and mainUpView1.
        initMoveBridge();
        confirm_button.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {

            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                if (newFocus != null && !(newFocus instanceof TextViewWithTTF)) {
                    mEffectNoDrawBridge.setVisibleWidget(false);
                    mNewFocus = newFocus;
                    mOldView = oldFocus;
                    mainUpView1.setFocusView(newFocus, oldFocus, 1.2f);
                    newFocus.bringToFront();// 设置在最顶层显示
                    // The listener is replaced on every qualifying focus change, and each copy
                    // behaves the same. It shows the frame at animation start and hides it at the
                    // end only if this bridge's view still has focus.
                    mEffectNoDrawBridge.setOnAnimatorListener(new OpenEffectBridge.NewAnimatorListener() {

                        @Override
                        public void onAnimationStart(OpenEffectBridge bridge, View item, Animator animation) {
                            bridge.setVisibleWidget(true);
                        }

                        @Override
                        public void onAnimationEnd(OpenEffectBridge bridge, View item, Animator animation) {
                            if (bridge == mEffectNoDrawBridge && item.hasFocus()) {
                                bridge.setVisibleWidget(false);
                            }
                        }
                    });
                } else {
                    // Focus moving to nothing or to a TextViewWithTTF clears the pair and leaves
                    // the frame image visible.
                    mNewFocus = null;
                    mOldView = null;
                    mainUpView1.setUnFocusView(oldFocus);
                    mEffectNoDrawBridge.setVisibleWidget(true);
                }
            }

        });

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
        // Left uses w_15 and right uses w_13, while top and bottom both use h_10; each is
        // multiplied by density.
        RectF rectF = new RectF(getDimension(R.dimen.w_15) * scale, getDimension(R.dimen.h_10) * scale, getDimension(R.dimen.w_13) * scale, getDimension(R.dimen.h_10) * scale);
        mEffectNoDrawBridge.setDrawUpRectPadding(rectF);// 设置移动边框图大小，上下左右都放大和缩小多少
    }

    private float getDimension(int dimen) {
        return getContext().getResources().getDimension(dimen);
    }


    /**
     * Confirm maps to okButtonClick and cancel to cancelButtonClick; the dialog dismisses itself
     * after either.
     */
    public interface OnDialogButtonClickListener {

        void okButtonClick();

        void cancelButtonClick();
    }
}
