/*
 * Binds the single image view of QuranReadAdapter.ViewHolderBismiallah from its inflated row and
 * releases it on unbind. ButterKnife.bind in that holder's constructor finds this class by name.
 */
package com.bridetia.offlinefullaudioquran.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridetia.offlinefullaudioquran.R;

public class QuranReadAdapter$ViewHolderBismiallah_ViewBinding implements Unbinder {
  private QuranReadAdapter.ViewHolderBismiallah target;

  @UiThread
  public QuranReadAdapter$ViewHolderBismiallah_ViewBinding(QuranReadAdapter.ViewHolderBismiallah target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not an ImageView.
    target.item_bismiallah = Utils.findRequiredViewAsType(source, R.id.item_bismiallah, "field 'item_bismiallah'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuranReadAdapter.ViewHolderBismiallah target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_bismiallah = null;
  }
}
