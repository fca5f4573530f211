/*
 * Connects the number, Arabic name, English name, info line and container views of
 * SurahListAdapter.ViewHolderAyat to its fields, and sets them to null on unbind. ButterKnife.bind
 * in the holder's constructor finds this class by its name.
 */
package com.bridetia.offlinefullaudioquran.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridetia.offlinefullaudioquran.R;

public class SurahListAdapter$ViewHolderAyat_ViewBinding implements Unbinder {
  private SurahListAdapter.ViewHolderAyat target;

  @UiThread
  public SurahListAdapter$ViewHolderAyat_ViewBinding(SurahListAdapter.ViewHolderAyat target,
      View source) {
    this.target = target;

    // Each view is found by id in the inflated surah row and cast to the field's type. If one is
    // missing or of another type, this throws with the quoted field name.
    target.item_quran_surah = Utils.findRequiredViewAsType(source, R.id.item_quran_surah, "field 'item_quran_surah'", RelativeLayout.class);
    target.txt_surah_number = Utils.findRequiredViewAsType(source, R.id.txt_surah_number, "field 'txt_surah_number'", TextView.class);
    target.txt_surah_name_arabic = Utils.findRequiredViewAsType(source, R.id.txt_surah_name_arabic, "field 'txt_surah_name_arabic'", TextView.class);
    target.txt_surah_name_english = Utils.findRequiredViewAsType(source, R.id.txt_surah_name_english, "field 'txt_surah_name_english'", TextView.class);
    target.txt_surah_info = Utils.findRequiredViewAsType(source, R.id.txt_surah_info, "field 'txt_surah_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurahListAdapter.ViewHolderAyat target = this.target;
    // After the first unbind target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_quran_surah = null;
    target.txt_surah_number = null;
    target.txt_surah_name_arabic = null;
    target.txt_surah_name_english = null;
    target.txt_surah_info = null;
  }
}
