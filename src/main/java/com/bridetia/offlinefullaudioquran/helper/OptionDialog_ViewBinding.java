/*
 * Connects OptionDialog's annotated fields and click method to real views. The constructor looks
 * up each id in the dialog's view tree and casts it into the matching TextView field. For the five
 * clickable rows it also keeps the view and attaches a debouncing listener that forwards to
 * OptionDialog.onClick. unbind undoes all of this once, clearing fields and listeners so the
 * dialog and its views can be released.
 */
package com.bridetia.offlinefullaudioquran.helper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridetia.offlinefullaudioquran.R;

public class OptionDialog_ViewBinding implements Unbinder {
  private OptionDialog target;

  private View view7f090100;

  private View view7f090129;

  private View view7f090080;

  private View view7f090050;

  private View view7f0900cb;

  @UiThread
  public OptionDialog_ViewBinding(OptionDialog target) {
    // Uses the window's decor view as the search root, so it must run after setContentView or the
    // lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionDialog_ViewBinding(final OptionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and this description, naming the field and
    // method, goes into the error message.
    view = Utils.findRequiredView(source, R.id.play_verse, "field 'play_verse' and method 'onClick'");
    target.play_verse = Utils.castView(view, R.id.play_verse, "field 'play_verse'", TextView.class);
    view7f090100 = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the current
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_verse, "field 'share_verse' and method 'onClick'");
    target.share_verse = Utils.castView(view, R.id.share_verse, "field 'share_verse'", TextView.class);
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_verse, "field 'copy_verse' and method 'onClick'");
    target.copy_verse = Utils.castView(view, R.id.copy_verse, "field 'copy_verse'", TextView.class);
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bookmark, "field 'add_bookmark' and method 'onClick'");
    target.add_bookmark = Utils.castView(view, R.id.add_bookmark, "field 'add_bookmark'", TextView.class);
    view7f090050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_as_last_read, "field 'mark_as_last_read' and method 'onClick'");
    target.mark_as_last_read = Utils.castView(view, R.id.mark_as_last_read, "field 'mark_as_last_read'", TextView.class);
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The info text gets no click listener, so it is only stored on the target and no view
    // reference is kept for unbinding.
    target.txt_info_verse = Utils.findRequiredViewAsType(source, R.id.txt_info_verse, "field 'txt_info_verse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionDialog target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.play_verse = null;
    target.share_verse = null;
    target.copy_verse = null;
    target.add_bookmark = null;
    target.mark_as_last_read = null;
    target.txt_info_verse = null;

    // Clearing the listeners drops the anonymous classes' references to target, and nulling the
    // fields drops the views themselves.
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f090050.setOnClickListener(null);
    view7f090050 = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
  }
}
