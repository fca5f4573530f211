/*
 * Supplies a pager with two pages. Position 0 is a new surah fragment titled from R.string.surah,
 * and position 1 is a new bookmark fragment titled from R.string.bookmark. Any other position
 * yields an empty title and a null fragment.
 */
package com.bridetia.offlinefullaudioquran.ui.adapter;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bridetia.offlinefullaudioquran.R;
import com.bridetia.offlinefullaudioquran.ui.activities.fragment.BookMarkFragmentEngrosoft;
import com.bridetia.offlinefullaudioquran.ui.activities.fragment.SurahFragmentEngroSoft;

public class ViewPagerAdapter  extends FragmentPagerAdapter {

    private Context context;
    /**
     * getPageTitle does not read these titles; it takes its titles from string resources.
     */
    private String[] tabTitles = new String[]{"Download", "History"};

    public ViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Fixed at 2 to match the two cases that getPageTitle and getItem handle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        String title = "";

        switch (position) {
            case 0:
                title=context.getResources().getString(R.string.surah);
                break;
            case 1:
                title=context.getResources().getString(R.string.bookmark);
                break;
        }
        return title;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = null;
        switch (position) {
            case 0:
                f = SurahFragmentEngroSoft.newInstance();
                break;
            case 1:
                f = BookMarkFragmentEngrosoft.newInstance();
                break;
        }
        return f;
    }

    /**
     * Declares a refresh hook for fragments; nothing in this adapter calls it.
     */
    public interface UpdateableFragment {
        void updateData();
    }
}
