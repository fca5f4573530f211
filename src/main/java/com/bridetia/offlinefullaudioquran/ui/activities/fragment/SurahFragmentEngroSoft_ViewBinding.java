/*
 * Connects SurahFragmentEngroSoft to its inflated layout. The constructor looks up seven views by
 * id and assigns them to the fragment's fields. It also attaches a click listener to the last-read
 * row that forwards to the fragment's onClick. unbind clears every field and detaches that
 * listener. After one unbind, any further call throws, because target is nulled.
 */
package com.bridetia.offlinefullaudioquran.ui.activities.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridetia.offlinefullaudioquran.R;

public class SurahFragmentEngroSoft_ViewBinding implements Unbinder {
  private SurahFragmentEngroSoft target;

  /**
   * The row is kept here as well so that unbind can still detach its listener after the fragment's
   * fields are nulled.
   */
  private View itemLastReadView;

  @UiThread
  public SurahFragmentEngroSoft_ViewBinding(final SurahFragmentEngroSoft target, View source) {
    this.target = target;

    View view;
    target.rv_surah_list = Utils.findRequiredViewAsType(source, R.id.rv_surah_list, "field 'rv_surah_list'", RecyclerView.class);
    // A single lookup gives both the typed field and the view that receives the listener. A layout
    // without this id fails here.
    view = Utils.findRequiredView(source, R.id.item_last_read, "field 'item_last_read' and method 'onClick'");
    target.item_last_read = Utils.castView(view, R.id.item_last_read, "field 'item_last_read'", RelativeLayout.class);
    itemLastReadView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txt_surah_number_frag = Utils.findRequiredViewAsType(source, R.id.txt_surah_number, "field 'txt_surah_number_frag'", TextView.class);
    target.txt_surah_name_arabic_frag = Utils.findRequiredViewAsType(source, R.id.txt_surah_name_arabic, "field 'txt_surah_name_arabic_frag'", TextView.class);
    target.txt_surah_name_english_frag = Utils.findRequiredViewAsType(source, R.id.txt_surah_name_english, "field 'txt_surah_name_english_frag'", TextView.class);
    target.txt_surah_info_frag = Utils.findRequiredViewAsType(source, R.id.txt_surah_info, "field 'txt_surah_info_frag'", TextView.class);
    target.img_book_mark = Utils.findRequiredViewAsType(source, R.id.img_book_mark, "field 'img_book_mark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurahFragmentEngroSoft target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_surah_list = null;
    target.item_last_read = null;
    target.txt_surah_number_frag = null;
    target.txt_surah_name_arabic_frag = null;
    target.txt_surah_name_english_frag = null;
    target.txt_surah_info_frag = null;
    target.img_book_mark = null;

    // Removing the listener drops the view's reference to the fragment, which the anonymous
    // listener held through target.
    itemLastReadView.setOnClickListener(null);
    itemLastReadView = null;
  }
}
