package com.bridetia.offlinefullaudioquran;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridetia.offlinefullaudioquran.data.loacaldb.AppDatabase;
import com.bridetia.offlinefullaudioquran.ui.activities.MainActivityEngroSoft;
import com.bridetia.offlinefullaudioquran.ui.activities.QuranReadActivityEngroSoft;
import com.bridetia.offlinefullaudioquran.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does: from the launcher activity, through the screens it opens.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * The database is a process-wide singleton; each test starts with a new, empty one.
     */
    public static void resetDatabase() throws Exception {
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((AppDatabase) instance.get(null)).close();
        }
        instance.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds: the app loads its data on Rx's io threads.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static ActivityController<MainActivityEngroSoft> startMain() throws InterruptedException {
        ActivityController<MainActivityEngroSoft> main = Robolectric.buildActivity(MainActivityEngroSoft.class).setup();
        RecyclerView surahs = main.get().findViewById(R.id.rv_surah_list);
        waitUntil(() -> surahs.getAdapter().getItemCount() == 114);
        return main;
    }

    /**
     * Taps the surah's row in the list and opens the reader that the tap starts.
     */
    public static ActivityController<QuranReadActivityEngroSoft> openSurah(Activity main, int surahNo) {
        RecyclerView surahs = main.findViewById(R.id.rv_surah_list);
        surahs.scrollToPosition(surahNo - 1);
        shadowOf(Looper.getMainLooper()).idle();
        row(surahs, surahNo - 1).performClick();
        return Robolectric.buildActivity(QuranReadActivityEngroSoft.class, nextStarted(QuranReadActivityEngroSoft.class)).setup();
    }

    public static Intent nextStarted(Class<?> activity) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(activity.getName())) {
            throw new AssertionError("expected " + activity.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        return holder.itemView;
    }

    /**
     * Long-presses the verse row, then taps the option with that id in the dialog it opens.
     */
    public static void chooseOption(QuranReadActivityEngroSoft reader, int row, int optionId) {
        RecyclerView verses = reader.findViewById(R.id.rv_quran);
        row(verses, row).performLongClick();
        // The dialog's views take clicks once it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(optionId).performClick();
        // ButterKnife's debouncing listener takes clicks again once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a control and lets the main looper run, as it does between a user's taps.
     */
    public static void tap(View control) {
        control.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Saves the verse files of a surah where the download puts them and the reader looks for them.
     */
    public static void saveVerseFiles(int surahNo, int... verses) throws IOException {
        for (int verse : verses) {
            File file = new File(Environment.getExternalStorageDirectory(), FileUtils.MAIN_FOLDER
                    + "/" + FileUtils.QARI_ALAFASY + "/" + surahNo + "/" + verse + ".mp3");
            file.getParentFile().mkdirs();
            new FileOutputStream(file).close();
        }
    }

    /**
     * The image resource an ImageView or ImageButton shows.
     */
    public static int iconOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
