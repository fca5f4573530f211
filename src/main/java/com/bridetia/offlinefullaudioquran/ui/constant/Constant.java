/*
 * Holds shared intent extra keys, request codes, asset font file names and font size tables.
 */
package com.bridetia.offlinefullaudioquran.ui.constant;

import android.Manifest;

public class Constant {
    public final static String PARM_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Equal to RC_QURAN_READ_BOOKMARK, and RC_QURAN_READ equals RC_SETTINGS_WRITE_STORAGE, so a
     * result with code 11 or 10 matches either name of its pair.
     */
    public final static int RC_WRITE_STORAGE = 11;
    public final static int RC_QURAN_READ = 10;
    public final static String tyMeQuranN = "me_quran.ttf";
    public final static String EXTRA_SURAH_NUMBER = "surah_number";
    public final static String EXTRA_SURAH_URI = "download_surah_uri";

    public final static String ACTION_DOWNLOAD_COMPLETE = "verse_download_completed";

    public final static String tyRobotoLight = "Roboto_Light.ttf";
    public final static String tyRobotoRegular = "Roboto_Regular.ttf";
    public final static String tyRobotoBold = "Roboto_Bold.ttf";
    public final static String EXTRA_SURAH_NAME = "surah_name";
    public final static String EXTRA_SURAH_VERSES = "surah_verses";
    public final static String EXTRA_SURAH_INFO = "surah_info";
    public final static String EXTRA_MOVE_TO_AYAT = "move_to_bookmark";

    public final static int RC_QURAN_READ_BOOKMARK = 11;
    public final static int RC_QURAN_BOOKMARK  = 12;
    public final static int RC_SETTINGS_WRITE_STORAGE  = 10;

    public final static String EXTENSION_MP3 = ".mp3";
    /**
     * The two size tables below have 11 entries each, covering indices 0 through this value. Index
     * 3 gives Arabic 18 and translation 14, and each translation size is 4 below the Arabic size
     * at the same index.
     */
    public final static int MAX_STEPS_SEEK_BAR = 10;
    public static final int[] FONT_SIZE_ARABIC = {12, 14, 16, 18, 20, 22, 24,
            26, 28, 30, 32};
    public static final int[] FONT_SIZE_TRASLATION = {8, 10, 12, 14, 16, 18, 20,
            22, 24, 26, 28};
}
