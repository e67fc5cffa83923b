/*
 * Binds MainActivity's views in one pass. The five buttons each get their field plus a debouncing
 * click listener that forwards to onViewClicked. etTest, viewpager, tvNetWork, openTabHost and
 * mainUpView1 only get fields. unbind clears those fields, detaches each listener through the
 * saved view_* references, and may run only once.
 */
package com.dranolor.toptodaytv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.weight.MainUpView;
import com.dranolor.toptodaytv.weight.OpenTabHost;

/**
 * Connects MainActivity's fields and click handler to its layout. Each lookup throws if the id is
 * missing or has the wrong view type.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Kept, with the four fields below, only so unbind can remove the listener set on each button.
   */
  private View view_btn_bookshelf;

  private View view_btn_search;

  private View view_btn_login;

  private View view_btn_buy_member;

  private View view_btn_music;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole window; the
    // content view must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the same object can be cast for the field, saved for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_bookshelf, "field 'btnBookshelf' and method 'onViewClicked'");
    target.btnBookshelf = Utils.castView(view, R.id.btn_bookshelf, "field 'btnBookshelf'", Button.class);
    view_btn_bookshelf = view;
    // DebouncingOnClickListener ignores further clicks on any debouncing listener until a posted
    // reset runs, so a quick double press calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons share this one handler, which tells them apart by the view passed in as
        // p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    view_btn_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view_btn_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field only, no click handler; a view of another type at this id makes the lookup throw.
    target.etTest = Utils.findRequiredViewAsType(source, R.id.et_test, "field 'etTest'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_member, "field 'btnBuyMember' and method 'onViewClicked'");
    target.btnBuyMember = Utils.castView(view, R.id.btn_buy_member, "field 'btnBuyMember'", Button.class);
    view_btn_buy_member = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_music, "field 'btnMusic' and method 'onViewClicked'");
    target.btnMusic = Utils.castView(view, R.id.btn_music, "field 'btnMusic'", Button.class);
    view_btn_music = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvNetWork = Utils.findRequiredViewAsType(source, R.id.tv_network, "field 'tvNetWork'", TextView.class);
    target.openTabHost = Utils.findRequiredViewAsType(source, R.id.openTabHost, "field 'openTabHost'", OpenTabHost.class);
    target.mainUpView1 = Utils.findRequiredViewAsType(source, R.id.mainUpView1, "field 'mainUpView1'", MainUpView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBookshelf = null;
    target.btnSearch = null;
    target.btnLogin = null;
    target.etTest = null;
    target.btnBuyMember = null;
    target.btnMusic = null;
    target.viewpager = null;
    target.tvNetWork = null;
    target.openTabHost = null;
    target.mainUpView1 = null;

    // Removing each listener drops the anonymous class's hold on target, which would otherwise
    // keep the activity reachable from its views.
    view_btn_bookshelf.setOnClickListener(null);
    view_btn_bookshelf = null;
    view_btn_search.setOnClickListener(null);
    view_btn_search = null;
    view_btn_login.setOnClickListener(null);
    view_btn_login = null;
    view_btn_buy_member.setOnClickListener(null);
    view_btn_buy_member = null;
    view_btn_music.setOnClickListener(null);
    view_btn_music = null;
  }
}
