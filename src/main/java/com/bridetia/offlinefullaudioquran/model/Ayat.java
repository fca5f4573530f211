package com.bridetia.offlinefullaudioquran.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class Ayat {

    private int id;
    private String arabicAyah = "";
    private String timeStemp;
    private int surahNumber;
    private String translation = "";
    /**
     * Starts at -1, and para index at 0; the constructor sets only the juz index, so para index
     * stays 0 unless set later.
     */
    private int juzzIndex = -1;
    private int paraIndex = 0;
    /**
     * Left at 0 by the constructor, which Room reads as unset and replaces with a generated key on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int bookMarkId;

    @Ignore
    private String surahName;

    public Ayat(int id, int juzzIndex, String arabicAyah, String translation, int surahNumber) {
        this.id = id;
        this.juzzIndex = juzzIndex;
        this.arabicAyah = arabicAyah;
        this.translation = translation;
        this.surahNumber = surahNumber;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Ayat))
            return false;

        Ayat tmp;
        tmp = (Ayat) obj;

        // Compares bookmark id, juz, para, Arabic text and translation only; id, surah number,
        // time stamp and surah name are ignored, and the two text fields must be non-null or this
        // throws.
        if (this.getBookMarkId() != tmp.getBookMarkId())
            return false;
        if (this.getJuzzIndex() != tmp.getJuzzIndex())
            return false;
        if (this.getParaIndex() != tmp.getParaIndex())
            return false;

        if (!this.getArabicAyah().equals(tmp.getArabicAyah()))
            return false;
        return this.getTranslation().equals(tmp.getTranslation());


    }

    public String getArabicAyah() {
        return arabicAyah;
    }

    public int getBookMarkId() {
        return bookMarkId;
    }

    public int getId() {
        return id;
    }

    public int getJuzzIndex() {
        return juzzIndex;
    }

    public int getParaIndex() {
        return paraIndex;
    }

    public String getSurahName() {
        return surahName;
    }

    public int getSurahNumber() {
        return surahNumber;
    }

    public String getTimeStemp() {
        return timeStemp;
    }

    public String getTranslation() {
        return translation;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, multiplying by 31 at each step; keep both
        // methods in step when adding a field.
        int result = getBookMarkId();
        result = 31 * result + getArabicAyah().hashCode();
        result = 31 * result + getTranslation().hashCode();
        result = 31 * result + getJuzzIndex();
        result = 31 * result + getParaIndex();
        return result;
    }

    public void setArabicAyah(String arabicAyah) {
        this.arabicAyah = arabicAyah;
    }

    public void setBookMarkId(int bookMarkId) {
        this.bookMarkId = bookMarkId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJuzzIndex(int juzzIndex) {
        this.juzzIndex = juzzIndex;
    }

    public void setParaIndex(int paraIndex) {
        this.paraIndex = paraIndex;
    }

    public void setSurahName(String surahName) {
        this.surahName = surahName;
    }

    public void setSurahNumber(int surahNumber) {
        this.surahNumber = surahNumber;
    }

    public void setTimeStemp(String timeStemp) {
        this.timeStemp = timeStemp;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
