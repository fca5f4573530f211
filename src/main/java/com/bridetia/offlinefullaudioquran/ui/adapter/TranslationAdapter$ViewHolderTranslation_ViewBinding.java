/*
 * Binds the three views of a translation list row onto the holder's fields when constructed, and
 * clears them in unbind. The constructor looks each view up by id in the inflated row and fails if
 * one is absent or is not of the expected type.
 */
package com.bridetia.offlinefullaudioquran.ui.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridetia.offlinefullaudioquran.R;

public class TranslationAdapter$ViewHolderTranslation_ViewBinding implements Unbinder {
    private TranslationAdapter.ViewHolderTranslation target;

    @UiThread
    public TranslationAdapter$ViewHolderTranslation_ViewBinding(TranslationAdapter.ViewHolderTranslation target, View source) {
        this.target = target;

        target.item_translation = Utils.findRequiredViewAsType(source, R.id.item_translation, "field 'item_translation'", RelativeLayout.class);
        target.txt_translation_name = Utils.findRequiredViewAsType(source, R.id.txt_translation_name, "field 'txt_translation_name'", TextView.class);
        target.rb_language_translation = Utils.findRequiredViewAsType(source, R.id.rb_language_translation, "field 'rb_language_translation'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TranslationAdapter.ViewHolderTranslation target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a second unbind call hit the null check
        // and throw, instead of silently clearing the fields again.
        this.target = null;

        target.item_translation = null;
        target.txt_translation_name = null;
        target.rb_language_translation = null;
    }
}
