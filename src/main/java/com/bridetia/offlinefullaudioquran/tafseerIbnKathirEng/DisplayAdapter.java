/*
 * Feeds a ListView with a list of strings, one row per string, each row inflated from
 * bklist_content and reusing its TextView through a tagged Holder. Row text colour comes from the
 * KEY_TEXT_COLOR_PREF entry in the default shared preferences.
 */
package com.bridetia.offlinefullaudioquran.tafseerIbnKathirEng;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetia.offlinefullaudioquran.R;
import com.bridetia.offlinefullaudioquran.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class DisplayAdapter extends BaseAdapter {
	Context context;
	
	
	public List<String> listSections=new ArrayList<String>();
	

	SharedPreferences pref;
	public DisplayAdapter(Context ctx,List<String> listSection) {
		context=ctx;
		// The caller's list is kept as it is, not copied, so changes to it show on the next
		// redraw.
		listSections=listSection;
	}

	public int getCount() {
		return listSections.size();
	}

	public Object getItem(int arg0) {

		return listSections.get(arg0);
	}

	public long getItemId(int arg0) {

		// Every row reports id 0.
		return 0;
	}

Holder holder;
	public View getView(final int arg0, View view, ViewGroup arg2) {
		int cna=0;
		
		if(view==null){
			holder=new Holder();
			// Preferences are fetched only when a new row is inflated; recycled rows reuse the
			// field.
			pref = PreferenceManager.getDefaultSharedPreferences(context);
			 view=  ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bklist_content, arg2, false);
			 holder.textView=view.findViewById(R.id.textName);
				view.setTag(holder);
		}
		else
		{		   holder = (Holder) view.getTag();

		}
		
		
		try 
		{	
			holder.textView.setText(listSections.get(arg0));
			// Both branches apply the same preference colour, white by default, so the position's
			// parity does not change how a row looks.
			if(cna==(arg0+1)%2){
				holder.textView.setTextColor( pref.getInt(Constants.KEY_TEXT_COLOR_PREF, Color.WHITE));

			}else{
				holder.textView.setTextColor( pref.getInt(Constants.KEY_TEXT_COLOR_PREF, Color.WHITE));

			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();

		}

		return view;
		
	}
	 
	 class Holder{
		 TextView textView;

		 
	 }

}
