/*
 * Follows the recitation download for surah 112 from the reader: the confirm dialog, then
 * DownloadService queuing one DownloadManager request per verse, then the completion broadcasts.
 * It ends when the reader's download icon turns into play once every verse file is on disk. A
 * second test runs without the storage permission and checks that both the download and the play
 * actions ask for it instead.
 */
package com.bridetia.offlinefullaudioquran;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.bridetia.offlinefullaudioquran.service.DownloadService;
import com.bridetia.offlinefullaudioquran.ui.activities.MainActivityEngroSoft;
import com.bridetia.offlinefullaudioquran.ui.activities.QuranReadActivityEngroSoft;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import static com.bridetia.offlinefullaudioquran.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        resetDatabase();
    }

    private static int icon(QuranReadActivityEngroSoft reader) {
        return iconOf(reader.findViewById(R.id.img_download_play));
    }

    /**
     * The download manager saving verse files, then telling the app that one is done.
     */
    private void complete(int... verses) throws Exception {
        saveVerseFiles(112, verses);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Test
    public void downloadQueuesEachVerseAndTheReaderPlaysOnceAllAreThere() throws Exception {
        // The permission is granted up front, so the reader's download tap opens the confirm
        // dialog rather than a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QuranReadActivityEngroSoft reader = openSurah(startMain().get(), 112).get();
        assertEquals(R.mipmap.ic_download, icon(reader));

        tap(reader.findViewById(R.id.img_download_play));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        // The service is built from the intent the reader started, so it sees the same extras the
        // app sent; the second argument of startCommand is the start id.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);

        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // There is one request per verse, and surah 112 has four.
        assertEquals(4, downloads.getRequestCount());
        assertEquals("Al-Ikhlas Download Started", ShadowToast.getTextOfLatestToast());
        DownloadManager.Request first = downloads.getRequest(0);
        // The file name joins the surah and verse numbers, each padded to three digits: surah 112,
        // verse 1 gives 112001.
        assertEquals("http://www.everyayah.com/data/Alafasy_64kbps/112001.mp3", shadowOf(first).getUri().toString());
        File folder = new File(Environment.getExternalStorageDirectory(), "Quran/.com.bridetia.offlinefullaudioquran/Alafasy/112");
        assertTrue(folder.isDirectory());
        assertEquals(Uri.fromFile(new File(folder, "1.mp3")), shadowOf(first).getDestination());

        // A second start while the first download is under way queues nothing more.
        service.startCommand(0, 2);
        assertEquals("Already Downloading", ShadowToast.getTextOfLatestToast());
        assertEquals(4, downloads.getRequestCount());

        complete(1, 2, 3);
        // Three of the four files are there, so after the receiver runs the icon must still offer
        // the download, and no completion toast replaces the last one.
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.ic_download, icon(reader));
        assertEquals("Already Downloading", ShadowToast.getTextOfLatestToast());

        // The fourth file completes the surah; the test waits for the toast that reports it and
        // then expects the play icon.
        complete(4);
        waitUntil(() -> "Surah downloaded".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.ic_play, icon(reader));
    }

    @Test
    public void withoutStorageDownloadAndPlayAskForIt() throws Exception {
        MainActivityEngroSoft main = startMain().get();
        QuranReadActivityEngroSoft noAudio = openSurah(main, 112).get();
        Dialog before = ShadowDialog.getLatestDialog();
        tap(noAudio.findViewById(R.id.img_download_play));
        assertSame(before, ShadowDialog.getLatestDialog());
        // Without the permission, the tap shows no dialog and asks for the permission with request
        // code 11.
        assertEquals(11, shadowOf(noAudio).getLastRequestedPermission().requestCode);

        // The test writes the files itself, so a reader opened afterwards finds the surah complete
        // and shows play; play then asks for the permission as well.
        saveVerseFiles(112, 1, 2, 3, 4);
        QuranReadActivityEngroSoft reader = openSurah(main, 112).get();
        assertEquals(R.mipmap.ic_play, icon(reader));
        tap(reader.findViewById(R.id.img_download_play));
        assertEquals(11, shadowOf(reader).getLastRequestedPermission().requestCode);
    }
}
