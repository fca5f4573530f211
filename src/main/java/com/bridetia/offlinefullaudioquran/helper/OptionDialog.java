/*
 * Shows a menu of verse actions (play, share, copy, bookmark, mark as last read) under a line of
 * verse info text. onCreate inflates the layout, binds its views through ButterKnife and fills in
 * the info text. Taps on the five actions go through onClick to the optional OnItemClickListener.
 * The listener can be set before or after the dialog is shown, since onClick reads it at the
 * moment of each tap.
 */
package com.bridetia.offlinefullaudioquran.helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridetia.offlinefullaudioquran.ApplicationSingleton;
import com.bridetia.offlinefullaudioquran.R;
import com.bridetia.offlinefullaudioquran.ui.constant.Constant;

public class OptionDialog extends Dialog {

    private Context context;
    private String ayatInfo;

    private OnItemClickListener onItemClickListener;

    /**
     * Callbacks for the five menu rows; the dialog only reports which row was chosen and carries
     * out none of the actions itself.
     */
    public interface OnItemClickListener {
        void onPlayVerse();

        void onShareVerse();

        void onCopyVerse();

        void onAddBookmarkVerse();

        void onMarkAsLastRead();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @BindView(R.id.play_verse)
    TextView play_verse;

    @BindView(R.id.share_verse)
    TextView share_verse;

    @BindView(R.id.copy_verse)
    TextView copy_verse;

    @BindView(R.id.add_bookmark)
    TextView add_bookmark;

    @BindView(R.id.mark_as_last_read)
    TextView mark_as_last_read;

    @BindView(R.id.txt_info_verse)
    TextView txt_info_verse;

    /**
     * Leaves ayatInfo null, so the info line is later set from a null string.
     */
    public OptionDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public OptionDialog(@NonNull Context context, int themeResId, String ayatInfo) {
        super(context, themeResId);
        this.context = context;
        this.ayatInfo = ayatInfo;
    }

    private void initUI() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_options, null);
        setContentView(view);

        // Binding must come after setContentView, because it looks the views up in the dialog
        // window's decor view and fails if a required id is missing.
        ButterKnife.bind(this);

        // The Roboto typeface is loaded from assets once and cached in a static shared across the
        // app, so later dialogs reuse it instead of reading the font file again.
        if(ApplicationSingleton.tyRobotoR == null){
            ApplicationSingleton.tyRobotoR = Typeface.createFromAsset(context.getAssets(), Constant.tyRobotoRegular);
        }

        txt_info_verse.setTypeface(ApplicationSingleton.tyRobotoR);
        play_verse.setTypeface(ApplicationSingleton.tyRobotoR);
        share_verse.setTypeface(ApplicationSingleton.tyRobotoR);
        copy_verse.setTypeface(ApplicationSingleton.tyRobotoR);
        mark_as_last_read.setTypeface(ApplicationSingleton.tyRobotoR);

    }

    private void setData() {
        txt_info_verse.setText(ayatInfo);
    }

    @OnClick({R.id.play_verse, R.id.share_verse, R.id.copy_verse, R.id.add_bookmark, R.id.mark_as_last_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_verse:
                // With no listener set, a tap is simply ignored; every case below uses the same
                // guard.
                if(onItemClickListener !=null){
                    onItemClickListener.onPlayVerse();
                }
                break;

            case R.id.share_verse:
                if(onItemClickListener !=null){
                    onItemClickListener.onShareVerse();
                }
                break;

            case R.id.copy_verse:
                if(onItemClickListener !=null){
                    onItemClickListener.onCopyVerse();
                }
                break;

            case R.id.add_bookmark:
                if(onItemClickListener !=null){
                    onItemClickListener.onAddBookmarkVerse();
                }
                break;

            case R.id.mark_as_last_read:
                if(onItemClickListener !=null){
                    onItemClickListener.onMarkAsLastRead();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initUI must run before setData, since setData writes to a view that stays null until
        // binding.
        initUI();
        setData();
    }
}
