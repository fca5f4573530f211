/*
 * Finds where verse audio lives in external storage, checks whether a surah is fully downloaded,
 * and turns content or file URIs into file-system paths. getParentDirectory creates a surah's
 * folder on demand, while getSurahAudioPath and isSurahAudiosExist only check for existing files.
 * getRealPathFromURI_API19 sorts a URI by document authority or scheme, and for provider-backed
 * cases it reads the _data column through getDataColumn.
 */
package com.bridetia.offlinefullaudioquran.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.bridetia.offlinefullaudioquran.ui.constant.Constant;

import io.reactivex.Observable;

import java.io.File;

/**
 * Verse audio lives at <external
 * storage>/Quran/.com.bridetia.offlinefullaudioquran/Alafasy/<surah>/<verse>.mp3, with verses
 * numbered from 1.
 */
public class FileUtils {
    public final static String QARI_ALAFASY = "Alafasy";
    public static final String MAIN_FOLDER = "Quran" + File.separator + ".com.bridetia.offlinefullaudioquran";

    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = { column };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first row is read, and no row or a null cursor gives null.
            // getColumnIndexOrThrow throws if the provider lacks _data, and the finally block
            // closes the cursor even then.
            if (cursor != null && cursor.moveToFirst()) {
                int cindex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(cindex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static File getParentDirectory(int surahNumber) {
        String path = MAIN_FOLDER + File.separator + QARI_ALAFASY + File.separator + surahNumber;

        File mediaStorage = new File(Environment.getExternalStorageDirectory(), path);
        // An existing folder is returned as is. Otherwise mkdirs tries to build the full chain,
        // then mkdir tries the last level alone, and the File is returned whether or not it now
        // exists.
        if (mediaStorage.exists()) {
            return mediaStorage;
        }

        if (!mediaStorage.mkdirs()) {
            mediaStorage.mkdir();
        }
        return mediaStorage;
    }

    public static File getRootPath() {
        return new File(Environment.getExternalStorageDirectory(), MAIN_FOLDER + File.separator + QARI_ALAFASY);
    }

    public static File getSurahAudioPath(int surahNUmber, int verseNUmber) {
        String path = MAIN_FOLDER + File.separator + QARI_ALAFASY + File.separator + surahNUmber + File.separator + verseNUmber + Constant.EXTENSION_MP3;
        File mediaStorage = new File(Environment.getExternalStorageDirectory(), path);
        // Returns null rather than a path when the file is absent; for example, surah 2, verse 5
        // gives .../Alafasy/2/5.mp3 only if that file exists.
        if (mediaStorage.exists()) {
            return mediaStorage;
        }
        return null;
    }

    public static boolean isSurahAudiosExist(final int surahNumber, final int surahMaxVerse) {
        // Checks verses 1 through surahMaxVerse and stops at the first missing file; a
        // surahMaxVerse of 0 or less checks nothing and returns true.
        for (int verse = 0; verse < surahMaxVerse; verse++) {
            final String verseFilePath = MAIN_FOLDER + File.separator + FileUtils.QARI_ALAFASY + File.separator + surahNumber + File.separator + (verse + 1) + Constant.EXTENSION_MP3;
            File verseFile = new File(Environment.getExternalStorageDirectory(), verseFilePath);
            if (!verseFile.exists()) {
                return false;
            }
        }
        return true;
    }

    @SuppressLint("NewApi")
    public static String getRealPathFromURI_API19(Context context, Uri uri) {
        // Below KitKat no path is resolved
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String wholeID = DocumentsContract.getDocumentId(uri);
                if (isExternalStorageDocument(uri)) {
                    String[] split = wholeID.split(":");
                    // Only the primary volume is resolved, to the external storage root plus the
                    // part after the colon; any other volume falls through to the final null.
                    if ("primary".equalsIgnoreCase(split[0])) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if (isDownloadsDocument(uri)) {
                    // The downloads document id is parsed as a number, so a non-numeric id throws
                    // NumberFormatException.
                    return getDataColumn(context, ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(wholeID)), null, null);
                } else if (isMediaDocument(uri)) {
                    // Media ids look like "audio:42" and are matched by _id in the MediaStore
                    // table for that kind; any other kind has no path and gives null.
                    String[] split = wholeID.split(":");
                    String column = "_id=?";
                    String[] selectionArgs = new String[]{split[1]};

                    String kind = split[0];
                    Uri contentUri = null;
                    if ("image".equals(kind)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(kind)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(kind)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    return contentUri == null ? null : getDataColumn(context, contentUri, column, selectionArgs);
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // A content URI that is not a document URI is queried directly for its _data
                // column.
                return getDataColumn(context, uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                // A file URI already carries the path.
                return uri.getPath();
            }
        }
        return null;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static Observable<Boolean> isSurahAudiosExistRx(final int surahNumber, final int surahMaxVerse) {
        // The existence check runs once per subscription, on whatever thread subscribes. It emits
        // a single boolean and then completes.
        return Observable.create(e -> {
            e.onNext(isSurahAudiosExist(surahNumber, surahMaxVerse));
            e.onComplete();
        });
    }
}
