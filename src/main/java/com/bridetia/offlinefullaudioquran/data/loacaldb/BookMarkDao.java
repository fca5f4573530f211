/*
 * Room DAO for the Ayat bookmark table: list every row with the highest bookMarkId first, insert
 * or replace, look up one row by surah and ayah number, and update a row by its primary key.
 */
package com.bridetia.offlinefullaudioquran.data.loacaldb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bridetia.offlinefullaudioquran.model.Ayat;

import java.util.List;

@Dao
public interface BookMarkDao {

    @Query("SELECT *FROM Ayat  ORDER BY bookMarkId  DESC")
    List<Ayat> getAllBookmarkedAyatRx();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Ayat ayat);

    /**
     * With integer arguments and no wildcards, LIKE compares the text forms, so it acts as an
     * exact match.
     */
    @Query("SELECT * FROM Ayat WHERE surahNumber LIKE :surahNumber AND id LIKE :id")
    Ayat getBookmarkedAyat(int surahNumber,int id);

    @Update
    void updateAyatTimeStemp(Ayat ayat);

}
