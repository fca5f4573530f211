/*
 * Lists the section files of one chapter folder under the "Muwatta Imam Malik" assets, starting
 * from the chapterIndex saved in the default preferences. The next and previous arrows step
 * through the chapter folders with wrap-around, saving each new index and rebuilding the list. A
 * tap on a section saves "sectionIndex", sets the static fileText and section, closes this screen
 * and opens TextActivity. The heading is the SahihBukhairMalay.listChapters line at the same index
 * as the folder, which links the index file's order to the order of the asset listing.
 */
package com.bridetia.offlinefullaudioquran.tafseerIbnKathirEng;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetia.offlinefullaudioquran.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class SectionsActivity extends Activity implements View.OnClickListener {
	private ListView lvSections;
	private TextView textTitle;
	/**
	 * chapterIndex ranges from 0 to totalChapter-1, and totalChapter is the number of chapter
	 * folders.
	 */
	private int chapterIndex,totalChapter;
	private ImageView imgNext,imgPrev;
	DisplayAdapter adapter;
	public static String section;
	private String[] arrChapters=null;
	List<String> sections;
	
	public boolean hideMenu = false;
	public boolean showDialog = true;
	public boolean isAdRemoved = false;

	public LinearLayout li;


	
	
	private void NextChapter() {
		// Moves forward with wrap-around: with 3 chapters, index 2 goes to 0.
		if(chapterIndex+1<totalChapter)
			chapterIndex++;
		else
			chapterIndex=0;
		
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());		
		SharedPreferences.Editor editor=pref.edit();
		editor.putInt("chapterIndex", chapterIndex);
		// Saving the index means the next time this screen opens it shows the same chapter.
		editor.commit();
		loadSections();
		
	}
	private void PrevChapter() {
		// Moves back with wrap-around: with 3 chapters, index 0 becomes 3 and then drops to 2.
		chapterIndex=chapterIndex<1?totalChapter:chapterIndex;
		chapterIndex--;
		SharedPreferences pref =PreferenceManager.getDefaultSharedPreferences(getApplicationContext());		
		SharedPreferences.Editor editor=pref.edit();
		editor.putInt("chapterIndex", chapterIndex);
		editor.commit();
		loadSections();
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bksections);
	
		lvSections=findViewById(R.id.listViewSections);
		textTitle=findViewById(R.id.textTitle);
		imgNext=findViewById(R.id.imageNext);
		imgPrev=findViewById(R.id.imagePrev);
		
		
		imgNext.setOnClickListener(this);

		imgPrev.setOnClickListener(this);
		
		SharedPreferences pref =PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		chapterIndex =pref.getInt("chapterIndex", 0);

		try {
			// The position of a folder in this listing is what chapterIndex refers to everywhere
			// on this screen.
			arrChapters = getAssets().list("Muwatta Imam Malik");
			// In a process restarted on this screen the chapter screen never ran, so the titles
			// are read here as it reads them.
			if (SahihBukhairMalay.listChapters == null) {
				InputStream is = getAssets().open("SurahIndex.txt");
				byte[] buffer = new byte[is.available()];
				is.read(buffer);
				is.close();
				SahihBukhairMalay.listChapters = Arrays.asList(new String(buffer).replace("\r", "").split("\n"));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// totalChapter bounds the arrows' wrap-around.
		totalChapter = arrChapters.length;

		
		loadSections();

	}
	private void loadSections() {
		String[] arrSections = null;
		
		// Read sections from asset
		try 
		{
			// The static chapter now holds the folder name, which TextActivity joins into its
			// asset paths.
			SahihBukhairMalay.chapter=arrChapters[chapterIndex];
			arrSections = getAssets().list("Muwatta Imam Malik/" +SahihBukhairMalay.chapter);

		} 
		catch (IOException e) 
		{
			e.printStackTrace();

		}
		// The heading is the index file's line at the same position as the folder.
		textTitle.setText(SahihBukhairMalay.listChapters.get(chapterIndex));
		
		  // A list from Arrays.asList is fixed-size but allows set, so the names are stripped in
		  // place: "x.txt" becomes "x".
		  sections = Arrays.asList(arrSections);
		  
		  for(int i=0; i<sections.size(); i++)
			  sections.set(i, sections.get(i).replace(".txt", ""));
		 
		
		    // The adapter and click listener are rebuilt on every load, so a tap always refers to
		    // the current chapter's sections.
		    final SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();

			
			adapter=new DisplayAdapter(this, sections);
			lvSections.setAdapter(adapter);
			
			lvSections.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
						long arg3)
				{
					if(hideMenu) {
                        hideMenu = false;
                    } else {
                        // TextActivity reads this index to pick which file of the chapter to open.
                        editor.putInt("sectionIndex", arg2);
                        editor.commit();
                        // fileText is the stripped name, which TextActivity shows as its first
                        // title.
                        SahihBukhairMalay.fileText = sections.get(arg2);
                        section = "Muwatta Imam Malik/" + SahihBukhairMalay.chapter + "/" + sections.get(arg2) + ".txt";

                        // Finishing first keeps this list off the back stack.
                        finish();
                        startActivity(new Intent(SectionsActivity.this, TextActivity.class));
                    }
					
				}
			});
		
		
	
	}
	public void onClick(View v) {

		if(v.equals(imgNext)){			  
			  NextChapter();
		  }
		else if(v.equals(imgPrev)){
			  PrevChapter();
		  }
	}
	

}
