/*
 * Wires a translation list and two font size bars to DataGernator's settings. A tap saves the
 * chosen Translation and moves the selection mark, and each bar maps its step to a size in a
 * Constant table.
 */
package com.bridetia.offlinefullaudioquran.ui.activities;

import android.os.Bundle;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridetia.offlinefullaudioquran.R;
import com.bridetia.offlinefullaudioquran.data.DataGernator;
import com.bridetia.offlinefullaudioquran.model.Translation;
import com.bridetia.offlinefullaudioquran.ui.adapter.TranslationAdapter;
import com.bridetia.offlinefullaudioquran.ui.constant.Constant;

/**
 * Settings: the translation shown under each verse, and the Arabic and translation text sizes.
 * Every choice is saved at once; the reader reads them when it opens.
 */
public class SettingsActivityEngroSoft extends AppCompatActivity {

    TranslationAdapter translationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        translationAdapter = new TranslationAdapter(this, Translation.getALlTranslation(this));
        translationAdapter.setOnItemClickListener(position -> {
            // The Translation is saved before the mark moves, and notifyDataSetChanged redraws
            // every row so the old selection loses its mark as the new one gains it.
            DataGernator.setTranslation(this, translationAdapter.getTranslations().get(position));
            translationAdapter.setSelectedLanguage(position);
            translationAdapter.notifyDataSetChanged();
        });
        RecyclerView rv_translation = findViewById(R.id.rv_translation);
        rv_translation.setLayoutManager(new LinearLayoutManager(this));
        rv_translation.setAdapter(translationAdapter);

        initSeekBar(findViewById(R.id.sb_font_arabic), Constant.FONT_SIZE_ARABIC,
                DataGernator.getFontSizeArabic(this), true);
        initSeekBar(findViewById(R.id.sb_font_translation), Constant.FONT_SIZE_TRASLATION,
                DataGernator.getFontSizeTranslation(this), false);
    }

    /**
     * Starts at the step of the saved size and saves sizes[step] as the bar moves.
     */
    private void initSeekBar(SeekBar seekBar, final int[] sizes, int savedSize, final boolean arabic) {
        // Steps run from 0 to Constant.MAX_STEPS_SEEK_BAR and each step indexes sizes, so step 2
        // saves sizes[2].
        seekBar.setMax(Constant.MAX_STEPS_SEEK_BAR);
        // A saved size that matches no entry leaves the bar at its current progress; if several
        // entries matched, the last one would win.
        for (int step = 0; step < sizes.length; step++) {
            if (sizes[step] == savedSize) {
                seekBar.setProgress(step);
            }
        }
        // The listener is set after the starting progress, so placing the bar on the saved step
        // does not save the size again.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int step, boolean fromUser) {
                // The fromUser flag is not checked, so any progress change, not only a drag, saves
                // the size.
                if (arabic) {
                    DataGernator.setFontSizeArabic(SettingsActivityEngroSoft.this, sizes[step]);
                } else {
                    DataGernator.setFontSizeTranslation(SettingsActivityEngroSoft.this, sizes[step]);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }
}
