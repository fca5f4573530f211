/*
 * Room entity recording the last verse read: its id, surah number and a time stamp string.
 */
package com.bridetia.offlinefullaudioquran.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class LastReadAyat {

   /**
    * Starts at 1, not 0, so Room stores each new object under key 1 instead of generating one,
    * unless the id is changed before insert.
    */
   @PrimaryKey(autoGenerate = true)
   @NonNull
    private int lastReadId=1;

    private int id;
    private int surahNumber;
    private String timeStemp;

    public LastReadAyat(int id, int surahNumber, String timeStemp) {
        this.id = id;
        this.surahNumber = surahNumber;
        this.timeStemp = timeStemp;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public int getLastReadId() {
        return lastReadId;
    }

    public int getSurahNumber() {
        return surahNumber;
    }

    public String getTimeStemp() {
        return timeStemp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastReadId(@NonNull int lastReadId) {
        this.lastReadId = lastReadId;
    }

    public void setSurahNumber(int surahNumber) {
        this.surahNumber = surahNumber;
    }

    public void setTimeStemp(String timeStemp) {
        this.timeStemp = timeStemp;
    }
}
