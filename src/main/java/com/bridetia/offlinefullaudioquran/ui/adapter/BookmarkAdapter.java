/*
 * Feeds a RecyclerView with bookmarked verses, one row per Ayat in a list of Object that the
 * caller owns. onCreateViewHolder inflates a row, binds its views and attaches a click handler.
 * onBindViewHolder then casts the item at the position to Ayat and lets the holder fill in the
 * number, fonts and label. Clicks are passed out only as adapter positions through
 * OnItemClickListener, so the caller maps them back to its own list.
 */
package com.bridetia.offlinefullaudioquran.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridetia.offlinefullaudioquran.ApplicationSingleton;
import com.bridetia.offlinefullaudioquran.R;
import com.bridetia.offlinefullaudioquran.model.Ayat;
import com.bridetia.offlinefullaudioquran.ui.constant.Constant;

import java.util.ArrayList;

public class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller by reference. setData, add and setBookmarkedAyat change it without
     * notifying, so the caller must call a notify method afterwards.
     */
    private ArrayList<Object> bookmarkedAyat;

    private Context context;

    private OnItemClickListener onItemClickListener;

    private static final int TYPE_Ads = 0;
    private static final int TYPE_ITEM = 1;

    public BookmarkAdapter(Context ctx, ArrayList<Object> bookmarkedAyat) {
        this.context = ctx;
        this.bookmarkedAyat = bookmarkedAyat;

    }

    public void setData(ArrayList<Object> data) {
        bookmarkedAyat = data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderAyat myViewHolder = (ViewHolderAyat) holder;
        // Every item must be an Ayat; anything else throws ClassCastException here.
        Ayat currentAyat = (Ayat) bookmarkedAyat.get(position);
        myViewHolder.bindAyat(currentAyat);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_book_mark, parent, false);

        final ViewHolderAyat viewHolder = new ViewHolderAyat(view);
        // The listener is attached once per holder, not once per bind, so it reads the current
        // position when clicked rather than capturing a position.
        setupClickableViews(view, viewHolder);
        return viewHolder;
    }

    private void setupClickableViews(final View view, final ViewHolderAyat viewHolder) {
        viewHolder.item_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that happen before setOnItemClickListener is called are dropped.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(viewHolder.getAdapterPosition());
                }
            }
        });
    }

    class ViewHolderAyat extends RecyclerView.ViewHolder {

        @BindView(R.id.item_bookmark)
        RelativeLayout item_bookmark;

        @BindView(R.id.txt_bookmark_number)
        TextView txt_bookmark_number;

        @BindView(R.id.txt_time_stemp)
        TextView txt_time_stemp;

        @BindView(R.id.txt_bookmark)
        TextView txt_bookmark;
        String sp = " ";

        ViewHolderAyat(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindAyat(Ayat ayat) {
            // Fonts are loaded from assets on first use and kept in static fields of
            // ApplicationSingleton, so later binds and other adapters reuse them.
            if (ApplicationSingleton.tyRobotoL == null) {
                ApplicationSingleton.tyRobotoL = Typeface.createFromAsset(context.getAssets(), Constant.tyRobotoLight);
            }
            if (ApplicationSingleton.tyRobotoR == null) {
                ApplicationSingleton.tyRobotoR = Typeface.createFromAsset(context.getAssets(), Constant.tyRobotoRegular);
            }
            if (ApplicationSingleton.tyMeQuran == null) {
                ApplicationSingleton.tyMeQuran = Typeface.createFromAsset(context.getAssets(), Constant.tyMeQuranN);
            }
            txt_bookmark_number.setTypeface(ApplicationSingleton.tyRobotoR);
            txt_time_stemp.setTypeface(ApplicationSingleton.tyRobotoR);
            txt_bookmark.setTypeface(ApplicationSingleton.tyRobotoR);
            // Shows the row's place in the list, not the verse id: position 0 shows 1.
            txt_bookmark_number.setText(String.valueOf(getAdapterPosition() + 1));

            // Builds the label as "QS. <surah name> , Verse <id>", with sp supplying each single
            // space. For example, id 7 gives "QS. X , Verse 7".
            String verseNo =
                    "QS." + sp + ayat.getSurahName()
                            + sp + ", "
                            + "Verse" + sp + ayat.getId();
            txt_bookmark.setText(verseNo);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView then asks for no binds.
        return (bookmarkedAyat != null) ? bookmarkedAyat.size() : 0;
    }

    public void add(Ayat ayat) {
        bookmarkedAyat.add(ayat);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public ArrayList<Object> getBookmarkedAyat() {
        return bookmarkedAyat;
    }

    public void setBookmarkedAyat(ArrayList<Object> bookmarkedAyat) {
        this.bookmarkedAyat = bookmarkedAyat;
    }
}
