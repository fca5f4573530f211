/*
 * Holds a book name and preference and extra key strings; the fields are public static but not
 * final, so any code can reassign them.
 */
package com.bridetia.offlinefullaudioquran.utils;

public class Constants {

    public static String BOOK_NAME = "Sahih Bukhari (Arabic)";
    public static String SECTION = "section";
    public static String CHAPTER = "chapter";
    public static String VOLUME = "volume";
    public static String KEY_FULL_SCREEN_PREF = "fullScreenPref";
    public static String KEY_TEXT_COLOR_PREF = "textColorPref";
    public static String KEY_FONT_SIZE_PREF = "fontSizePref";
}
