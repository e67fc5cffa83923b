/*
 * Shows upgrade download progress in a centered window, 80% of the display wide and 45% high, that
 * back and outside touches cannot close. onCreate binds the five views with ButterKnife and hides
 * the install button. Afterwards the caller drives the dialog through the setters, and gotoInstall
 * reveals the install button. The setters use the bound fields, so they only work after onCreate
 * has run, that is, after show().
 */
package com.dranolor.toptodaytv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolor.toptodaytv.R;

/**
 * 升级app对话框
 */

public class UpdateApkDlg extends Dialog {
    @BindView(R.id.updateApk_tv_updateTime)
    TextView tv_updateTime;
    @BindView(R.id.updateApk_tv_progress)
    TextView tv_progress;
    @BindView(R.id.updateApk_pb_progress)
    ProgressBar pb;
    @BindView(R.id.updateApk_tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.updateApk_tv_install)
    TextView tv_install;
    private Context mContext;

    public UpdateApkDlg(@NonNull Context context) {
        super(context, R.style.Tip_ActionSheet);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_setting_updateapk_dlg);
        // Must follow setContentView, because binding looks up the views by id in the decor view.
        ButterKnife.bind(this);
        Window w = getWindow();

        w.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = w.getAttributes();
        WindowManager mWm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = mWm.getDefaultDisplay();
        // On a 1920x1080 display this gives 1536 by 486.
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = (int) (display.getHeight() * 0.45);
        lp.gravity = Gravity.CENTER;

        w.setAttributes(lp);
        // With both disabled, the dialog closes only through the caller's cancel or install
        // listeners.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        initView();

    }

    private void initView() {
        tv_install.setVisibility(View.GONE);
    }

    public void updateCancel(View.OnClickListener l) {
        this.tv_cancel.setOnClickListener(l);
    }

    public void gotoInstall(View.OnClickListener l) {
        tv_install.setVisibility(View.VISIBLE);
        this.tv_install.setOnClickListener(l);
    }

    /**
     * Progress is measured against the bar's current max.
     */
    public void setProcess(int i) {
        pb.setProgress(i);
    }

    /**
     * ProgressBar clamps progress to its max at call time, so the new max is applied first.
     */
    public void setProgress(int total, int i) {
        pb.setMax(total);
        pb.setProgress(i);
    }

    public void setUpdateTime(String uTime) {
        tv_updateTime.setText(uTime);
    }

    public void setTvProgress(String v) {
        tv_progress.setText(v);
    }

    /**
     * Without the cancel button, install is the only remaining action once gotoInstall has shown
     * it.
     */
    public void dissmissCancelBtn() {
        tv_cancel.setVisibility(View.GONE);
    }
}
