/*
 * Key names for SharedPreferences, each made by appending a suffix straight onto the application
 * id with no separator.
 */
package com.bridetia.offlinefullaudioquran.data.localPrefernce;

public interface IPrefConst {

    public static final String APPLICATION_ID = "com.bridetia.offlinefullaudioquran";

    /**
     * Stored values are found by these exact strings, so changing any suffix, even its spelling,
     * leaves values saved earlier unreadable under the new key.
     */
    public static final String KEY_AYAT_ID = APPLICATION_ID + "ayat_id";
    public static final String KEY_SURAH_NUMBER = APPLICATION_ID + "surah_number";
    public static final String KEY_FONT_SIZE_ARABIC = APPLICATION_ID + "font_size_arabic";
    public static final String KEY_FONT_SIZE_TRANSLATION = APPLICATION_ID + "font_size_translation";
    public static final String KEY_TRANSLATION_LANGUAGE = APPLICATION_ID + "traslation_language";
    public static final String KEY_PATH = APPLICATION_ID + "local_path";
    public static final String KEY_AUTHOR = APPLICATION_ID + "author";
}
