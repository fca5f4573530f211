/*
 * Small helpers for backing up the bookmark database, sharing or copying text, showing toasts and
 * building the list of verse download URLs. getUriToDownload builds each address from
 * EveryAyaConstant's base and the three-digit surah and verse numbers.
 */
package com.bridetia.offlinefullaudioquran.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.app.ShareCompat;

import com.bridetia.offlinefullaudioquran.ui.constant.EveryAyaConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class Utils {
    public static void copyFile(Context context) {

        try {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();

            if (sd.canWrite()) {
                // The database is copied byte for byte to the external storage root, overwriting
                // any earlier backup. If storage is not writable or the database is missing,
                // nothing happens, and any exception is only printed.
                String currentDBPath = context.getDatabasePath("com.bridetia.offlinefullaudioquranquran_book_mark").getAbsolutePath();
                File currentDB = new File(currentDBPath);
                File backupDB = new File(sd, "com.bridetia.offlinefullaudioquranquran_book_mark.db");
                if (currentDB.exists()) {
                    try (FileChannel src = new FileInputStream(currentDB).getChannel();
                         FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                        dst.transferFrom(src, 0, src.size());
                    }
                }
            }
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    public static void shareText(Context context, String txt) {
        // context must be an Activity because the builder casts it, and the share starts only when
        // some app can handle plain text.
        Intent shareIntent = ShareCompat.IntentBuilder.from((Activity) context)
                .setType("text/plain")
                .setText(txt)
                .getIntent();
        if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(shareIntent);
        }
    }

    public static void copyVerseToClipboard(Context context, String txt){
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("HolyQuran", txt);
        // If no clipboard service is returned, the copy is skipped.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

    public static void showToast(Context context, String message, int length) {
        Toast.makeText(context, message, length).show();
    }

    public static ArrayList<String> getUriToDownload(Context context, int surahNUmber, int maxVerse) {
        ArrayList<String> download = new ArrayList<>();
        for (int i = 0; i < maxVerse; i++) {
            // Verses run from 1 to maxVerse; surah 2 with maxVerse 3 yields base+002001.mp3,
            // base+002002.mp3 and base+002003.mp3.
            String verseUri = EveryAyaConstant.BASE_URL_ALAFASY_64KBPS+getThreeDigit(surahNUmber)+getThreeDigit(i+1)+".mp3";
            download.add(verseUri);
        }
        return download;
    }

    private static String getThreeDigit(int src){
        String digits = src + "";
        // Pads to three digits, so 7 becomes 007 and 45 becomes 045, while 114 or anything longer
        // stays as it is.
        if (digits.length() == 1){
            return "00"+digits;
        } else if (digits.length() == 2){
            return "0"+digits;
        } else {
            return digits;
        }
    }
}
