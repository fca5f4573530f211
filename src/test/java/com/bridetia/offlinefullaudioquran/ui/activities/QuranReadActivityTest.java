/*
 * Exercises the verse reader opened from the main screen: the rows of a surah, the last-read verse
 * saved through DataGernator, the per-verse options (copy, mark as last read, bookmark, share) and
 * the jump dialog. One rule runs through every test: surah 1 has no header row, so row n is verse
 * n+1, while surah 112 starts with a Bismillah row, so row n is verse n. The tall screen qualifier
 * leaves room for the rows of these short surahs. setUp resets the database so last-read and
 * bookmark state does not carry between tests.
 */
package com.bridetia.offlinefullaudioquran.ui.activities;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bridetia.offlinefullaudioquran.R;
import com.bridetia.offlinefullaudioquran.data.DataGernator;
import com.bridetia.offlinefullaudioquran.model.Ayat;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.bridetia.offlinefullaudioquran.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class QuranReadActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        resetDatabase();
    }

    /**
     * Each call starts a new main activity and opens the given surah from it.
     */
    private QuranReadActivityEngroSoft open(int surahNo) throws Exception {
        return openSurah(startMain().get(), surahNo).get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void surahOneHasNoHeaderRowAndSavesVerseOneAsLastRead() throws Exception {
        QuranReadActivityEngroSoft reader = open(1);
        RecyclerView verses = reader.findViewById(R.id.rv_quran);

        assertEquals("Al-Fatihah", ((TextView) reader.findViewById(R.id.txt_title)).getText().toString());
        // Seven rows for seven verses, with no header row before them.
        assertEquals(7, verses.getAdapter().getItemCount());
        View first = row(verses, 0);
        assertTrue(text(first, R.id.txt_arabic).startsWith("بِسْمِ ٱللَّهِ"));
        assertTrue(text(first, R.id.txt_arabic).endsWith("\uFD3F١\uFD3E"));
        assertEquals("In the name of God, the Most Gracious, the Most Merciful.", text(first, R.id.txt_translation));
        // Only opening the surah, with no tap, stores verse 1 of surah 1 as last read.
        assertEquals(1, DataGernator.getLastRead(app).getId());
        assertEquals(1, DataGernator.getLastRead(app).getSurahNumber());
    }

    @Test
    public void otherSurahsStartWithTheBismiallahRow() throws Exception {
        RecyclerView verses = open(112).findViewById(R.id.rv_quran);

        // Four verses plus the Bismillah row give five rows.
        assertEquals(5, verses.getAdapter().getItemCount());
        assertNotNull(row(verses, 0).findViewById(R.id.item_bismiallah));
        assertEquals("قُلْ هُوَ ٱللَّهُ أَحَدٌ     \uFD3F١\uFD3E", text(row(verses, 1), R.id.txt_arabic));
        assertEquals("and there is none equal to Him.", text(row(verses, 4), R.id.txt_translation));
    }

    @Test
    public void tappingAVerseMarksItAsLastReadAndHighlightsIt() throws Exception {
        QuranReadActivityEngroSoft reader = open(112);
        RecyclerView verses = reader.findViewById(R.id.rv_quran);

        // Row 2 of surah 112 is verse 2, so the last-read id becomes 2.
        row(verses, 2).performClick();
        // The tap makes rows rebind, so backgrounds are read only once layout is done.
        waitUntil(() -> !verses.isComputingLayout());

        assertEquals(2, DataGernator.getLastRead(app).getId());
        assertEquals(112, DataGernator.getLastRead(app).getSurahNumber());
        int golden = app.getColor(R.color.colorGoldenTranparent);
        // The casts assume row backgrounds are ColorDrawables. Only the tapped row should carry
        // the golden color.
        assertEquals(golden, ((ColorDrawable) row(verses, 2).getBackground()).getColor());
        assertNotEquals(golden, ((ColorDrawable) row(verses, 1).getBackground()).getColor());
    }

    @Test
    public void copyPutsTheBismillahVerseAndReferenceOnTheClipboard() throws Exception {
        QuranReadActivityEngroSoft reader = open(112);
        // Row 2 of surah 112 is verse 2. The copied text is the Bismillah, a spaced line, the
        // verse, its translation and the reference "( Al-Ikhlas :Verse 2 )".
        chooseOption(reader, 2, R.id.copy_verse);

        assertEquals("Verse copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("بِسْمِ ٱللَّهِ ٱلرَّحْمَٰنِ ٱلرَّحِيمِ\n \nٱللَّهُ ٱلصَّمَدُ\n"
                        + "God, the Self-Sufficient, on whom all depend.\n( Al-Ikhlas :Verse 2 )",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Verse copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void referencesCountVersesFromTheFirstRowWhereThereIsNoHeader() throws Exception {
        QuranReadActivityEngroSoft reader = open(1);
        // Row 4 of surah 1 is verse 5, both in the toast and in the stored last-read id.
        chooseOption(reader, 4, R.id.mark_as_last_read);

        assertEquals("Marked as last read ( Al-Fatihah :Verse 5 )", ShadowToast.getTextOfLatestToast());
        assertEquals(5, DataGernator.getLastRead(app).getId());
        // Choosing an option also closes the options dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bookmarkSavesTheVerseInTheDatabaseOnce() throws Exception {
        QuranReadActivityEngroSoft reader = open(112);
        // Row 3 is verse 3. The second choice of the same verse shows a second toast, whose text
        // is not checked, and adds no second entry.
        chooseOption(reader, 3, R.id.add_bookmark);
        waitUntil(() -> "Bookmarked : ( Al-Ikhlas :Verse 3 )".equals(ShadowToast.getTextOfLatestToast()));
        chooseOption(reader, 3, R.id.add_bookmark);
        waitUntil(() -> ShadowToast.shownToastCount() == 2);

        // The query runs on the io scheduler and blockingGet waits for its result, so the list is
        // complete before the size check.
        List<Ayat> saved = DataGernator.getAllBookmark(app).subscribeOn(Schedulers.io()).toList().blockingGet();
        assertEquals(1, saved.size());
        assertEquals(112, saved.get(0).getSurahNumber());
        assertEquals(3, saved.get(0).getId());
    }

    @Test
    public void shareSendsTheVerseText() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        ComponentName sharer = new ComponentName("com.example.share", "com.example.share.Share");
        // The package manager gets an activity that answers a plain-text ACTION_SEND, so the
        // reader's share intent has somewhere to resolve.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sharer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sharer, filter);
        QuranReadActivityEngroSoft reader = open(112);

        // Row 1 of surah 112 is verse 1, hence the reference at the end of the shared text.
        chooseOption(reader, 1, R.id.share_verse);

        Intent shared = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("( Al-Ikhlas :Verse 1 )"));
    }

    private AlertDialog jump(QuranReadActivityEngroSoft reader, String input) {
        reader.findViewById(R.id.img_jump).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(input);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work the dialog's button posted, such as the scroll or the
        // toast, before the caller checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void jumpScrollsToAValidVerseAndRefusesOthers() throws Exception {
        QuranReadActivityEngroSoft reader = open(112);
        jump(reader, "3");
        // In surah 112 verse 3 sits at adapter position 3, behind the header row.
        assertEquals(3, reader.quranAdapter.getSelectedAyatPosition());

        // An empty value, 0 and 5 all fall outside 1 to 4 for surah 112. Each gets the same toast
        // and leaves the earlier selection at 3.
        for (String input : new String[]{"", "0", "5"}) {
            ShadowToast.reset();
            jump(reader, input);
            assertEquals("Please enter a verse number from 1 to 4", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(3, reader.quranAdapter.getSelectedAyatPosition());

        QuranReadActivityEngroSoft fatihah = open(1);
        jump(fatihah, "7");
        // In surah 1, with no header, verse 7 is position 6.
        assertEquals(6, fatihah.quranAdapter.getSelectedAyatPosition());
    }
}
