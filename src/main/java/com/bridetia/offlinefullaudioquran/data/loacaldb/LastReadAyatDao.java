/*
 * Declares Room access to the LastReadAyat table: a replace-on-conflict insert, a lookup by id and
 * removal of every row.
 */
package com.bridetia.offlinefullaudioquran.data.loacaldb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bridetia.offlinefullaudioquran.model.LastReadAyat;

@Dao
public interface LastReadAyatDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LastReadAyat lastReadAyat);

    @Query("SELECT * FROM LastReadAyat WHERE id LIKE :id")
    LastReadAyat getLastReadAyat(int id);

    @Query("DELETE FROM LastReadAyat")
    void deleteTable();
}
