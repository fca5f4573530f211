/*
 * Exercises DataGernator, Utils.copyFile, FileUtils.getRealPathFromURI_API19 and
 * RxDataPreprationHelper directly on a fresh database for each test, without opening any screen.
 * Database work runs on Rx's io scheduler and each test blocks until the stream ends, so every
 * assertion sees the finished write or read.
 */
package com.bridetia.offlinefullaudioquran;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import com.bridetia.offlinefullaudioquran.data.DataGernator;
import com.bridetia.offlinefullaudioquran.helper.RxDataPreprationHelper;
import com.bridetia.offlinefullaudioquran.model.Ayat;
import com.bridetia.offlinefullaudioquran.model.LastReadAyat;
import com.bridetia.offlinefullaudioquran.utils.FileUtils;
import com.bridetia.offlinefullaudioquran.utils.Utils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.bridetia.offlinefullaudioquran.AppTestSupport.resetDatabase;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        resetDatabase();
    }

    @Test
    public void copyFileBacksTheBookmarkDatabaseUpToExternalStorage() {
        Ayat ayat = new Ayat(2, -1, "ٱللَّهُ ٱلصَّمَدُ", "God, the Self-Sufficient", 112);
        // blockingLast waits for the insert stream to finish, so the row is on disk before the
        // copy is made.
        DataGernator.insertOrUpdateAyat(app, ayat).subscribeOn(Schedulers.io()).blockingLast();

        Utils.copyFile(app);

        // The backup name is the package name followed straight by the database file name, with no
        // separator, at the top of external storage.
        File backup = new File(Environment.getExternalStorageDirectory(), "com.bridetia.offlinefullaudioquranquran_book_mark.db");
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(backup.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor rows = copy.rawQuery("SELECT id, surahNumber FROM Ayat", null)) {
            assertTrue(rows.moveToFirst());
            assertEquals(2, rows.getInt(0));
            assertEquals(112, rows.getInt(1));
            // Exactly the one inserted row must be in the copy, which also shows that the database
            // was empty before the test.
            assertEquals(1, rows.getCount());
        } finally {
            copy.close();
        }
    }

    /**
     * A content provider that knows one file by its "_data" column.
     */
    public static class FilesProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes its columns from the caller's projection and gets one value, so a
            // query asking for anything but a single column would fail in addRow; the uri and
            // selection are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/storage/emulated/0/Quran/1.mp3"});
            return cursor;
        }

        /**
         * The remaining operations are stubs; the tests only query.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void realPathIsFoundForFileContentAndExternalStorageUris() {
        // A file uri gives back its own path unchanged.
        assertEquals("/sdcard/Quran/1.mp3", FileUtils.getRealPathFromURI_API19(app, Uri.parse("file:///sdcard/Quran/1.mp3")));

        ProviderInfo files = new ProviderInfo();
        files.authority = "com.example.files";
        // Registering the provider under this authority lets the content resolver route the
        // content uri below to FilesProvider, which answers with its _data value.
        Robolectric.buildContentProvider(FilesProvider.class).create(files);
        assertEquals("/storage/emulated/0/Quran/1.mp3",
                FileUtils.getRealPathFromURI_API19(app, Uri.parse("content://com.example.files/audio/1")));

        ResolveInfo storage = new ResolveInfo();
        storage.providerInfo = new ProviderInfo();
        storage.providerInfo.authority = "com.android.externalstorage.documents";
        // DocumentsContract recognises a document uri only when its authority belongs to a
        // provider that answers PROVIDER_INTERFACE, so one is registered for the external storage
        // authority.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), storage);
        Uri document = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Music/a.mp3");
        // The document id "primary:Music/a.mp3" names the primary volume, so the path after the
        // colon is joined to the external storage directory.
        assertEquals(Environment.getExternalStorageDirectory() + "/Music/a.mp3", FileUtils.getRealPathFromURI_API19(app, document));
    }

    @Test
    public void lastReadIsSavedAndReadBackInTheDatabase() {
        // Freshly reset, the database holds no last read entry.
        assertTrue(DataGernator.getLastReadRx(app).subscribeOn(Schedulers.io()).toList().blockingGet().isEmpty());

        DataGernator.saveLastReadRx(app, new LastReadAyat(1, 112, "1")).subscribeOn(Schedulers.io()).blockingLast();

        List<LastReadAyat> read = DataGernator.getLastReadRx(app).subscribeOn(Schedulers.io()).toList().blockingGet();
        assertEquals(1, read.size());
        assertEquals(112, read.get(0).getSurahNumber());
    }

    @Test
    public void surahAyatsPairTheArabicWithTheDefaultTranslationAndMarkJuzStarts() {
        List<Ayat> ikhlas = RxDataPreprationHelper.getSurahAyats(app, 112).toList().blockingGet();
        assertEquals(4, ikhlas.size());
        // Ids are verse numbers counted from 1, so the fourth entry has id 4.
        assertEquals(4, ikhlas.get(3).getId());
        assertEquals("لَمْ يَلِدْ وَلَمْ يُولَدْ", ikhlas.get(2).getArabicAyah());
        assertEquals("He does not beget, nor was He begotten,", ikhlas.get(2).getTranslation());
        // juzzIndex is -1 on a verse where no juz begins and 0 on the first verse of the Quran,
        // where juz 1 begins.
        assertEquals(-1, ikhlas.get(0).getJuzzIndex());

        List<Ayat> fatihah = RxDataPreprationHelper.getSurahAyats(app, 1).toList().blockingGet();
        assertEquals(0, fatihah.get(0).getJuzzIndex());
        assertEquals(-1, fatihah.get(1).getJuzzIndex());
    }
}
