/*
 * Shows a bookshelf dialog with three image buttons (collection, history, pay) and a moving
 * highlight frame over whichever view has focus. onCreate inflates the layout, then initView wires
 * each click to the listener given through setOnButtonClickListener and adds a global focus
 * listener, then initMoveBridge builds the EffectNoDrawBridge and attaches it to mainUpView1. The
 * focus listener reads mEffectNoDrawBridge, so the bridge must exist before the first focus change
 * reaches it. The listener must be set before any button is clicked, because the click handlers
 * call it without a check.
 */
package com.dranolor.toptodaytv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.bridge.EffectNoDrawBridge;
import com.dranolor.toptodaytv.weight.MainUpView;
import com.dranolor.toptodaytv.weight.TextViewWithTTF;

/**
 * 我的书架
 */

public class MyBookShelfDialog extends Dialog {
    /**
     * Bridge that draws the frame image; it is created in initMoveBridge, and every focus change
     * in this dialog sets its widget invisible.
     */
    EffectNoDrawBridge mEffectNoDrawBridge;
    /**
     * Latest focus pair handed to mainUpView1; both are set to null when focus moves to nothing or
     * to a TextViewWithTTF.
     */
    View mNewFocus;
    View mOldView;
    private MainUpView mainUpView1;
    private OnDialogButtonClickListener buttonClickListener;

    public MyBookShelfDialog(@NonNull Context context) {
        super(context);
    }

    public MyBookShelfDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.login_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_book_shelf);
        initView();
        initMoveBridge();
    }

    private void initView() {
        ImageView iv_bookshelf_collection = findViewById(R.id.iv_bookshelf_collection);
        ImageView iv_bookshelf_history = findViewById(R.id.iv_bookshelf_history);
        ImageView iv_bookshelf_pay = findViewById(R.id.iv_bookshelf_pay);
        mainUpView1 = findViewById(R.id.mainUpView1);
        ImageView view = findViewById(R.id.iv_bg1);
        ImageView view1 = findViewById(R.id.iv_bg2);
        iv_bookshelf_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickListener.collectionClick();
            }
        });
        iv_bookshelf_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickListener.historyClick();
            }
        });
        iv_bookshelf_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickListener.payClick();
            }
        });
        iv_bookshelf_collection.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {

            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                // A non-null view that is not a TextViewWithTTF gets the frame, passed with the
                // view that lost focus and the factor 1.2f; otherwise the stored pair is cleared
                // and mainUpView1 is told the old view lost focus.
                if (newFocus != null && !(newFocus instanceof TextViewWithTTF)) {
                    mEffectNoDrawBridge.setVisibleWidget(false);
                    mNewFocus = newFocus;
                    mOldView = oldFocus;
                    mainUpView1.setFocusView(newFocus, oldFocus, 1.2f);
                } else {
                    mNewFocus = null;
                    mOldView = null;
                    mainUpView1.setUnFocusView(oldFocus);
                    mEffectNoDrawBridge.setVisibleWidget(false);
                }
            }

        });
    }

    public void setOnButtonClickListener(OnDialogButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    private void initMoveBridge() {
        // Each padding is a dimension resource in pixels times the screen density; for example, a
        // resource of 10 px on a density 1.5 screen gives 15.
        float scale = getContext().getResources().getDisplayMetrics().density;
        mainUpView1 = findViewById(R.id.mainUpView1);
        mEffectNoDrawBridge = new EffectNoDrawBridge();
        mainUpView1.setEffectBridge(mEffectNoDrawBridge);
        mEffectNoDrawBridge.setUpRectResource(R.drawable.white_light_10);
        // RectF takes left, top, right, bottom, so w_17 pads the left, h_14 the top, w_15 the
        // right and h_17 the bottom.
        RectF rectF = new RectF(getDimension(R.dimen.w_17) * scale, getDimension(R.dimen.h_14) * scale, getDimension(R.dimen.w_15) * scale, getDimension(R.dimen.h_17) * scale);
        mEffectNoDrawBridge.setDrawUpRectPadding(rectF);// 设置移动边框图大小，上下左右都放大和缩小多少
    }

    /**
     * Resolves a dimension resource id to its pixel value for the current display.
     */
    private float getDimension(int dimen) {
        return getContext().getResources().getDimension(dimen);
    }


    /**
     * Callbacks for the three buttons; the dialog does not dismiss itself when they fire.
     */
    public interface OnDialogButtonClickListener {

        void collectionClick();

        void historyClick();

        void payClick();

    }
}
