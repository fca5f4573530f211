/*
 * Connects the Arabic text, translation, verse number and row container of
 * QuranReadAdapter.ViewHolderAyat to their views, and clears those fields on unbind.
 * ButterKnife.bind in the holder's constructor locates this class by its name.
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

public class QuranReadAdapter$ViewHolderAyat_ViewBinding implements Unbinder {
  private QuranReadAdapter.ViewHolderAyat target;

  @UiThread
  public QuranReadAdapter$ViewHolderAyat_ViewBinding(QuranReadAdapter.ViewHolderAyat target,
      View source) {
    this.target = target;

    // Each field is looked up by id in the inflated row and cast. A missing view or a wrong type
    // throws an error that names the quoted field.
    target.txt_arabic = Utils.findRequiredViewAsType(source, R.id.txt_arabic, "field 'txt_arabic'", TextView.class);
    target.txt_translation = Utils.findRequiredViewAsType(source, R.id.txt_translation, "field 'txt_translation'", TextView.class);
    target.txt_ayat_number = Utils.findRequiredViewAsType(source, R.id.txt_ayat_number, "field 'txt_ayat_number'", TextView.class);
    target.item_quran_aya = Utils.findRequiredViewAsType(source, R.id.item_quran_aya, "field 'item_quran_aya'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuranReadAdapter.ViewHolderAyat target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_arabic = null;
    target.txt_translation = null;
    target.txt_ayat_number = null;
    target.item_quran_aya = null;
  }
}
