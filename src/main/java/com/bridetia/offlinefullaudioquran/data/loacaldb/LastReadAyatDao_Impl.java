/*
 * Stores and reads LastReadAyat rows through the shared RoomDatabase. insert writes one row with
 * INSERT OR REPLACE, and getLastReadAyat reads one back by id. insert and deleteTable each run in
 * a transaction that rolls back unless setTransactionSuccessful is reached. deleteTable borrows a
 * shared prepared DELETE statement and hands it back in finally. getLastReadAyat builds its result
 * from a three-argument constructor, sets lastReadId afterward and returns null when no row
 * matches.
 */
package com.bridetia.offlinefullaudioquran.data.loacaldb;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridetia.offlinefullaudioquran.model.LastReadAyat;

public final class LastReadAyatDao_Impl implements LastReadAyatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastReadAyat> __insertionAdapterOfLastReadAyat;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public LastReadAyatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastReadAyat = new EntityInsertionAdapter<LastReadAyat>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a lastReadId of 0 into NULL, which for an INTEGER PRIMARY KEY column
        // lets SQLite assign a new rowid.
        return "INSERT OR REPLACE INTO `LastReadAyat` (`lastReadId`,`id`,`surahNumber`,`timeStemp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastReadAyat value) {
        stmt.bindLong(1, value.getLastReadId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getSurahNumber());
        if (value.getTimeStemp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeStemp());
        }
      }
    };
    // A single prepared DELETE shared across calls; deleteTable acquires it and must release it so
    // later calls can reuse it.
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LastReadAyat";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LastReadAyat lastReadAyat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLastReadAyat.insert(lastReadAyat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after endTransaction, so the statement is
    // returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; on an empty table it affects zero rows and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public LastReadAyat getLastReadAyat(final int id) {
    // LIKE with a bound integer acts as text equality, so id 7 matches only rows whose id reads as
    // 7; the first such row is returned.
    final String _sql = "SELECT * FROM LastReadAyat WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLastReadId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSurahNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "surahNumber");
      final int _cursorIndexOfTimeStemp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStemp");
      final LastReadAyat _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSurahNumber;
        _tmpSurahNumber = _cursor.getInt(_cursorIndexOfSurahNumber);
        final String _tmpTimeStemp;
        _tmpTimeStemp = _cursor.getString(_cursorIndexOfTimeStemp);
        // The constructor has no lastReadId argument, so the key is set separately after
        // construction.
        _result = new LastReadAyat(_tmpId,_tmpSurahNumber,_tmpTimeStemp);
        final int _tmpLastReadId;
        _tmpLastReadId = _cursor.getInt(_cursorIndexOfLastReadId);
        _result.setLastReadId(_tmpLastReadId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
