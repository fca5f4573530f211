/*
 * Reads and writes the reader's settings (Arabic and translation font sizes, last-read position,
 * chosen translation) in one private SharedPreferences file named by SHARPREFS. Public getters and
 * setters map each setting to its key from IPrefConst and delegate to private typed helpers, each
 * of which reopens the file from the Context passed in. Setters commit with apply, so a new value
 * is visible in memory at once and reaches disk in the background. Getters fall back to fixed
 * defaults when a key was never written.
 */
package com.bridetia.offlinefullaudioquran.data.localPrefernce;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridetia.offlinefullaudioquran.model.LastReadAyat;
import com.bridetia.offlinefullaudioquran.model.Translation;

import java.util.HashSet;
import java.util.Set;

public class LocalPrefManger implements IPrefConst {

    public static final String TAG = "LocalPrefManger";

    /**
     * Every helper opens this same file name, so all settings share one store; changing it makes
     * every getter start again from its default.
     */
    public static final String SHARPREFS = APPLICATION_ID + "HolyQuran";

    //save a string set in SharedPreferences
    private static void saveArrayListString(Context context, String Key, HashSet list) {
        SharedPreferences PrefSP = context.getSharedPreferences(SHARPREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor PrefEdit = PrefSP.edit();
        PrefEdit.putStringSet(Key, list);
        PrefEdit.apply();
    }

    private static void saveBoolean(Context context, String Key, boolean value) {
        SharedPreferences PrefSP = context.getSharedPreferences(SHARPREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor PrefEdit = PrefSP.edit();
        PrefEdit.putBoolean(Key, value);
        PrefEdit.apply();
    }

    /**
     * Each save helper opens a fresh editor for a single key and applies it, so saving several
     * keys means several separate apply calls.
     */
    private static void saveInt(Context context, String Key, int value) {
        SharedPreferences PrefSP = context.getSharedPreferences(SHARPREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor PrefEdit = PrefSP.edit();
        PrefEdit.putInt(Key, value);
        PrefEdit.apply();
    }

    private static void saveLong(Context context, String Key, long value) {
        SharedPreferences PrefSP = context.getSharedPreferences(SHARPREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor PrefEdit = PrefSP.edit();
        PrefEdit.putLong(Key, value);
        PrefEdit.apply();
    }

    private static void saveString(Context context, String Key, String value) {
        SharedPreferences PrefSP = context.getSharedPreferences(SHARPREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor PrefEdit = PrefSP.edit();
        PrefEdit.putString(Key, value);
        PrefEdit.apply();
    }

    /**
     * When the key is absent, the given default set itself is returned, not a copy of it.
     */
    private static Set getArrayListString(Context context, String Key, HashSet defaultValue) {
        SharedPreferences PrefSP = context.getSharedPreferences(SHARPREFS, Context.MODE_PRIVATE);
        return PrefSP.getStringSet(Key, defaultValue);
    }

    private static boolean getBoolean(Context context, String KeyValue, boolean defaultValue) {
        SharedPreferences PrefSP = context.getSharedPreferences(SHARPREFS, Context.MODE_PRIVATE);
        return PrefSP.getBoolean(KeyValue, defaultValue);
    }

    private static int getInt(Context context, String KeyValue, int defaultValue) {
        SharedPreferences PrefSP = context.getSharedPreferences(SHARPREFS, Context.MODE_PRIVATE);
        return PrefSP.getInt(KeyValue, defaultValue);
    }

    private static long getLong(Context context, String KeyValue, long defaultValue) {
        SharedPreferences PrefSP = context.getSharedPreferences(SHARPREFS, Context.MODE_PRIVATE);
        return PrefSP.getLong(KeyValue, defaultValue);
    }

    private static String getString(Context context, String KeyValue, String defaultValue) {
        SharedPreferences PrefSP = context.getSharedPreferences(SHARPREFS, Context.MODE_PRIVATE);
        return PrefSP.getString(KeyValue, defaultValue);
    }

    // get and set font size arabic.

    public static int getFontSizeArabic(Context context) {
        // Returns 20 until setFontSizeArabic stores a value; the translation size defaults to 18
        // in the same way.
        return getInt(context, KEY_FONT_SIZE_ARABIC, 20);
    }

    public static void setFontSizeArabic(Context context, int value) {
        saveInt(context, KEY_FONT_SIZE_ARABIC, value);
    }

    // get and set font size translation

    public static int getFontSizeTranslation(Context context) {
        return getInt(context, KEY_FONT_SIZE_TRANSLATION, 18);
    }

    public static void setFontSizeTranslation(Context context, int value) {
        saveInt(context, KEY_FONT_SIZE_TRANSLATION, value);
    }

    // get and set last read ayat

    public static LastReadAyat getLastRead(Context context) {

        // With no saved position both ids default to 1, so a new install resumes at ayat 1 of
        // surah 1; the third constructor argument is left null.
        LastReadAyat lastReadAyat = new LastReadAyat(getInt(context, KEY_AYAT_ID, 1),
                getInt(context, KEY_SURAH_NUMBER, 1), null);

        return lastReadAyat;
    }

    public static void setLastRead(Context context, LastReadAyat lastReadAyat) {
        // The id and surah number are written by two separate saveInt calls, and getLastRead reads
        // them back under the same two keys.
        saveInt(context, KEY_AYAT_ID, lastReadAyat.getId());
        saveInt(context, KEY_SURAH_NUMBER, lastReadAyat.getSurahNumber());
    }

    // get and set translation

    public static Translation getTranslation(Context context) {

        // Each of the three fields falls back on its own to the matching field of the default
        // translation, so a store holding only some keys yields a mix of saved and default values.
        Translation defaultTranslation = Translation.getDefaultTranslation();

        return new Translation(getInt(context, KEY_PATH,
                defaultTranslation.getPath()),
                getString(context, KEY_TRANSLATION_LANGUAGE,
                        defaultTranslation.getLanguage()),
                getString(context, KEY_AUTHOR,
                        defaultTranslation.getAuthor()));
    }

    public static void setTranslation(Context context, Translation translation) {
        // The path is stored as an int under KEY_PATH, and language and author as strings,
        // matching the typed reads in getTranslation.
        saveInt(context, KEY_PATH, translation.getPath());
        saveString(context, KEY_TRANSLATION_LANGUAGE, translation.getLanguage());
        saveString(context, KEY_AUTHOR, translation.getAuthor());
    }

}
