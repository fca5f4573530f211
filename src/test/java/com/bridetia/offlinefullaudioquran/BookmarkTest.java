/*
 * Checks from the user's side that bookmarks made in the reader show on the main screen's Bookmark
 * page, newest first, and that tapping one starts the reader with the bookmark's position. Each
 * test starts from an empty database and a main screen whose surah list has loaded.
 */
package com.bridetia.offlinefullaudioquran;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bridetia.offlinefullaudioquran.ui.activities.MainActivityEngroSoft;
import com.bridetia.offlinefullaudioquran.ui.activities.QuranReadActivityEngroSoft;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.bridetia.offlinefullaudioquran.AppTestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    private ActivityController<MainActivityEngroSoft> main;

    @Before
    public void setUp() throws Exception {
        resetDatabase();
        main = startMain();
    }

    /**
     * Bookmarks the verse in the reader, then goes back to the main screen.
     */
    private void bookmark(int surahNo, int row) throws Exception {
        ActivityController<QuranReadActivityEngroSoft> reader = openSurah(main.get(), surahNo);
        // The main screen is paused and stopped while the reader is in front, as when a user opens
        // it, and is restarted afterwards so that it runs its resume path again.
        main.pause().stop();
        // The toast count is taken before the option is chosen, so a higher count means the save
        // has shown its toast.
        int toasts = ShadowToast.shownToastCount();
        chooseOption(reader.get(), row, R.id.add_bookmark);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        reader.pause().stop().destroy();
        main.restart().start().resume();
    }

    private String bookmarkText(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.txt_bookmark)).getText().toString();
    }

    @Test
    public void bookmarksMadeInTheReaderAreListedNewestFirstAndOpenTheReader() throws Exception {
        ViewPager pager = main.get().findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        RecyclerView list = main.get().findViewById(R.id.rv_bookmark_list);
        assertEquals(0, list.getAdapter().getItemCount());

        bookmark(112, 2);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        // Row 2 of surah 112 is verse 2 here, while row 2 of surah 1 below is verse 3.
        assertEquals("QS. Al-Ikhlas , Verse 2", bookmarkText(list, 0));

        bookmark(1, 2);
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("QS. Al-Fatihah , Verse 3", bookmarkText(list, 0));
        assertEquals("QS. Al-Ikhlas , Verse 2", bookmarkText(list, 1));

        // Pausing and resuming again, then waiting, checks that a further resume still leaves
        // exactly two entries.
        main.pause().resume();
        Thread.sleep(200);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        row(list, 1).performClick();
        Intent intent = nextStarted(QuranReadActivityEngroSoft.class);
        // Row 1 is the surah 112 bookmark, made on row 2, and the extra carries 2.
        assertEquals(2, intent.getIntExtra("move_to_bookmark", -1));
    }
}
