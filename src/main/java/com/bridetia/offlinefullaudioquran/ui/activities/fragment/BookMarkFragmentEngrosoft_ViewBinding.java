/*
 * Connects BookMarkFragmentEngrosoft to its inflated layout. The constructor looks up the
 * RecyclerView by id and stores it in the fragment's field, and unbind clears that field.
 */
package com.bridetia.offlinefullaudioquran.ui.activities.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridetia.offlinefullaudioquran.R;

public class BookMarkFragmentEngrosoft_ViewBinding implements Unbinder {
  private BookMarkFragmentEngrosoft target;

  @UiThread
  public BookMarkFragmentEngrosoft_ViewBinding(BookMarkFragmentEngrosoft target, View source) {
    this.target = target;

    target.rv_bookmark_list = Utils.findRequiredViewAsType(source, R.id.rv_bookmark_list, "field 'rv_bookmark_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookMarkFragmentEngrosoft target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_bookmark_list = null;
  }
}
