/*
 * Turns bundled XML data into Rx streams. One emits every ayat of a surah with its Arabic text and
 * English translation paired by position, and the other emits summary info for each surah from
 * parallel arrays. Both are cold, so parsing runs again on each subscription, on the subscriber's
 * thread.
 */
package com.bridetia.offlinefullaudioquran.helper;

import android.content.Context;

import com.bridetia.offlinefullaudioquran.R;
import com.bridetia.offlinefullaudioquran.model.Ayat;
import com.bridetia.offlinefullaudioquran.model.SurahInfo;
import com.bridetia.offlinefullaudioquran.parser.XMLParser;
import com.bridetia.offlinefullaudioquran.ui.constant.JuzConstant;

import io.reactivex.Observable;

import java.util.ArrayList;

public class RxDataPreprationHelper {

    public static Observable<Ayat> getSurahAyats(Context context, int surrahNumber) {

        return Observable.create(emitter -> {
            ArrayList<String> arabicAyats =
                    XMLParser.getParsedXML(context, context.getResources().getXml(R.xml.quran_uthmani), surrahNumber, null);
            ArrayList<String> raza_en_ayats =
                    XMLParser.getParsedXML(context, context.getResources().getXml(R.xml.en_ahmed_raza), surrahNumber, null);


            // The Arabic list sets the count; if the translation list is shorter, get(i) throws
            // and Observable.create delivers that as onError.
            for (int i = 0; i < arabicAyats.size(); i++) {

                // Ids are one-based, so index 0 becomes ayat 1.
                Ayat ayat = new Ayat(i + 1, -1,
                        arabicAyats.get(i), raza_en_ayats.get(i), surrahNumber);

                /*if new para then set juzzindex = current verse index */

                for (int j = 0; j < 30; j++) {
                    // Juz starts are compared with the zero-based index i, so an entry of 0 for
                    // this surah marks the first ayat, and the ayat's juz index is then set to
                    // that same i.
                    if (JuzConstant.juzAyahNumber[j] == i && JuzConstant.juzSurrahNumber[j] == surrahNumber) {
                        ayat.setJuzzIndex(i);
                    }
                }


                emitter.onNext(ayat);
            }

            emitter.onComplete();
        });
    }

    public static Observable<SurahInfo> getSurahsInfo(Context context, String[] surrahNames, String[] surrahArabicNames, String[] revealedPlaces, int[] numberOfAyats) {

        return Observable.create(emitter -> {
            // The arrays are parallel. numberOfAyats, surrahArabicNames, revealedPlaces and
            // paraWithSurrahIndex must be at least as long as surrahNames.
            for (int i = 0; i < surrahNames.length; i++) {

                // Surah numbers are one-based: index 0 yields surah 1 with numberOfAyats[0] ayats.
                SurahInfo surahInfo = new SurahInfo(i + 1, numberOfAyats[i], surrahNames[i], surrahArabicNames[i], revealedPlaces[i]);
                surahInfo.setParaIndex(JuzConstant.paraWithSurrahIndex[i]);

                emitter.onNext(surahInfo);
            }

            emitter.onComplete();
        });
    }
}
