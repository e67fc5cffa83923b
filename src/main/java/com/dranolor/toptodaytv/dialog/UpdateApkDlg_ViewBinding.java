/*
 * Binds UpdateApkDlg's five view fields by id and releases them. The one-argument constructor
 * searches the dialog's decor view; the two-argument one searches the given view, casting each
 * match to its field's type. unbind clears the fields and may run only once.
 */
package com.dranolor.toptodaytv.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.toptodaytv.R;

public class UpdateApkDlg_ViewBinding implements Unbinder {
  private UpdateApkDlg target;

  @UiThread
  public UpdateApkDlg_ViewBinding(UpdateApkDlg target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateApkDlg_ViewBinding(UpdateApkDlg target, View source) {
    this.target = target;

    // A missing id or a wrong type throws an exception that names the field from the given string.
    target.tv_updateTime = Utils.findRequiredViewAsType(source, R.id.updateApk_tv_updateTime, "field 'tv_updateTime'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.updateApk_tv_progress, "field 'tv_progress'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.updateApk_pb_progress, "field 'pb'", ProgressBar.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.updateApk_tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_install = Utils.findRequiredViewAsType(source, R.id.updateApk_tv_install, "field 'tv_install'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateApkDlg target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_updateTime = null;
    target.tv_progress = null;
    target.pb = null;
    target.tv_cancel = null;
    target.tv_install = null;
  }
}
