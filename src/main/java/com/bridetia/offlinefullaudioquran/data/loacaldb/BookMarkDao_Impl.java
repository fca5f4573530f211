/*
 * Stores bookmarked Ayat rows in a Room-managed SQLite table and reads them back. insert writes
 * all eight columns with INSERT OR REPLACE. updateAyatTimeStemp rewrites every column of the row
 * found by bookMarkId. Each write runs in its own transaction on the shared RoomDatabase and
 * commits only if setTransactionSuccessful is reached. The two reads run raw SELECTs, look up
 * column indexes by name and build each Ayat from a five-argument constructor plus three setters.
 * They close the cursor and release the pooled query in finally.
 */
package com.bridetia.offlinefullaudioquran.data.loacaldb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bridetia.offlinefullaudioquran.model.Ayat;

import java.util.ArrayList;
import java.util.List;

public final class BookMarkDao_Impl implements BookMarkDao {
  /**
   * Shared database handle that owns the transactions and pooled queries used by every method
   * below.
   */
  private final RoomDatabase __db;

  /**
   * Reusable compiled insert statement for Ayat; insert() passes it one entity per call.
   */
  private final EntityInsertionAdapter<Ayat> __insertionAdapterOfAyat;

  /**
   * Reusable update statement keyed on bookMarkId, used only by updateAyatTimeStemp.
   */
  private final EntityDeletionOrUpdateAdapter<Ayat> __updateAdapterOfAyat;

