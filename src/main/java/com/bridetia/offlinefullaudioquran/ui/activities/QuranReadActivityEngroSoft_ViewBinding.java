/*
 * Binds the reader activity's views by id into its fields and routes taps on six controls to the
 * activity's onClick. The constructor must run after the activity has set its content view,
 * because every lookup is required and throws when the id is missing. The six clickable views are
 * also kept in this object's own fields so that unbind can detach the shared listener from them.
 * Unbind then nulls the activity's fields and can run only once.
 */
package com.bridetia.offlinefullaudioquran.ui.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridetia.offlinefullaudioquran.R;

/**
 * ButterKnife binding for the reader. It binds the nine views and routes the six player and
 * toolbar controls to onClick.
 */
public class QuranReadActivityEngroSoft_ViewBinding implements Unbinder {
  private QuranReadActivityEngroSoft target;

  private View btnNextView;

  private View btnPrevView;

  private View btnPlayPauseView;

  private View btnStopReciteView;

  private View imgDownloadPlayView;

  private View imgJumpView;

  @UiThread
  public QuranReadActivityEngroSoft_ViewBinding(QuranReadActivityEngroSoft target) {
    // With no source view given, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuranReadActivityEngroSoft_ViewBinding(final QuranReadActivityEngroSoft target, View source) {
    this.target = target;

    // One debouncing listener serves the six controls; it drops a repeat tap that arrives before
    // the previous one has been handled.
    DebouncingOnClickListener onClickListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    View view;
    // The description string goes only into the error that findRequiredView raises when the id is
    // absent. btn_next is kept here only for its listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(onClickListener);
    target.rv_quran = Utils.findRequiredViewAsType(source, R.id.rv_quran, "field 'rv_quran'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_prev, "field 'btn_prev' and method 'onClick'");
    // castView checks the view against ImageButton and fails with this description if the layout
    // holds a view of another type.
    target.btn_prev = Utils.castView(view, R.id.btn_prev, "field 'btn_prev'", ImageButton.class);
    btnPrevView = view;
    view.setOnClickListener(onClickListener);
    view = Utils.findRequiredView(source, R.id.btn_play_pause, "field 'btn_play_pause' and method 'onClick'");
    target.btn_play_pause = Utils.castView(view, R.id.btn_play_pause, "field 'btn_play_pause'", ImageButton.class);
    btnPlayPauseView = view;
    view.setOnClickListener(onClickListener);
    view = Utils.findRequiredView(source, R.id.btn_stop_recite, "field 'btn_stop_recite' and method 'onClick'");
    target.btn_stop_recite = Utils.castView(view, R.id.btn_stop_recite, "field 'btn_stop_recite'", ImageButton.class);
    btnStopReciteView = view;
    view.setOnClickListener(onClickListener);
    view = Utils.findRequiredView(source, R.id.img_download_play, "field 'img_download_play' and method 'onClick'");
    target.img_download_play = Utils.castView(view, R.id.img_download_play, "field 'img_download_play'", ImageView.class);
    imgDownloadPlayView = view;
    view.setOnClickListener(onClickListener);
    view = Utils.findRequiredView(source, R.id.img_jump, "field 'img_jump' and method 'onClick'");
    target.img_jump = Utils.castView(view, R.id.img_jump, "field 'img_jump'", ImageView.class);
    imgJumpView = view;
    view.setOnClickListener(onClickListener);
    // player_section is bound as a field but takes no clicks.
    target.player_section = Utils.findRequiredViewAsType(source, R.id.player_section, "field 'player_section'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuranReadActivityEngroSoft target = this.target;
    // The target is cleared before anything else, so a second call fails here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_quran = null;
    target.toolbar = null;
    target.txt_title = null;
    target.btn_prev = null;
    target.btn_play_pause = null;
    target.btn_stop_recite = null;
    target.img_download_play = null;
    target.img_jump = null;
    target.player_section = null;

    // Removing the listeners drops each view's reference to the shared listener, which holds the
    // activity through target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnPrevView.setOnClickListener(null);
    btnPrevView = null;
    btnPlayPauseView.setOnClickListener(null);
    btnPlayPauseView = null;
    btnStopReciteView.setOnClickListener(null);
    btnStopReciteView = null;
    imgDownloadPlayView.setOnClickListener(null);
    imgDownloadPlayView = null;
    imgJumpView.setOnClickListener(null);
    imgJumpView = null;
  }
}
