package com.bridetia.offlinefullaudioquran.ui.constant;

/**
 * Juz (para) tables. Entry j of juzAyahNumber and juzSurrahNumber is where juz j + 1 begins: the
 * 0-based verse index and the surah number, so juz 2 begins at index 141 of surah 2 (2:142).
 */
public class JuzConstant {
    public static final int[] juzAyahNumber = {
            0, 141, 252, 92, 23, 147, 81, 110, 87, 40, 92, 5, 52, 0, 0, 74, 0, 0, 20, 55,
            45, 30, 27, 31, 46, 0, 30, 0, 0, 0};
    public static final int[] juzSurrahNumber = {
            1, 2, 2, 3, 4, 4, 5, 6, 7, 8, 9, 11, 12, 15, 17, 18, 21, 23, 25, 27, 29, 33, 36,
            39, 41, 46, 51, 58, 67, 78};

    /**
     * The juz in which each surah begins, indexed by surah number minus one.
     */
    public static final String[] paraWithSurrahIndex = {
            "1", "1", "3", "4", "6", "7", "8", "9", "10", "11", "11", "12", "13", "13",
            "14", "14", "15", "15", "16", "16", "17", "17", "18", "18", "18", "19", "19",
            "20", "20", "21", "21", "21", "21", "22", "22", "22", "23", "23", "23", "24",
            "24", "25", "25", "25", "25", "26", "26", "26", "26", "26", "26", "27", "27",
            "27", "27", "27", "27", "28", "28", "28", "28", "28", "28", "28", "28", "28",
            "29", "29", "29", "29", "29", "29", "29", "29", "29", "29", "29", "30", "30",
            "30", "30", "30", "30", "30", "30", "30", "30", "30", "30", "30", "30", "30",
            "30", "30", "30", "30", "30", "30", "30", "30", "30", "30", "30", "30", "30",
            "30", "30", "30", "30", "30", "30", "30", "30", "30"};

    /**
     * The numbers 0 to 286 in Arabic-Indic digits, indexed by verse number.
     */
    public static final String[] arabicCounting = new String[287];

    static {
        for (int number = 0; number < arabicCounting.length; number++) {
            StringBuilder digits = new StringBuilder(String.valueOf(number));
            for (int i = 0; i < digits.length(); i++) {
                digits.setCharAt(i, (char) ('\u0660' + digits.charAt(i) - '0'));
            }
            arabicCounting[number] = digits.toString();
        }
    }
}
