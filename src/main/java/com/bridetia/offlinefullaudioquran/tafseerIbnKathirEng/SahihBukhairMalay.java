/*
 * Shows the list of chapter titles read from the SurahIndex.txt asset, one title per line. A tap
 * stores the row index as "chapterIndex" in the default preferences, sets the static chapter,
 * closes this screen and opens SectionsActivity. The static fields are shared state for
 * SectionsActivity and TextActivity: listChapters supplies their titles, and chapter, fileText and
 * activityText carry the current selection between screens. SectionsActivity uses the same index
 * on both these title lines and the asset chapter folders, so the two must be listed in the same
 * order.
 */
package com.bridetia.offlinefullaudioquran.tafseerIbnKathirEng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetia.offlinefullaudioquran.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class SahihBukhairMalay extends Activity {
	private ListView lvChapters;
	/**
	 * Null until this screen or SectionsActivity reads the index file; SectionsActivity looks up
	 * its title here by chapter index.
	 */
	public static List<String> listChapters;
	public static List<String> chapterList;
	ListAdapter adapter;
	SharedPreferences pref;
	/**
	 * Set here to the tapped title; SectionsActivity then overwrites it with the asset folder name
	 * that TextActivity uses to build paths.
	 */
	public static String chapter;
	public static String fileText="";
	public static String activityText="";
	public static SoundPool spool;
	public static int soundId;
	public static Context con;

	public boolean showDialog = true;
	public boolean hideMenu = false;
	public boolean isAdRemoved = false;

	public LinearLayout li;
	
	/**
	 * Slides a view up from 350 px below its place over 500 ms, speeding up as it goes;
	 * upAnimation is the reverse.
	 */
	public static Animation downAnimation() {
	    TranslateAnimation anim = new TranslateAnimation(0, 0, 350, 0);
	    anim.setDuration(500);
	    anim.setInterpolator(new AccelerateInterpolator());
	    return anim;
	}

	public static Animation upAnimation() {
	    TranslateAnimation anim = new TranslateAnimation(0, 0,0, 350);
	    anim.setDuration(500);
	    anim.setInterpolator(new AccelerateInterpolator());
	    return anim;
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookmain);

		activityText="chapter";
		
		lvChapters=findViewById(R.id.listView1);

		
		try {
			InputStream is = getAssets().open("SurahIndex.txt");
			// The stream's available() is taken as the whole file size, and the file is read in a
			// single call.
			int size = is.available();
			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			 // Carriage returns are removed so CRLF files split cleanly: "A\r\nB\r\n" becomes
			 // ["A", "B"], since split drops trailing empty strings.
			 listChapters = Arrays.asList(new String(buffer).replace("\r", "").split("\n"));

			 chapterList = Arrays.asList(getAssets().list("Muwatta Imam Malik"));

		} catch (IOException e) {
			e.printStackTrace();
		}  
		
		adapter=new ListAdapter(this);
			
		
		final SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
		
		

		lvChapters.setAdapter(adapter);
		
		lvChapters.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3)
			{
				
				// While hideMenu is true a tap only clears it and does not navigate.
				if(hideMenu) {
				    hideMenu = false;
                } else {
                    editor.putInt("chapterIndex", arg2);
                    // commit writes synchronously, so SectionsActivity sees the new index when its
                    // onCreate reads it.
                    editor.commit();
                    chapter=listChapters.get(arg2);
                    // Finishing first keeps this screen off the back stack, so Back from the
                    // sections list does not return here.
                    finish();
                    startActivity(new Intent(SahihBukhairMalay.this, SectionsActivity.class));
                }
			}
		});
		
		
	
		
		
	}

	
	public class ListAdapter extends BaseAdapter {

		public ListAdapter(Context ctx) {

			
		}

		public int getCount() {
			return listChapters.size();
		}

		public Object getItem(int arg0) {

			return listChapters.get(arg0);
		}

		public long getItemId(int arg0) {

			return 0;
		}

		Holder holder;
		public View getView(int pos, View view, ViewGroup arg2) {
			int cna=0;
			
			if(view==null){
				holder=new Holder();
				pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				 view= getLayoutInflater().inflate(R.layout.bklist_content, arg2, false);
				 holder.textView=view.findViewById(R.id.textName);
					view.setTag(holder);
			}
			else
			{		   holder = (Holder) view.getTag();

			}
			
			
			try 
			{	
				holder.textView.setText(listChapters.get(pos));
				// (pos+1)%2 is 1 for even positions, so rows 0, 2, 4 are white and rows 1, 3 are
				// gray.
				if(cna!=(pos+1)%2){
					holder.textView.setTextColor(Color.WHITE);
					
				}else{
					holder.textView.setTextColor(Color.GRAY);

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
	
	
}
