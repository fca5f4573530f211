/*
 * Walks the Muwatta section, which has its own launcher entry: chapter list, then the sections of
 * a chapter, then a section's text. tapRow clicks a row, checks that the current screen finishes
 * itself, and builds the next activity from the intent it started, so each screen receives the
 * extras the one before sent. The second test clears the chapter screen's static fields and writes
 * the chapterIndex, sectionIndex and lastChapter preferences. It shows that the later screens can
 * rebuild their state from those preferences alone. The expected data is two chapters, with two
 * sections under Purity.
 */
package com.bridetia.offlinefullaudioquran;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetia.offlinefullaudioquran.tafseerIbnKathirEng.SahihBukhairMalay;
import com.bridetia.offlinefullaudioquran.tafseerIbnKathirEng.SectionsActivity;
import com.bridetia.offlinefullaudioquran.tafseerIbnKathirEng.TextActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.bridetia.offlinefullaudioquran.AppTestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MuwattaTest {

    /**
     * Builds each row's view from the adapter with a null convertView, so every item is read, not
     * only the rows laid out on screen. Each row view is assumed to be a TextView.
     */
    private static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return texts;
    }

    /**
     * Passing the row's own view and an id of 0 stands in for a user tap. The new activity is
     * built from the started intent, so it sees the extras that were sent.
     */
    private static <T extends Activity> T tapRow(Activity screen, int listId, int position, Class<T> next) {
        ListView list = screen.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        assertTrue(screen.isFinishing());
        return Robolectric.buildActivity(next, nextStarted(next)).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherEntryWalksChapterSectionAndText() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        boolean listed = false;
        // Because of the |= an entry matching once is enough, and a match needs both the class
        // name and the label "Muwatta Imam Malik".
        for (ResolveInfo entry : pm.queryIntentActivities(launcher, 0)) {
            listed |= entry.activityInfo.name.equals(SahihBukhairMalay.class.getName())
                    && "Muwatta Imam Malik".contentEquals(entry.loadLabel(pm));
        }
        assertTrue(listed);

        SahihBukhairMalay chapters = Robolectric.buildActivity(SahihBukhairMalay.class).setup().get();
        assertEquals(Arrays.asList("Times of Prayer", "Purity"), rows(chapters.findViewById(R.id.listView1)));

        // Position 1 is the second chapter, Purity, by the order asserted just above.
        SectionsActivity sections = tapRow(chapters, R.id.listView1, 1, SectionsActivity.class);
        assertEquals("Purity", text(sections, R.id.textTitle));
        assertEquals(Arrays.asList("1 Making wudu", "2 Wiping over leather socks"),
                rows(sections.findViewById(R.id.listViewSections)));
        // From Purity, the second chapter, imageNext shows Times of Prayer and imagePrev brings
        // Purity back.
        sections.findViewById(R.id.imageNext).performClick();
        assertEquals("Times of Prayer", text(sections, R.id.textTitle));
        sections.findViewById(R.id.imagePrev).performClick();
        assertEquals("Purity", text(sections, R.id.textTitle));

        TextActivity textScreen = tapRow(sections, R.id.listViewSections, 1, TextActivity.class);
        // The section text is filled in after the screen is set up, so the test waits for its
        // content before checking how it starts.
        waitUntil(() -> text(textScreen, R.id.textBook).contains("wiping over leather socks"));
        assertTrue(text(textScreen, R.id.textBook).startsWith("Sample section"));
        assertEquals("2 Wiping over leather socks", text(textScreen, R.id.textTitle));

        // In the text screen too, next goes from section 2 to section 1 and prev returns, each
        // only after the text loads.
        textScreen.findViewById(R.id.imageNext).performClick();
        waitUntil(() -> text(textScreen, R.id.textTitle).equals("1 Making wudu"));
        textScreen.findViewById(R.id.imagePrev).performClick();
        waitUntil(() -> text(textScreen, R.id.textTitle).equals("2 Wiping over leather socks"));
    }

    @Test
    public void sectionsAndTextReopenAfterTheProcessRestarts() throws Exception {
        // A new process has none of the chapter screen's static fields, only the saved preferences.
        SahihBukhairMalay.listChapters = null;
        SahihBukhairMalay.chapter = null;
        // commit writes at once rather than later as apply would, so the values are stored before
        // SectionsActivity is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("chapterIndex", 1).putInt("sectionIndex", 0).putString("lastChapter", "2 Purity").commit();

        // No intent is passed, so the title Purity can come only from chapterIndex 1 in the
        // preferences.
        SectionsActivity sections = Robolectric.buildActivity(SectionsActivity.class).setup().get();
        assertEquals("Purity", text(sections, R.id.textTitle));

        // chapter is cleared again so the text screen cannot reuse any value the sections screen
        // left in it; sectionIndex 0 should then give "1 Making wudu".
        SahihBukhairMalay.chapter = null;
        TextActivity textScreen = Robolectric.buildActivity(TextActivity.class).setup().get();
        waitUntil(() -> text(textScreen, R.id.textTitle).equals("1 Making wudu"));
    }
}
