/*
 * Lists the user's bookmarked ayats and opens the reader at the one that is tapped. onCreate
 * builds one list and one adapter over that same list, and onCreateView binds the RecyclerView and
 * attaches the adapter. Each onResume empties the list and runs setdata again. setdata streams
 * bookmarks from DataGernator on an io thread and adds each one on the main thread. A tap on an
 * Ayat row starts QuranReadActivityEngroSoft with a SurahInfo and the ayat id.
 */
package com.bridetia.offlinefullaudioquran.ui.activities.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridetia.offlinefullaudioquran.R;
import com.bridetia.offlinefullaudioquran.data.DataGernator;
import com.bridetia.offlinefullaudioquran.model.Ayat;
import com.bridetia.offlinefullaudioquran.model.SurahInfo;
import com.bridetia.offlinefullaudioquran.ui.activities.QuranReadActivityEngroSoft;
import com.bridetia.offlinefullaudioquran.ui.constant.Constant;
import com.bridetia.offlinefullaudioquran.ui.adapter.BookmarkAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class BookMarkFragmentEngrosoft extends Fragment {

    @BindView(R.id.rv_bookmark_list)
    RecyclerView rv_bookmark_list;

    /**
     * Holds rows of any type. It is the same list handed to the adapter in onCreate, so the click
     * listener's positions index it directly.
     */
    ArrayList<Object> bookmarkItems;
    BookmarkAdapter bookmarkAdapter;

    private void initUI() {
        rv_bookmark_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_bookmark_list.setHasFixedSize(true);

        rv_bookmark_list.setAdapter(bookmarkAdapter);
        // Non-Ayat rows are ignored on tap. The SurahInfo passes null in the two slots that
        // SurahFragmentEngroSoft fills with the Arabic name and the revealed place.
        bookmarkAdapter.setOnItemClickListener(position -> {
            if (bookmarkItems.get(position) instanceof Ayat){
                Ayat ayat = (Ayat) bookmarkItems.get(position);
                SurahInfo surahInfo = new SurahInfo(ayat.getSurahNumber(),0,
                        ayat.getSurahName(),null,null);
                Intent intent = new Intent(getActivity(), QuranReadActivityEngroSoft.class);
                intent.putExtra(Constant.EXTRA_SURAH_INFO,surahInfo);
                // The reader gets the ayat id under EXTRA_MOVE_TO_AYAT, so it opens at that ayat
                // rather than at the start of the surah.
                intent.putExtra(Constant.EXTRA_MOVE_TO_AYAT,ayat.getId());
                // SurahFragmentEngroSoft uses the same request code. onActivityResult here
                // only forwards to super.
                startActivityForResult(intent, Constant.RC_QURAN_READ);
            }
        });

    }

    /**
     * The argument Bundle is empty, and nothing in this class reads it.
     */
    public static BookMarkFragmentEngrosoft newInstance() {
        BookMarkFragmentEngrosoft fragment = new BookMarkFragmentEngrosoft();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each Ayat is added on the main thread as it arrives. The completion action runs only if the
     * stream ends without an error. The error consumer prints only Exceptions; any other Throwable
     * is dropped without output.
     */
    private void setdata() {
        DataGernator.getAllBookmark(getActivity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Ayat>() {
                    @Override
                    public void accept(Ayat ayat) throws Exception {
                        bookmarkAdapter.add(ayat);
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
                    @Override
                    public void run() {
                        // One full refresh is done once every bookmark has been added.
                        bookmarkAdapter.notifyDataSetChanged();
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The list and adapter are created once per fragment instance, before any view exists. A
     * re-created view therefore reuses them, and initUI finds bookmarkAdapter non-null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookmarkItems = new ArrayList<>();
        bookmarkAdapter = new BookmarkAdapter(getActivity(),bookmarkItems);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind has to run before initUI, which dereferences rv_bookmark_list.
        View view = inflater.inflate(R.layout.fragment_book_mark, container, false);
        ButterKnife.bind(this,view);
        initUI();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so a bookmark made in the reader is listed when the user comes
        // back. The old rows are cleared first so that none is listed twice.
        bookmarkItems.clear();
        // The adapter is told about the emptied list right away because the reload is
        // asynchronous. Without this, the RecyclerView could still show the old rows against an
        // empty list.
        bookmarkAdapter.notifyDataSetChanged();
        setdata();
    }

}
