package com.bridetia.offlinefullaudioquran.model;

/**
 * The Bismiallah header row of a surah in the reader's list. QuranReadAdapter tells it apart from
 * the verses by its type; its row shows the image as the layout inflates it.
 */
public class Bismiallah {
    private int imageRes;

    public Bismiallah(int imageRes) {
        this.imageRes = imageRes;
    }
}
