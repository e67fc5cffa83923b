/*
 * Binds a PlayerActivity's layout views to its fields, sends clicks on seven controls to the
 * activity's onViewClicked, and undoes all of it in unbind. The constructor looks up each view by
 * id under a source view and casts it to the field's type. The required-view helpers stop
 * construction with an exception if an id is missing or the view has the wrong type. The seven
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind works once: it clears the target reference first, so a second call throws.
 */
package com.dranolor.toptodaytv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.toptodaytv.R;
import com.dranolor.toptodaytv.weight.MainUpView;

public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PlayerActivity target;

  /**
   * Holds the view found for iv_player_last_music so unbind can remove its click listener; the
   * other six View fields do the same for their own ids.
   */
  private View lastMusicView;
  private View backProgressView;
  private View stateView;
  private View speedProgressView;
  private View nextMusicView;
  private View collectionMusicView;
  private View btChangeView;

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content; the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    // Fields bound without a click listener only need find-and-cast; a missing id or mismatched
    // type stops construction here.
    target.svVideo = Utils.findRequiredViewAsType(source, R.id.sv_video, "field 'svVideo'", SurfaceView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    target.ivPlayerBooknameImg = Utils.findRequiredViewAsType(source, R.id.iv_player_bookname_img, "field 'ivPlayerBooknameImg'", ImageView.class);
    target.tvPlayerBooknameImg = Utils.findRequiredViewAsType(source, R.id.tv_player_bookname_img, "field 'tvPlayerBooknameImg'", TextView.class);
    target.llBookImage = Utils.findRequiredViewAsType(source, R.id.ll_bookImage, "field 'llBookImage'", RelativeLayout.class);
    View view;
    // The description names both the field and the method, so a lookup failure message tells which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.iv_player_last_music, "field 'ivPlayerLastMusic' and method 'onViewClicked'");
    // This view is cast to Button, while the other six clickable views are cast to ImageView.
    target.ivPlayerLastMusic = Utils.castView(view, R.id.iv_player_last_music, "field 'ivPlayerLastMusic'", Button.class);
    lastMusicView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced; all seven listeners pass the clicked view to the same onViewClicked, which has to
    // tell them apart, for example by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_player_back_progress, "field 'ivPlayerBackProgress' and method 'onViewClicked'");
    target.ivPlayerBackProgress = Utils.castView(view, R.id.iv_player_back_progress, "field 'ivPlayerBackProgress'", ImageView.class);
    backProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_player_state, "field 'ivPlayerState' and method 'onViewClicked'");
    target.ivPlayerState = Utils.castView(view, R.id.iv_player_state, "field 'ivPlayerState'", ImageView.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_player_speed_progress, "field 'ivPlayerSpeedProgress' and method 'onViewClicked'");
    target.ivPlayerSpeedProgress = Utils.castView(view, R.id.iv_player_speed_progress, "field 'ivPlayerSpeedProgress'", ImageView.class);
    speedProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_player_next_music, "field 'ivPlayerNextMusic' and method 'onViewClicked'");
    target.ivPlayerNextMusic = Utils.castView(view, R.id.iv_player_next_music, "field 'ivPlayerNextMusic'", ImageView.class);
    nextMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_player_collection_music, "field 'ivPlayerCollectionMusic' and method 'onViewClicked'");
    target.ivPlayerCollectionMusic = Utils.castView(view, R.id.iv_player_collection_music, "field 'ivPlayerCollectionMusic'", ImageView.class);
    collectionMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_change follows the same pattern: it is stored in btChangeView so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.bt_change, "field 'btChange' and method 'onViewClicked'");
    target.btChange = Utils.castView(view, R.id.bt_change, "field 'btChange'", ImageView.class);
    btChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlayerProgressTime = Utils.findRequiredViewAsType(source, R.id.tv_player_progress_time, "field 'tvPlayerProgressTime'", TextView.class);
    target.sbPlayerProgress = Utils.findRequiredViewAsType(source, R.id.sb_player_progress, "field 'sbPlayerProgress'", SeekBar.class);
    target.tvPlayerProgressAllTime = Utils.findRequiredViewAsType(source, R.id.tv_player_progress_all_time, "field 'tvPlayerProgressAllTime'", TextView.class);
    target.mainUpView1 = Utils.findRequiredViewAsType(source, R.id.mainUpView1, "field 'mainUpView1'", MainUpView.class);
    target.llPlayActivityBg = Utils.findRequiredViewAsType(source, R.id.ll_play_activity_bg, "field 'llPlayActivityBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling lets the rest of the method still reach the activity while
    // this object already counts as unbound.
    PlayerActivity target = this.target;
    // A second call finds target null and throws, rather than calling setOnClickListener on view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields leaves it holding no views from this binding after
    // unbinding.
    target.svVideo = null;
    target.videoLayout = null;
    target.ivPlayerBooknameImg = null;
    target.tvPlayerBooknameImg = null;
    target.llBookImage = null;
    target.ivPlayerLastMusic = null;
    target.ivPlayerBackProgress = null;
    target.ivPlayerState = null;
    target.ivPlayerSpeedProgress = null;
    target.ivPlayerNextMusic = null;
    target.ivPlayerCollectionMusic = null;
    target.btChange = null;
    target.tvPlayerProgressTime = null;
    target.sbPlayerProgress = null;
    target.tvPlayerProgressAllTime = null;
    target.mainUpView1 = null;
    target.llPlayActivityBg = null;

    // Each anonymous listener captures the activity, so removing the listeners breaks the path
    // from each view back to the target.
    lastMusicView.setOnClickListener(null);
    lastMusicView = null;
    backProgressView.setOnClickListener(null);
    backProgressView = null;
    stateView.setOnClickListener(null);
    stateView = null;
    speedProgressView.setOnClickListener(null);
    speedProgressView = null;
    nextMusicView.setOnClickListener(null);
    nextMusicView = null;
    collectionMusicView.setOnClickListener(null);
    collectionMusicView = null;
    btChangeView.setOnClickListener(null);
    btChangeView = null;
  }
}
