/*
 * A full-screen confirm dialog: each subclass fixes the theme and the three strings, and onCreate
 * puts them into the login_dialog layout and routes the two buttons to the
 * OnDialogButtonClickListener. A MainUpView, driven by an EffectNoDrawBridge built in
 * initMoveBridge, draws a highlight that follows whichever view gains focus. The listener has to
 * be set with setOnButtonClickListener before either button can be clicked, because both click
 * handlers call it directly.
 */
package com.dranolor.toptodaytv.dialog;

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
import com.dranolor.toptodaytv.weight.MainUpView;

/**
 * The OK / Cancel dialog of the login_dialog layout: both buttons only call the listener, which
 * dismisses the dialog itself where it should go (AudioDetailsModelImple's LoginDialog stays open
 * on OK).
 */
public abstract class ConfirmDialog extends Dialog {
    /**
     * The three strings are taken in the constructor and applied in onCreate, so they stay fixed
     * for the dialog's lifetime; confirm is the text of the OK button.
     */
    private final String title;
    private final String content;
    private final String confirm;
    /**
     * This field and mainUpView1 are set in initMoveBridge during onCreate and read by the focus
     * listener, so they are null until onCreate has run.
     */
    EffectNoDrawBridge mEffectNoDrawBridge;
    MainUpView mainUpView1;
    /**
     * Stays null until setOnButtonClickListener is called; the button handlers dereference it on
     * every click.
     */
    private OnDialogButtonClickListener buttonClickListener;

    /**
     * Package-private, so subclasses such as ExitAppDialog pass their fixed style and strings
     * through here.
     */
    ConfirmDialog(@NonNull Context context, int themeResId, String title, String content, String confirm) {
        super(context, themeResId);
        this.title = title;
        this.content = content;
        this.confirm = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_dialog);
        ((TextView) findViewById(R.id.title_text)).setText(title);
        ((TextView) findViewById(R.id.content_text)).setText(content);
        Button confirm_button = (Button) findViewById(R.id.confirm_button);
        confirm_button.setText(confirm);
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickListener.okButtonClick();
            }
        });
        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickListener.cancelButtonClick();
            }
        });
        // The bridge and MainUpView must exist before the focus listener is added below, because
        // requestFocus at the end fires that listener straight away.
        initMoveBridge();
        // When focus moves to a view, the highlight is drawn around that view at scale 1.2 and the
        // view is brought in front of its siblings. When focus leaves the tree (newFocus null),
        // the old view is unset and setVisibleWidget(true) is restored.
        confirm_button.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                if (newFocus != null) {
                    mEffectNoDrawBridge.setVisibleWidget(false);
                    mainUpView1.setFocusView(newFocus, oldFocus, 1.2f);
                    newFocus.bringToFront();
                } else {
                    mainUpView1.setUnFocusView(oldFocus);
                    mEffectNoDrawBridge.setVisibleWidget(true);
                }
            }
        });
        // Gives the OK button the first focus, so key navigation starts there and the first
        // highlight is drawn.
        confirm_button.requestFocus();
    }

    @Override
    public void show() {
        // The attributes are changed after super.show(), once the window exists. The window is
        // then stretched to match the screen on both axes and its decor padding is removed, so the
        // layout fills the whole display.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    public void setOnButtonClickListener(OnDialogButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    /**
     * Uses the white_light_10 drawable as the highlight and pads it by the w_13 and h_8
     * dimensions. Each dimension comes from getDimension in pixels and is then multiplied by the
     * screen density: a w_13 of 10px at density 1.5 gives 15px on the left and on the right.
     */
    private void initMoveBridge() {
        float scale = getContext().getResources().getDisplayMetrics().density;
        mainUpView1 = (MainUpView) findViewById(R.id.mainUpView1);
        mEffectNoDrawBridge = new EffectNoDrawBridge();
        mainUpView1.setEffectBridge(mEffectNoDrawBridge);
        mEffectNoDrawBridge.setUpRectResource(R.drawable.white_light_10);
        float w = getContext().getResources().getDimension(R.dimen.w_13) * scale;
        float h = getContext().getResources().getDimension(R.dimen.h_8) * scale;
        mEffectNoDrawBridge.setDrawUpRectPadding(new RectF(w, h, w, h));
    }

    public interface OnDialogButtonClickListener {

        void okButtonClick();

        void cancelButtonClick();
    }
}
