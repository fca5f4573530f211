/*
 * Shows every surah in a list, plus one "last read" row that reopens the reader where the user
 * stopped. onCreate builds the shared list and adapter. onCreateView binds the views, styles them
 * and starts setData, which loads four resource arrays and streams SurahInfo rows on an io thread
 * into the adapter. onResume runs setLastRead, which indexes those same arrays with the stored
 * surah number. setData therefore must have run first, and the fragment lifecycle ensures that.
 * Tapping a surah or the last-read row starts QuranReadActivityEngroSoft with a SurahInfo.
 */
package com.bridetia.offlinefullaudioquran.ui.activities.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridetia.offlinefullaudioquran.ApplicationSingleton;
import com.bridetia.offlinefullaudioquran.R;
import com.bridetia.offlinefullaudioquran.data.DataGernator;
import com.bridetia.offlinefullaudioquran.helper.RxDataPreprationHelper;
import com.bridetia.offlinefullaudioquran.model.LastReadAyat;
import com.bridetia.offlinefullaudioquran.model.SurahInfo;
import com.bridetia.offlinefullaudioquran.ui.activities.QuranReadActivityEngroSoft;
import com.bridetia.offlinefullaudioquran.ui.constant.Constant;
import com.bridetia.offlinefullaudioquran.ui.adapter.SurahListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SurahFragmentEngroSoft extends Fragment {

    @BindView(R.id.rv_surah_list)
    RecyclerView rv_surah_list;

    @BindView(R.id.item_last_read)
    RelativeLayout item_last_read;
    @BindView(R.id.txt_surah_number)
    TextView txt_surah_number_frag;
    @BindView(R.id.txt_surah_name_arabic)
    TextView txt_surah_name_arabic_frag;
    @BindView(R.id.txt_surah_name_english)
    TextView txt_surah_name_english_frag;
    @BindView(R.id.txt_surah_info)
    TextView txt_surah_info_frag;

    @BindView(R.id.img_book_mark)
    ImageView img_book_mark;


    /**
     * These are parallel arrays indexed by surah number minus one. setData fills them, and
     * setLastRead and onClick read them.
     */
    String[] surahNames;
    String[] surahNamesArabic;
    String[] revealedPlaces;
    int[] verseCounts;

    /**
     * setLastRead sets this on each resume, and the last-read click handler reads it.
     */
    LastReadAyat lastReadAyat;
    ArrayList<Object> surahItems;
    SurahListAdapter surahAdapter;


    /**
     * This runs once per fragment instance, so surahItems and surahAdapter outlive any single
     * view.
     */
    private void initData() {
        surahItems = new ArrayList<>();
        surahAdapter = new SurahListAdapter(getActivity(),surahItems);
    }

    private void initUI() {
        // The typefaces style the last-read row's text views. They come from static fields on
        // ApplicationSingleton.
        txt_surah_name_english_frag.setTypeface(ApplicationSingleton.tyRobotoR);
        txt_surah_name_arabic_frag.setTypeface(ApplicationSingleton.tyMeQuran);
        txt_surah_info_frag.setTypeface(ApplicationSingleton.tyRobotoL);

        rv_surah_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_surah_list.setHasFixedSize(true);

        rv_surah_list.setAdapter(surahAdapter);
        // The cast holds because setData adds only SurahInfo items to surahItems. This path sends
        // no ayat id, so the reader gets just the surah.
        surahAdapter.setOnItemClickListener(position -> {
            SurahInfo surahInfo = (SurahInfo) surahItems.get(position);
            Intent intent = new Intent(getActivity(), QuranReadActivityEngroSoft.class);
            intent.putExtra(Constant.EXTRA_SURAH_INFO,surahInfo);
            startActivityForResult(intent, Constant.RC_QURAN_READ);
        });
    }

    /**
     * The argument Bundle is empty, and nothing in this class reads it.
     */
    public static SurahFragmentEngroSoft newInstance() {
        SurahFragmentEngroSoft fragment = new SurahFragmentEngroSoft();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The arrays are re-read from resources each time a view is created, and they replace any
     * earlier values.
     */
    private void setData() {
        surahNames = getResources().getStringArray(R.array.surah_names);
        surahNamesArabic = getResources().getStringArray(R.array.surah_names_arabic);
        revealedPlaces = getResources().getStringArray(R.array.revealed_places);
        verseCounts = getResources().getIntArray(R.array.no_of_verses);
        // The fragment outlives its view, so a new view starts from an empty list.
        surahItems.clear();
        // Each SurahInfo is added on the main thread. The error consumer prints only Exceptions.
        RxDataPreprationHelper.getSurahsInfo(getActivity(),surahNames,surahNamesArabic,revealedPlaces,verseCounts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SurahInfo>() {
                    @Override
                    public void accept(SurahInfo surahInfo) throws Exception {
                        surahAdapter.add(surahInfo);
                    }
                }, new Consumer<Object>() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        if (throwable instanceof Exception) {
                            Exception e = (Exception) throwable;
                            e.printStackTrace();
                        }
                    }
                }, new Action() {
                    // Unlike the bookmark list, nothing is refreshed at completion, so rows appear
                    // only through adapter.add.
                    @Override
                    public void run() {
                    }
                });
    }

    /**
     * The shared row layout is reused: the surah number is hidden and the bookmark icon is shown.
     * Surah numbers are 1-based, so surah 2 reads index 1. A number of 0, or one past the array
     * length, throws ArrayIndexOutOfBoundsException. The info line uses getId() as the verse,
     * giving for example "<place>, Verse 255".
     */
    private void setLastRead() {
        item_last_read.setVisibility(View.VISIBLE);
        txt_surah_number_frag.setVisibility(View.GONE);
        img_book_mark.setVisibility(View.VISIBLE);

        lastReadAyat = DataGernator.getLastRead(getActivity());
        txt_surah_name_english_frag.setText(surahNames[lastReadAyat.getSurahNumber()-1]);
        txt_surah_name_arabic_frag.setText(surahNamesArabic[lastReadAyat.getSurahNumber()-1]);
        String surahInfoText = revealedPlaces[lastReadAyat.getSurahNumber()-1] + ", Verse "+ lastReadAyat.getId();
        txt_surah_info_frag.setText(surahInfoText);
    }


    /**
     * The binding class routes clicks here. Only item_last_read is handled.
     */
    @OnClick({R.id.item_last_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_last_read:{
                // Unlike the bookmark path, all three names come from the resource arrays, using
                // the same minus-one indexing as setLastRead.
                SurahInfo surahInfo = new SurahInfo(lastReadAyat.getSurahNumber(),0,
                        surahNames[lastReadAyat.getSurahNumber()-1],
                        surahNamesArabic[lastReadAyat.getSurahNumber()-1],
                        revealedPlaces[lastReadAyat.getSurahNumber()-1]);
                Intent intent = new Intent(getActivity(), QuranReadActivityEngroSoft.class);
                intent.putExtra(Constant.EXTRA_SURAH_INFO,surahInfo);
                // Uses the same EXTRA_MOVE_TO_AYAT extra as the bookmark list, carrying the ayat
                // id.
                intent.putExtra(Constant.EXTRA_MOVE_TO_AYAT,lastReadAyat.getId());
                startActivityForResult(intent, Constant.RC_QURAN_READ);
            } break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * ButterKnife.bind has to come first because initUI uses the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_surah, container, false);
        ButterKnife.bind(this,view);
        initUI();
        // The arrays are filled here, before onResume, so setLastRead can index them.
        setData();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // DataGernator.getLastRead is re-read on every resume, so the row reflects the position
        // saved while the user was in the reader.
        setLastRead();
    }

}
