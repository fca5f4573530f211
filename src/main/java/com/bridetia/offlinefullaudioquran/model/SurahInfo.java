/*
 * Serializable holder for one surah's number, verse count, English and Arabic names and place of
 * revelation, plus a para index kept as text.
 */
package com.bridetia.offlinefullaudioquran.model;

import java.io.Serializable;

public class SurahInfo implements Serializable {


    private String arabicSurahName;
    private String engSurahName;
    private String placeOfRevelation;
    private int surahNo;
    private int totalVerses;
    /**
     * Stored as a String, not a number, and left empty until setParaIndex is called, since the
     * constructor does not take it.
     */
    private String paraIndex = "";

    /**
     * Takes number and verse count first, then the English name before the Arabic one, an order
     * unlike the field declarations; swapping the two name arguments still compiles.
     */
    public SurahInfo( int surahNo, int totalVerses, String engSurahName, String arabicSurahName, String placeOfRevelation) {
        this.surahNo = surahNo;
        this.totalVerses = totalVerses;
        this.engSurahName = engSurahName;
        this.arabicSurahName = arabicSurahName;
        this.placeOfRevelation = placeOfRevelation;
    }

    public String getArabicSurahName() {
        return arabicSurahName;
    }

    public String getEngSurahName() {
        return engSurahName;
    }

    public String getParaIndex() {
        return paraIndex;
    }

    public String getPlaceOfRevelation() {
        return placeOfRevelation;
    }

    public int getSurahNo() {
        return surahNo;
    }

    public int getTotalVerses() {
        return totalVerses;
    }

    public void setArabicSurahName(String arabicSurahName) {
        this.arabicSurahName = arabicSurahName;
    }

    public void setEngSurahName(String engSurahName) {
        this.engSurahName = engSurahName;
    }

    public void setParaIndex(String paraIndex) {
        this.paraIndex = paraIndex;
    }

    public void setPlaceOfRevelation(String placeOfRevelation) {
        this.placeOfRevelation = placeOfRevelation;
    }

    public void setSurahNo(int surahNo) {
        this.surahNo = surahNo;
    }

    public void setTotalVerses(int totalVerses) {
        this.totalVerses = totalVerses;
    }
}
