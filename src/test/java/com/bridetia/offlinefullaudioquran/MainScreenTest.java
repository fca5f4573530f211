/*
 * Drives the main activity under Robolectric and checks what a user sees there: the two pager
 * tabs, the fonts held in static fields of ApplicationSingleton, the storage permission request,
 * the surah list rows, the last-read row and the settings menu entry. setUp calls resetDatabase
 * before every test, so a last-read verse saved in one test does not carry into the next.
 * Navigation is checked through the intent the screen starts next. Only the last-read test drives
 * the reader itself, so that it can save a verse before main resumes.
 */
package com.bridetia.offlinefullaudioquran;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bridetia.offlinefullaudioquran.ui.activities.MainActivityEngroSoft;
import com.bridetia.offlinefullaudioquran.ui.activities.QuranReadActivityEngroSoft;
import com.bridetia.offlinefullaudioquran.ui.activities.SettingsActivityEngroSoft;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static com.bridetia.offlinefullaudioquran.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        resetDatabase();
    }

    /**
     * Finds a view by id under the given row or container and returns its text. A missing id or a
     * view that is not a TextView ends the test with an exception instead of an assertion message.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheTwoTabsLoadsFontsAndAsksForStorage() throws Exception {
        MainActivityEngroSoft main = startMain().get();

        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals("Surah", pager.getAdapter().getPageTitle(0));
        assertEquals("Bookmark", pager.getAdapter().getPageTitle(1));
        assertNotNull(ApplicationSingleton.tyMeQuran);
        assertNotNull(ApplicationSingleton.tyRobotoB);

        // On a first start without the permission, the activity is expected to ask once for write
        // storage with request code 11.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(11, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
    }

    @Test
    public void storageIsNotAskedForOnceGranted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the activity starts, so its check finds it and
        // getLastRequestedPermission stays null.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(startMain().get()).getLastRequestedPermission());
    }

    @Test
    public void surahListShowsEachSurahWithPlaceVersesAndJuz() throws Exception {
        MainActivityEngroSoft main = startMain().get();
        RecyclerView surahs = main.findViewById(R.id.rv_surah_list);

        View first = row(surahs, 0);
        assertEquals("1", text(first, R.id.txt_surah_number));
        assertEquals("Al-Fatihah", text(first, R.id.txt_surah_name_english));
        assertEquals("الفاتحة", text(first, R.id.txt_surah_name_arabic));
        assertEquals("Meccan | 7 verses | juz 1", text(first, R.id.txt_surah_info));

        // Positions are zero-based, so 113 is the 114th surah and 2 is the third. A row must be
        // scrolled into view and bound before it can be read, which is why waitUntil polls for its
        // view holder.
        surahs.scrollToPosition(113);
        waitUntil(() -> surahs.findViewHolderForAdapterPosition(113) != null);
        assertEquals("Meccan | 6 verses | juz 30", text(row(surahs, 113), R.id.txt_surah_info));
        surahs.scrollToPosition(2);
        waitUntil(() -> surahs.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Medinan | 200 verses | juz 3", text(row(surahs, 2), R.id.txt_surah_info));

        // The pager may drop a page's view and make it again; the surahs are still listed once.
        FragmentManager pages = main.getSupportFragmentManager();
        Fragment surahPage = pages.getFragments().get(0);
        // Detach and attach with commitNow destroy and rebuild the page's view at once, in the
        // same way the pager does when a page leaves and returns.
        pages.beginTransaction().detach(surahPage).commitNow();
        pages.beginTransaction().attach(surahPage).commitNow();
        // The count is already 114 from the first load, so without this pause waitUntil could pass
        // at once, before any reload has run. The exact check that follows would fail if a reload
        // appended the surahs a second time.
        Thread.sleep(300);
        waitUntil(() -> surahs.getAdapter().getItemCount() >= 114);
        assertEquals(114, surahs.getAdapter().getItemCount());
    }

    @Test
    public void lastReadRowReopensTheReaderAtTheVerse() throws Exception {
        ActivityController<MainActivityEngroSoft> main = startMain();
        // Surah 112 starts with a header row, so row 3 clicked below is verse 3, the verse the
        // last-read row must then show.
        ActivityController<QuranReadActivityEngroSoft> reader = openSurah(main.get(), 112);
        // Main is paused and stopped while the reader is in front, so the later restart, start and
        // resume match a return to main. The last-read row is expected to show the new verse at
        // that point.
        main.pause().stop();
        RecyclerView verses = reader.get().findViewById(R.id.rv_quran);
        row(verses, 3).performClick();
        reader.pause().stop().destroy();
        main.restart().start().resume();

        View lastRead = main.get().findViewById(R.id.item_last_read);
        assertEquals("Al-Ikhlas", text(lastRead, R.id.txt_surah_name_english));
        assertEquals("Meccan, Verse 3", text(lastRead, R.id.txt_surah_info));

        tap(lastRead);
        Intent intent = nextStarted(QuranReadActivityEngroSoft.class);
        // The default of -1 makes a missing extra fail rather than pass as 0.
        assertEquals(3, intent.getIntExtra("move_to_bookmark", -1));
    }

    @Test
    public void menuOpensTheSettings() throws Exception {
        MainActivityEngroSoft main = startMain().get();
        // clickMenuItem calls the activity's menu handler directly. The test passes only if the
        // next started activity is the settings screen.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        nextStarted(SettingsActivityEngroSoft.class);
    }
}
