/*
 * Connects the four views of a bookmark row to the fields of BookmarkAdapter.ViewHolderAyat, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * its name and runs its constructor.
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

public class BookmarkAdapter$ViewHolderAyat_ViewBinding implements Unbinder {
  private BookmarkAdapter.ViewHolderAyat target;

  @UiThread
  public BookmarkAdapter$ViewHolderAyat_ViewBinding(BookmarkAdapter.ViewHolderAyat target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the result. If a view is absent or of another
    // type it throws, and the quoted field name appears in that error.
    target.item_bookmark = Utils.findRequiredViewAsType(source, R.id.item_bookmark, "field 'item_bookmark'", RelativeLayout.class);
    target.txt_bookmark_number = Utils.findRequiredViewAsType(source, R.id.txt_bookmark_number, "field 'txt_bookmark_number'", TextView.class);
    target.txt_time_stemp = Utils.findRequiredViewAsType(source, R.id.txt_time_stemp, "field 'txt_time_stemp'", TextView.class);
    target.txt_bookmark = Utils.findRequiredViewAsType(source, R.id.txt_bookmark, "field 'txt_bookmark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarkAdapter.ViewHolderAyat target = this.target;
    // A second unbind call fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_bookmark = null;
    target.txt_bookmark_number = null;
    target.txt_time_stemp = null;
    target.txt_bookmark = null;
  }
}
