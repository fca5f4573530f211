/*
 * Feeds a RecyclerView with a surah's text as a mixed list of Object holding Bismiallah markers
 * and Ayat verses. getItemViewType picks the row type from each item's class, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills only verse rows, since
 * the Bismiallah row shows its layout as is. A tap on a verse toggles selectedAyatPosition and,
 * like a long press, reports the adapter position to OnItemClickListener; bindAyat reads that
 * field to highlight the selected row.
 */
package com.bridetia.offlinefullaudioquran.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridetia.offlinefullaudioquran.ApplicationSingleton;
import com.bridetia.offlinefullaudioquran.R;
import com.bridetia.offlinefullaudioquran.data.DataGernator;
import com.bridetia.offlinefullaudioquran.model.Ayat;
import com.bridetia.offlinefullaudioquran.model.Bismiallah;
import com.bridetia.offlinefullaudioquran.ui.constant.JuzConstant;
import com.bridetia.offlinefullaudioquran.ui.constant.Constant;

import java.util.ArrayList;

public class QuranReadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference from the caller. setData and add change it without notifying the
     * RecyclerView.
     */
    private ArrayList<Object> ayaList;
    private Context context;

    private OnItemClickListener onItemClickListener;

    /**
     * Adapter position of the highlighted verse, or -1 when none is highlighted. The caller may
     * also set it through setSelectedAyatPosition.
     */
    private int selectedAyatPosition = -1;

    private static final int TYPE_Ads = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_ITEM_BISMIALLAH = 2;

    public QuranReadAdapter(Context ctx, ArrayList<Object> ayaList) {
        this.context = ctx;
        this.ayaList = ayaList;
    }

    public void setData(ArrayList<Object> data) {
        ayaList = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a Bismiallah is treated as a verse row, so it must be an Ayat or
        // the cast in onBindViewHolder fails.
        if (ayaList.get(position) instanceof Bismiallah) {
            return TYPE_ITEM_BISMIALLAH;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bismiallah rows get no data here; their layout alone is shown.
        if (getItemViewType(position) == TYPE_ITEM) {
            ViewHolderAyat myViewHolder = (ViewHolderAyat) holder;
            Ayat currentAyat = (Ayat) ayaList.get(position);
            myViewHolder.bindAyat(currentAyat);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM_BISMIALLAH) {
           View view = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.item_bismiallah, parent, false);
            return new ViewHolderBismiallah(view);
        } else {
            View view = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.item_quran_read, parent, false);
            final ViewHolderAyat viewHolder = new ViewHolderAyat(view);
            // Handlers are set once per new holder and read getAdapterPosition when fired, so they
            // stay correct when the holder is reused for another position.
            setupClickableViews(view, viewHolder);
            return viewHolder;
        }

    }

    private void setupClickableViews(final View view, final ViewHolderAyat viewHolder) {
        viewHolder.item_quran_aya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected row clears the selection, and tapping any other row selects
                // it. With 4 selected, tapping 4 gives -1 and tapping 6 gives 6. Rows repaint
                // their background only when next bound.
                selectedAyatPosition = viewHolder.getAdapterPosition() == selectedAyatPosition ? -1 : viewHolder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemCLick(viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.item_quran_aya.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(viewHolder.getAdapterPosition());
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    class ViewHolderAyat extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_arabic)
        TextView txt_arabic;

        @BindView(R.id.txt_translation)
        TextView txt_translation;

        @BindView(R.id.txt_ayat_number)
        TextView txt_ayat_number;

        @BindView(R.id.item_quran_aya)
        RelativeLayout item_quran_aya;

        ViewHolderAyat(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindAyat(Ayat ayat) {
            if (ApplicationSingleton.tyMeQuran == null) {
                ApplicationSingleton.tyMeQuran = Typeface.createFromAsset(context.getAssets(), Constant.tyMeQuranN);
            }
            if (ApplicationSingleton.tyRobotoR == null) {
                ApplicationSingleton.tyRobotoR = Typeface.createFromAsset(context.getAssets(), Constant.tyRobotoRegular);
            }

            // The -1 check keeps a holder with no position from matching an empty selection.
            if (selectedAyatPosition != -1 && selectedAyatPosition == getAdapterPosition()) {
                item_quran_aya.setBackgroundColor(ContextCompat.getColor(context, R.color.colorGoldenTranparent));
            } else {
                item_quran_aya.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
            }
            txt_arabic.setTypeface(ApplicationSingleton.tyMeQuran);
            txt_translation.setTypeface(ApplicationSingleton.tyRobotoR);
            txt_ayat_number.setTypeface(ApplicationSingleton.tyRobotoR);
            // Text sizes come from DataGernator on every bind, so a size change shows once rows
            // are bound again.
            txt_arabic.setTextSize(TypedValue.COMPLEX_UNIT_SP, DataGernator.getFontSizeArabic(context));
            txt_translation.setTextSize(TypedValue.COMPLEX_UNIT_SP, DataGernator.getFontSizeTranslation(context));
            // The verse id indexes JuzConstant.arabicCounting to get its numeral, so the id must
            // be within that array's bounds. The numeral is wrapped between two Unicode bracket
            // characters and appended to the Arabic text after five spaces.
            String ayah_id = "\uFD3F" + JuzConstant.arabicCounting[ayat.getId()] + "\uFD3E";
            txt_arabic.setText(ayat.getArabicAyah() + "     " + ayah_id);
            txt_translation.setText(ayat.getTranslation());
            txt_ayat_number.setText(String.valueOf(ayat.getId()));
        }
    }

    class ViewHolderBismiallah extends RecyclerView.ViewHolder {

        @BindView(R.id.item_bismiallah)
        ImageView item_bismiallah;

        ViewHolderBismiallah(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return (ayaList != null) ? ayaList.size() : 0;
    }

    public void add(Ayat ayat) {
        // No notify call follows, so the caller must refresh the RecyclerView.
        ayaList.add(ayat);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemCLick(int pos);

        void onItemLongClick(int pos);
    }

    public int getSelectedAyatPosition() {
        return selectedAyatPosition;
    }

    public void setSelectedAyatPosition(int selectedAyatPosition) {
        this.selectedAyatPosition = selectedAyatPosition;
    }
}
