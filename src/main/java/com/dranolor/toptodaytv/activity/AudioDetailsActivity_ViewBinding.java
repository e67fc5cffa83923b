/*
 * Connects AudioDetailsActivity's annotated fields and click method to views found under a source
 * view. The constructor looks up each ID, and a required lookup throws if the view is absent or of
 * the wrong type. Both buttons get listeners that forward to onViewClicked, which switches on the
 * view ID. unbind nulls the fields and listeners, and it may run only once.
 */
package com.dranolor.toptodaytv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.weight.MainUpView;

public class AudioDetailsActivity_ViewBinding implements Unbinder {
  private AudioDetailsActivity target;

  /**
   * The two buttons are held here so unbind can remove the listeners it attached.
   */
  private View view2131230785;

  private View view2131230786;

  @UiThread
  public AudioDetailsActivity_ViewBinding(AudioDetailsActivity target) {
    // Lookups search the activity window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioDetailsActivity_ViewBinding(final AudioDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivAudiaoDetailsImage = Utils.findRequiredViewAsType(source, R.id.iv_audiao_details_image, "field 'ivAudiaoDetailsImage'", ImageView.class);
    target.tvAudioDetailsBookname = Utils.findRequiredViewAsType(source, R.id.tv_audio_details_bookname, "field 'tvAudioDetailsBookname'", TextView.class);
    target.tvDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_details_time, "field 'tvDetailsTime'", TextView.class);
    target.tvDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_details_price, "field 'tvDetailsPrice'", TextView.class);
    target.tvAudioDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_details_title, "field 'tvAudioDetailsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_details_audition, "field 'btnDetailsAudition' and method 'onViewClicked'");
    target.btnDetailsAudition = Utils.castView(view, R.id.btn_details_audition, "field 'btnDetailsAudition'", Button.class);
    view2131230785 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double press does not start two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_details_buy_member, "field 'btnDetailsBuyMember' and method 'onViewClicked'");
    target.btnDetailsBuyMember = Utils.castView(view, R.id.btn_details_buy_member, "field 'btnDetailsBuyMember'", Button.class);
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainUpView1 = Utils.findRequiredViewAsType(source, R.id.mainUpView1, "field 'mainUpView1'", MainUpView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioDetailsActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAudiaoDetailsImage = null;
    target.tvAudioDetailsBookname = null;
    target.tvDetailsTime = null;
    target.tvDetailsPrice = null;
    target.tvAudioDetailsTitle = null;
    target.btnDetailsAudition = null;
    target.btnDetailsBuyMember = null;
    target.mainUpView1 = null;

    // Clearing the listeners drops the buttons' references to the activity.
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
  }
}
