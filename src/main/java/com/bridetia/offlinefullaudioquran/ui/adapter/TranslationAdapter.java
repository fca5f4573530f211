/*
 * Shows a list of translations, each as its language and author, with a radio button marking the
 * one selected row. The constructor takes the first translation flagged as selected as the
 * selected position; later changes come only through setSelectedLanguage. A caller must then
 * trigger a refresh for rows to redraw. Taps on a row or its radio button pass the holder's
 * adapter position to the registered listener, and the adapter never changes the selection itself.
 */
package com.bridetia.offlinefullaudioquran.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridetia.offlinefullaudioquran.ApplicationSingleton;
import com.bridetia.offlinefullaudioquran.R;
import com.bridetia.offlinefullaudioquran.model.Translation;
import com.bridetia.offlinefullaudioquran.ui.constant.Constant;

import java.util.ArrayList;

public class TranslationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<Translation> translations;

    private static final int TYPE_Ads = 0;
    private static final int TYPE_ITEM = 1;
    private TranslationAdapter.OnItemClickListener onItemClickListener;
    /**
     * -1 means no row is selected; while it stays -1, bindTranslation leaves every radio button's
     * checked state as it was.
     */
    private int selectedLanguage = -1;

    public TranslationAdapter(Context context, ArrayList<Translation> translations) {
        this.context = context;
        this.translations = translations;

        // The loop stops at the first flagged entry, so flags [false, true, true] give a selected
        // position of 1.
        for (int i = 0; i < translations.size(); i++) {
            if (translations.get(i).isSelected()){
                setSelectedLanguage(i);
                break;
            }
        }
    }

    private void setupClickableViews(final View view, final ViewHolderTranslation holder) {
        holder.rb_language_translation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // follows the row if it has moved.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });


        // The row itself gives the same callback, so a tap anywhere on the row acts like a tap on
        // its radio button.
        holder.item_translation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (translations != null) {
            return translations.size();
        }
        return 0;
    }

    public int getSelectedLanguage() {
        return selectedLanguage;
    }

    public ArrayList<Translation> getTranslations() {
        return translations;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolderTranslation) holder).bindTranslation(translations.get(position));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_translation, parent, false);
        ViewHolderTranslation myHolderLanguage = new ViewHolderTranslation(view);
        // Listeners are attached once per holder rather than on every bind, which works because
        // they look up the position at click time.
        setupClickableViews(view, myHolderLanguage);
        return myHolderLanguage;
    }

    /**
     * Only replaces the list: RecyclerView is not notified and selectedLanguage is not recomputed
     * from the new entries; setTranslations behaves the same way.
     */
    public void setData(ArrayList<Translation> translations) {
        this.translations = translations;
    }

    public void setOnItemClickListener(TranslationAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedLanguage(int selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    public void setTranslations(ArrayList<Translation> translations) {
        this.translations = translations;
    }

    class ViewHolderTranslation extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_translation_name)
        TextView txt_translation_name;
        @BindView(R.id.rb_language_translation)
        RadioButton rb_language_translation;
        @BindView(R.id.item_translation)
        RelativeLayout item_translation;


        ViewHolderTranslation(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindTranslation(Translation translation) {
            // The regular Roboto typeface is loaded from assets once and cached in the shared
            // ApplicationSingleton field, which later rows then reuse.
            if (ApplicationSingleton.tyRobotoR == null) {
                ApplicationSingleton.tyRobotoR =
                        Typeface.createFromAsset(context.getAssets(), Constant.tyRobotoRegular);
            }
            txt_translation_name.setTypeface(ApplicationSingleton.tyRobotoR);
            txt_translation_name.setText(translation.getLanguage() +" - "+translation.getAuthor());
            // Once a selection exists, only the row whose current position equals it is checked
            // and every other bound row is cleared. This also resets the stale state a recycled
            // view carries; for example, selectedLanguage 2 checks row 2 alone.
            if (selectedLanguage != -1) {
                rb_language_translation.setChecked(selectedLanguage == getAdapterPosition());
            }
        }
    }


    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