  public BookMarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAyat = new EntityInsertionAdapter<Ayat>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a bookMarkId of 0 as NULL, which for an INTEGER PRIMARY KEY column
        // makes SQLite assign a new rowid; a non-zero value that clashes with an existing key or
        // unique column replaces that row under OR REPLACE.
        return "INSERT OR REPLACE INTO `Ayat` (`bookMarkId`,`id`,`arabicAyah`,`translation`,`juzzIndex`,`paraIndex`,`surahNumber`,`timeStemp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ayat value) {
        // Placeholder order must match the column list in createQuery, 1 bookMarkId through 8
        // timeStemp; null strings are bound explicitly as SQL NULL.
        stmt.bindLong(1, value.getBookMarkId());
        stmt.bindLong(2, value.getId());
        if (value.getArabicAyah() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArabicAyah());
        }
        if (value.getTranslation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTranslation());
        }
        stmt.bindLong(5, value.getJuzzIndex());
        stmt.bindLong(6, value.getParaIndex());
        stmt.bindLong(7, value.getSurahNumber());
        if (value.getTimeStemp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTimeStemp());
        }
      }
    };
    this.__updateAdapterOfAyat = new EntityDeletionOrUpdateAdapter<Ayat>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw; setTransactionSuccessful is then skipped
        // and the surrounding transaction rolls back.
        return "UPDATE OR ABORT `Ayat` SET `bookMarkId` = ?,`id` = ?,`arabicAyah` = ?,`translation` = ?,`juzzIndex` = ?,`paraIndex` = ?,`surahNumber` = ?,`timeStemp` = ? WHERE `bookMarkId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ayat value) {
        stmt.bindLong(1, value.getBookMarkId());
        stmt.bindLong(2, value.getId());
        if (value.getArabicAyah() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArabicAyah());
        }
        if (value.getTranslation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTranslation());
        }
        stmt.bindLong(5, value.getJuzzIndex());
        stmt.bindLong(6, value.getParaIndex());
        stmt.bindLong(7, value.getSurahNumber());
        if (value.getTimeStemp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTimeStemp());
        }
        // The ninth placeholder is the WHERE key; column 1 is set to this same value, so an update
        // never changes a row's bookMarkId.
        stmt.bindLong(9, value.getBookMarkId());
      }
    };
  }

  @Override
  public void insert(final Ayat bookMarkedAyat) {
    // Throws if called from inside a suspending Room transaction; the insert is wrapped in its own
    // transaction, so a failure leaves the table unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAyat.insert(bookMarkedAyat);
      // Only this call commits; if insert throws it is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites all eight columns of the row whose bookMarkId equals ayat's, not only timeStemp, so
   * the Ayat passed in must carry every field; a bookMarkId with no row updates nothing.
   */
  @Override
  public void updateAyatTimeStemp(final Ayat ayat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAyat.handle(ayat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Ayat> getAllBookmarkedAyatRx() {
    // Reads every bookmark in one pass, newest first by descending bookMarkId; the call blocks the
    // calling thread, and an empty table yields an empty list, never null.
    final String _sql = "SELECT *FROM Ayat  ORDER BY bookMarkId  DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened without copying and without a cancellation signal, and must be closed
    // in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws if the
      // table lacks a column.
      final int _cursorIndexOfBookMarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookMarkId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArabicAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "arabicAyah");
      final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
      final int _cursorIndexOfJuzzIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "juzzIndex");
      final int _cursorIndexOfParaIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "paraIndex");
      final int _cursorIndexOfSurahNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "surahNumber");
      final int _cursorIndexOfTimeStemp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStemp");
      // Sized to the row count so the list does not grow inside the loop.
      final List<Ayat> _result = new ArrayList<Ayat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Ayat _item;
        final int _tmpBookMarkId;
        _tmpBookMarkId = _cursor.getInt(_cursorIndexOfBookMarkId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpArabicAyah;
        _tmpArabicAyah = _cursor.getString(_cursorIndexOfArabicAyah);
        final String _tmpTranslation;
        _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
        final int _tmpSurahNumber;
        _tmpSurahNumber = _cursor.getInt(_cursorIndexOfSurahNumber);
        // The constructor takes id before bookMarkId, the reverse of the column order, and covers
        // only five fields; juzzIndex, paraIndex and timeStemp are filled by setters afterward.
        _item = new Ayat(_tmpId,_tmpBookMarkId,_tmpArabicAyah,_tmpTranslation,_tmpSurahNumber);
        final int _tmpJuzzIndex;
        _tmpJuzzIndex = _cursor.getInt(_cursorIndexOfJuzzIndex);
        _item.setJuzzIndex(_tmpJuzzIndex);
        final int _tmpParaIndex;
        _tmpParaIndex = _cursor.getInt(_cursorIndexOfParaIndex);
        _item.setParaIndex(_tmpParaIndex);
        final String _tmpTimeStemp;
        _tmpTimeStemp = _cursor.getString(_cursorIndexOfTimeStemp);
        _item.setTimeStemp(_tmpTimeStemp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's query pool even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Ayat getBookmarkedAyat(final int surahNumber, final int ayatNo) {
    // LIKE against a bound integer has no wildcard characters, so it acts as a text equality
    // match: surahNumber 2 and ayatNo 15 match only rows whose values read as 2 and 15.
    final String _sql = "SELECT * FROM Ayat WHERE surahNumber LIKE ? AND id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, surahNumber);
    _argIndex = 2;
    _statement.bindLong(_argIndex, ayatNo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookMarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookMarkId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArabicAyah = CursorUtil.getColumnIndexOrThrow(_cursor, "arabicAyah");
      final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
      final int _cursorIndexOfJuzzIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "juzzIndex");
      final int _cursorIndexOfParaIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "paraIndex");
      final int _cursorIndexOfSurahNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "surahNumber");
      final int _cursorIndexOfTimeStemp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStemp");
      final Ayat _result;
      // Only the first matching row is mapped and any others are ignored; with no match the method
      // returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        final int _tmpBookMarkId;
        _tmpBookMarkId = _cursor.getInt(_cursorIndexOfBookMarkId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpArabicAyah;
        _tmpArabicAyah = _cursor.getString(_cursorIndexOfArabicAyah);
        final String _tmpTranslation;
        _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
        final int _tmpSurahNumber;
        _tmpSurahNumber = _cursor.getInt(_cursorIndexOfSurahNumber);
        // Built the same way as in getAllBookmarkedAyatRx: id comes before bookMarkId, and three
        // fields are set afterward.
        _result = new Ayat(_tmpId,_tmpBookMarkId,_tmpArabicAyah,_tmpTranslation,_tmpSurahNumber);
        final int _tmpJuzzIndex;
        _tmpJuzzIndex = _cursor.getInt(_cursorIndexOfJuzzIndex);
        _result.setJuzzIndex(_tmpJuzzIndex);
        final int _tmpParaIndex;
        _tmpParaIndex = _cursor.getInt(_cursorIndexOfParaIndex);
        _result.setParaIndex(_tmpParaIndex);
        final String _tmpTimeStemp;
        _tmpTimeStemp = _cursor.getString(_cursorIndexOfTimeStemp);
        _result.setTimeStemp(_tmpTimeStemp);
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
