/*
 * Checks recitation in the reader against Robolectric's ShadowMediaPlayer. setUp grants storage,
 * makes every source one second long, keeps the shadow of the newest player in player, and saves
 * audio files for every verse of surahs 1 and 112. listen moves the main looper's clock forward,
 * so completions fire in order. For surah 112 the bundled opening recitation plays first, then
 * verses 1 to 4, then verse 1 again. assertPlaying checks that the activity's currentVerse, its
 * mediaPlayer, the FileUtils path of the source and the highlighted row all agree.
 */
package com.bridetia.offlinefullaudioquran.ui.activities;

import android.Manifest;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.bridetia.offlinefullaudioquran.R;
import com.bridetia.offlinefullaudioquran.utils.FileUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static com.bridetia.offlinefullaudioquran.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RecitationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowMediaPlayer player;
    private QuranReadActivityEngroSoft reader;

    @Before
    public void setUp() throws Exception {
        resetDatabase();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each file lasts one second; the last player made is the one that plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
        saveVerseFiles(1, 1, 2, 3, 4, 5, 6, 7);
        saveVerseFiles(112, 1, 2, 3, 4);
    }

    private void assertPlaying(int verse) {
        assertEquals(verse, reader.currentVerse);
        assertTrue(reader.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(FileUtils.getSurahAudioPath(reader.surahNo, verse).getAbsolutePath()),
                player.getDataSource());
        // Verse v is row v-1 in surah 1 but row v in surah 112, because of the header row: verse 3
        // is row 2 in surah 1 and row 3 in surah 112.
        assertEquals(reader.surahNo == 1 ? verse - 1 : verse, reader.quranAdapter.getSelectedAyatPosition());
    }

    private static void listen(int millis) {
        // idleFor moves the clock forward and runs every posted task and completion due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void recitationPlaysTheOpeningThenEachVerseAndLoops() throws Exception {
        reader = openSurah(startMain().get(), 112).get();
        assertEquals(R.mipmap.ic_play, iconOf(reader.img_download_play));

        tap(reader.img_download_play);
        assertEquals(R.mipmap.ic_sound_on, iconOf(reader.img_download_play));
        assertEquals(View.VISIBLE, reader.player_section.getVisibility());
        // Before any verse, the player plays the opening recitation from the app's raw resources.
        assertEquals(DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.opening_recitation)),
                player.getDataSource());

        for (int verse = 1; verse <= 4; verse++) {
            listen(1000);
            assertPlaying(verse);
        }
        // After verse 4 completes, playback starts again at verse 1.
        listen(1000);
        assertPlaying(1);
    }

    @Test
    public void playerBarPausesResumesStepsAndStops() throws Exception {
        reader = openSurah(startMain().get(), 112).get();
        tap(reader.img_download_play);
        listen(1000);
        // The first second finishes the opening recitation; 300ms more puts verse 1 about 300ms in
        // before the pause.
        listen(300);
        int pausedAt = reader.mediaPlayer.getCurrentPosition();

        tap(reader.btn_play_pause);
        assertFalse(reader.mediaPlayer.isPlaying());
        assertEquals(pausedAt, reader.resumePosition);
        assertEquals(R.mipmap.ic_play, iconOf(reader.btn_play_pause));
        tap(reader.btn_play_pause);
        assertPlaying(1);
        int resumedAt = reader.mediaPlayer.getCurrentPosition();
        // Resuming seeks to the saved position, allowing under 100ms of drift.
        assertTrue(resumedAt >= pausedAt && resumedAt < pausedAt + 100);
        assertEquals(R.mipmap.ic_pause, iconOf(reader.btn_play_pause));

        tap(reader.findViewById(R.id.btn_next));
        assertPlaying(2);
        // Next starts the following verse from its beginning.
        assertTrue(reader.mediaPlayer.getCurrentPosition() < 100);
        tap(reader.btn_prev);
        assertPlaying(1);
        // Prev on verse 1 stays on verse 1 rather than going back to the opening.
        tap(reader.btn_prev);
        assertPlaying(1);
        // Four nexts from verse 1 reach 2, 3 and 4; the fourth leaves playback on 4 instead of
        // wrapping.
        for (int i = 0; i < 4; i++) {
            tap(reader.findViewById(R.id.btn_next));
        }
        assertPlaying(4);

        tap(reader.btn_stop_recite);
        assertFalse(reader.mediaPlayer.isPlaying());
        assertEquals(View.GONE, reader.player_section.getVisibility());
        assertEquals(R.mipmap.ic_play, iconOf(reader.img_download_play));
    }

    @Test
    public void surahWithoutHeaderStartsAtVerseOne() throws Exception {
        reader = openSurah(startMain().get(), 1).get();
        // Surah 1 has no header row, so playback starts straight at verse 1's file with no opening
        // recitation.
        tap(reader.img_download_play);
        assertPlaying(1);
    }

    @Test
    public void playVerseOptionPlaysThatVerse() throws Exception {
        reader = openSurah(startMain().get(), 112).get();
        // Row 3 of surah 112 is verse 3, so that verse plays at once.
        chooseOption(reader, 3, R.id.play_verse);
        assertPlaying(3);
    }
}
