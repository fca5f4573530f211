/*
 * Feeds a RecyclerView with the list of surahs, one row per SurahInfo held in a caller-owned list
 * of Object. onCreateViewHolder inflates a row, binds its views and attaches a click handler.
 * onBindViewHolder casts the item to SurahInfo, and the holder fills in its number, two names and
 * a one-line summary. Taps are reported as adapter positions through OnItemClickListener, and add
 * appends a surah and notifies the RecyclerView of the new row.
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
import com.bridetia.offlinefullaudioquran.model.SurahInfo;
import com.bridetia.offlinefullaudioquran.ui.constant.Constant;

import java.util.ArrayList;

public class SurahListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller by reference. setData and setSurahList replace it without notifying,
     * unlike add.
     */
    private ArrayList<Object> surahList;
    private Context context;

    private OnItemClickListener onItemClickListener;

    private static final int TYPE_Ads = 0;
    private static final int TYPE_ITEM = 1;

    public SurahListAdapter(Context ctx, ArrayList<Object> surahList) {
        this.context = ctx;
        this.surahList = surahList;
    }

    public void setData(ArrayList<Object> data) {
        surahList = data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderAyat myViewHolder = (ViewHolderAyat) holder;
        // Every item must be a SurahInfo or this cast throws.
        SurahInfo surahInfo = (SurahInfo) surahList.get(position);
        myViewHolder.bindSurahInfo(surahInfo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_quran_surah_info, parent, false);
        final ViewHolderAyat viewHolder = new ViewHolderAyat(view);
        // The handler is set once per created holder and reads the holder's current position when
        // tapped.
        setupClickableViews(view, viewHolder);
        return viewHolder;

    }

    private void setupClickableViews(final View view, final ViewHolderAyat viewHolder) {
        viewHolder.item_quran_surah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must have been called before a row is tapped, since the
                // listener is used here without a check.
                onItemClickListener.onItemClick(viewHolder.getAdapterPosition());
            }
        });
    }

    class ViewHolderAyat extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_surah_number)
        TextView txt_surah_number;

        @BindView(R.id.txt_surah_name_arabic)
        TextView txt_surah_name_arabic;

        @BindView(R.id.txt_surah_name_english)
        TextView txt_surah_name_english;

        @BindView(R.id.txt_surah_info)
        TextView txt_surah_info;

        @BindView(R.id.item_quran_surah)
        RelativeLayout item_quran_surah;
        String sp = " ";

        ViewHolderAyat(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindSurahInfo(SurahInfo surahInfo) {
            // Fonts are created from assets once and cached in static ApplicationSingleton fields
            // shared with the other adapters.
            if (ApplicationSingleton.tyRobotoL == null) {
                ApplicationSingleton.tyRobotoL = Typeface.createFromAsset(context.getAssets(), Constant.tyRobotoLight);
            }
            if (ApplicationSingleton.tyRobotoR == null) {
                ApplicationSingleton.tyRobotoR = Typeface.createFromAsset(context.getAssets(), Constant.tyRobotoRegular);
            }
            if (ApplicationSingleton.tyRobotoL == null) {
                ApplicationSingleton.tyRobotoL = Typeface.createFromAsset(context.getAssets(), Constant.tyRobotoLight);
            }
            if (ApplicationSingleton.tyMeQuran == null) {
                ApplicationSingleton.tyMeQuran = Typeface.createFromAsset(context.getAssets(), Constant.tyMeQuranN);
            }
            // The surah number and info line use the light font, the Arabic name the Quran font,
            // and the English name the regular one.
            txt_surah_number.setTypeface(ApplicationSingleton.tyRobotoL);
            txt_surah_name_arabic.setTypeface(ApplicationSingleton.tyMeQuran);
            txt_surah_name_english.setTypeface(ApplicationSingleton.tyRobotoR);
            txt_surah_info.setTypeface(ApplicationSingleton.tyRobotoL);
            txt_surah_number.setText(String.valueOf(surahInfo.getSurahNo()));
            txt_surah_name_arabic.setText(surahInfo.getArabicSurahName());
            txt_surah_name_english.setText(surahInfo.getEngSurahName());
            // Builds the summary as place, verse count and juz, joined by " | ". For place P, 7
            // verses and para index 1 it reads "P | 7 V | J 1", where V and J are the verses and
            // juz strings.
            String s =
                    surahInfo.getPlaceOfRevelation()
                            + sp + "|"
                            + sp + surahInfo.getTotalVerses()
                            + sp + context.getString(R.string.verses)
                            + sp + "|" + sp + context.getString(R.string.juz)
                            + sp + surahInfo.getParaIndex();
            txt_surah_info.setText(s);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no bind is requested.
        return (surahList != null) ? surahList.size() : 0;
    }

    public void add(SurahInfo surahInfo) {
        surahList.add(surahInfo);
        // The new item sits at the last index, size - 1; for example, index 3 after the fourth add
        // to an empty list.
        notifyItemInserted(surahList.size() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public ArrayList<Object> getSurahList() {
        return surahList;
    }

    public void setSurahList(ArrayList<Object> surahList) {
        this.surahList = surahList;
    }
}
