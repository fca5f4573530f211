package com.bridetia.offlinefullaudioquran.helper;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * Builds the reader's dialogs without buttons; the caller adds its own before showing them.
 */
public class AlertDialogsHelper {

    public static AlertDialog getTextDialog(Context context, int titleRes, int messageRes) {
        return new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .create();
    }

    /**
     * The given EditText is the dialog's view, with colorRes behind it.
     */
    public static AlertDialog getInsertTextDialog(Context context, EditText editText, int titleRes, int colorRes) {
        editText.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        return new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setView(editText)
                .create();
    }
}
