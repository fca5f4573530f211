/*
 * Static helpers that front two stores: settings kept in preferences (font sizes, chosen
 * translation, last read ayah), which pass straight through to LocalPrefManger, and the Room
 * database reached through AppDatabase.getInstance. Database work is wrapped in cold Observables
 * built with Observable.create, so nothing touches the database until a caller subscribes, and the
 * work runs on whatever scheduler the subscriber picks. Each Observable emits its items and then
 * completes. RxJava routes anything a DAO call throws inside create to onError.
 */
package com.bridetia.offlinefullaudioquran.data;

import android.content.Context;

import com.bridetia.offlinefullaudioquran.R;
import com.bridetia.offlinefullaudioquran.data.loacaldb.AppDatabase;
import com.bridetia.offlinefullaudioquran.data.localPrefernce.LocalPrefManger;
import com.bridetia.offlinefullaudioquran.model.Ayat;
import com.bridetia.offlinefullaudioquran.model.LastReadAyat;
import com.bridetia.offlinefullaudioquran.model.Translation;

import io.reactivex.Observable;

import java.util.ArrayList;

public class DataGernator {


    public static Observable<Ayat> insertOrUpdateAyat(Context context, Ayat ayat) {
        return Observable.create(emitter -> {
            AppDatabase db = AppDatabase.getInstance(context);
            Ayat bookMarkedAyat = db.bookMarkDao().getBookmarkedAyat(ayat.getSurahNumber(), ayat.getId());
            if (bookMarkedAyat != null) {
                ayat.setBookMarkId(bookMarkedAyat.getBookMarkId());
                db.bookMarkDao().updateAyatTimeStemp(ayat);
            } else {
                db.bookMarkDao().insert(ayat);
            }
            emitter.onNext(ayat);
            emitter.onComplete();
        });

    }

    //LocalPrefManger==============================
    public static void setFontSizeTranslation(Context context,int fontAmount) {
         // This and the other preference helpers below delegate unchanged to LocalPrefManger and
         // run synchronously on the caller's thread, unlike the Observable methods further down.
         LocalPrefManger.setFontSizeTranslation(context,fontAmount);
    }

    public static int getFontSizeTranslation(Context context) {
     return    LocalPrefManger.getFontSizeTranslation(context);
    }

    public static void setTranslation(Context context,Translation translation) {
         LocalPrefManger.setTranslation(context, translation);
    }

    public  static Translation getTranslation(Context context) {
      return  LocalPrefManger.getTranslation(context);
    }

    public static void setFontSizeArabic(Context context,int fontArabic) {
        LocalPrefManger.setFontSizeArabic(context,fontArabic);
    }

    public  static int getFontSizeArabic(Context context) {
       return LocalPrefManger.getFontSizeArabic(context);
    }

    /**
     * Stores the last read ayah in preferences, while saveLastReadRx stores it in the Room table
     * instead; nothing in this class keeps the two copies in step.
     */
    public static void saveLastRead(Context context,LastReadAyat lastReadAyat) {
        LocalPrefManger.setLastRead(context,  lastReadAyat);
    }

    public static LastReadAyat getLastRead(Context context) {
        return    LocalPrefManger.getLastRead(context);
    }


    //Observable
    public static Observable<LastReadAyat> saveLastReadRx(Context context, LastReadAyat lastReadAyat) {
        return Observable.create(emitter -> {
            AppDatabase db = AppDatabase.getInstance(context);
            db.lastReadAyatDao().insert(lastReadAyat);
            emitter.onNext(lastReadAyat);
            emitter.onComplete();
        });

    }

    public static Observable<LastReadAyat> getLastReadRx(Context context) {
        return Observable.create(emitter -> {
            AppDatabase db = AppDatabase.getInstance(context);
            // Looks up the row with the fixed argument 1. When no row exists the stream completes
            // without emitting, so subscribers see an empty stream rather than a null item, which
            // onNext does not accept.
            LastReadAyat lastReadAyat = db.lastReadAyatDao().getLastReadAyat(1);
            if(lastReadAyat!=null){
                emitter.onNext(lastReadAyat);
            }
            emitter.onComplete();
        });
    }

    /**
     * Emits each bookmark in the DAO's order, highest bookMarkId first, after filling in its name
     * from the surah_names array. Surah numbers are 1-based, so surah 2 reads surahNames[1]; a
     * number outside 1 to the array length throws and ends the stream with onError.
     */
    public static Observable<Ayat> getAllBookmark(Context context) {
        return Observable.create(emitter -> {
            AppDatabase db = AppDatabase.getInstance(context);
            ArrayList<Ayat> bookmarks = (ArrayList<Ayat>) db.bookMarkDao().getAllBookmarkedAyatRx();
            if (bookmarks != null && bookmarks.size() > 0) {
                String[] surahNames = context.getResources().getStringArray(R.array.surah_names);
                for (int i = 0; i < bookmarks.size(); i++) {
                    Ayat ayat = bookmarks.get(i);
                    int surahNumber = ayat.getSurahNumber();
                    int index = surahNumber - 1;
                    ayat.setSurahNumber(surahNumber);
                    ayat.setSurahName(surahNames[index]);
                    emitter.onNext(ayat);
                }
            }
            emitter.onComplete();
        });

    }



}
