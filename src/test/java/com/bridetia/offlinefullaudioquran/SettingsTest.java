/*
 * Opens the settings screen from the main activity's menu, as the app does, and checks that its
 * translation list and font seek bars change what the reader shows. setUp keeps both activities in
 * fields. After a setting changes, firstVerse opens surah 1 from main and returns a view from its
 * first row. Surah 1 has no header row, so that row is verse 1.
 */
package com.bridetia.offlinefullaudioquran;

import android.util.TypedValue;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridetia.offlinefullaudioquran.ui.activities.MainActivityEngroSoft;
import com.bridetia.offlinefullaudioquran.ui.activities.SettingsActivityEngroSoft;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.bridetia.offlinefullaudioquran.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private MainActivityEngroSoft main;
    private SettingsActivityEngroSoft settings;

    @Before
    public void setUp() throws Exception {
        resetDatabase();
        main = startMain().get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        settings = Robolectric.buildActivity(SettingsActivityEngroSoft.class,
                nextStarted(SettingsActivityEngroSoft.class)).setup().get();
    }

    /**
     * A row's radio button shows whether its translation is the chosen one.
     */
    private static boolean checked(RecyclerView list, int position) {
        return ((RadioButton) row(list, position).findViewById(R.id.rb_language_translation)).isChecked();
    }

    private TextView firstVerse(int id) {
        RecyclerView verses = openSurah(main, 1).get().findViewById(R.id.rv_quran);
        return row(verses, 0).findViewById(id);
    }

    @Test
    public void chosenTranslationIsTheOneTheReaderShows() throws Exception {
        RecyclerView translations = settings.findViewById(R.id.rv_translation);
        // After resetDatabase there are ten translations and the first is chosen.
        assertEquals(10, translations.getAdapter().getItemCount());
        assertEquals("English - Ahmed Raza Khan",
                ((TextView) row(translations, 0).findViewById(R.id.txt_translation_name)).getText().toString());
        assertTrue(checked(translations, 0));

        row(translations, 2).performClick();
        // The click can rebind rows while a layout pass is running, so the wait also requires
        // layout to finish before the buttons are read.
        waitUntil(() -> !translations.isComputingLayout() && checked(translations, 2));
        assertFalse(checked(translations, 0));
        assertFalse(checked(translations, 1));

        // The reader is opened after the change, so this checks that the choice of row 2 is read
        // when the reader starts.
        assertEquals("اللہ کے نام سے جو بڑا مہربان، نہایت رحم والا ہے۔",
                firstVerse(R.id.txt_translation).getText().toString());
    }

    @Test
    public void seekBarsStartAtTheSavedSizeAndSetTheReadersText() throws Exception {
        SeekBar arabic = settings.findViewById(R.id.sb_font_arabic);
        SeekBar translation = settings.findViewById(R.id.sb_font_translation);
        // The bars run from 0 to 10. At the far ends, Arabic progress 10 should give 32sp and
        // translation progress 0 should give 8sp, as asserted below.
        assertEquals(10, arabic.getMax());
        assertEquals(4, arabic.getProgress());
        assertEquals(5, translation.getProgress());

        arabic.setProgress(10);
        translation.setProgress(0);

        // getTextSize returns pixels, so the expected sp sizes are scaled by one sp in pixels for
        // this display.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, settings.getResources().getDisplayMetrics());
        assertEquals(32 * sp, firstVerse(R.id.txt_arabic).getTextSize(), 0.01);
        assertEquals(8 * sp, firstVerse(R.id.txt_translation).getTextSize(), 0.01);
    }
}
