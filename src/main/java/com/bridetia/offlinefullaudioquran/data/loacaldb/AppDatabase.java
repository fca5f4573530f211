package com.bridetia.offlinefullaudioquran.data.loacaldb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bridetia.offlinefullaudioquran.model.Ayat;
import com.bridetia.offlinefullaudioquran.model.LastReadAyat;

/**
 * Any change to these entities' columns needs a higher version and a migration. The builder adds
 * neither.
 */
@Database(entities = {Ayat.class,LastReadAyat.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase INSTANCE;

    // This is the file name on disk. Changing it opens a new, empty database and leaves the old
    // bookmarks unread.
    public static final String DATABASE_NAME = "com.bridetia.offlinefullaudioquran" + "quran_book_mark";

    // LOCK Object to lock a resource
    private static final Object LOCK = new Object();

    // Utils.copyFile backs up the main file alone, so no write-ahead log keeps bookmarks outside it.
    // A single shared instance for the process, built from the application context so it holds no
    // activity. The second null check under the lock keeps two racing threads from building two
    // instances.
    public static AppDatabase getInstance(Context context) {

        if (INSTANCE == null) {
            synchronized (LOCK) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .setJournalMode(JournalMode.TRUNCATE)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract BookMarkDao bookMarkDao();
    public abstract LastReadAyatDao lastReadAyatDao();
}
