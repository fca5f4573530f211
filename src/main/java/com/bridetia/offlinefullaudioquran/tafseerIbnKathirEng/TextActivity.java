/*
 * Shows the text of one section file from the current chapter's asset folder, with arrows that
 * step through the chapter's sections and wrap around. The chapter comes from
 * SahihBukhairMalay.chapter, or from the "lastChapter" preference in a restarted process, and the
 * section comes from the saved "sectionIndex". loadText reads the file on a worker thread and
 * posts it with its section index to a main-thread Handler, which removes the progress dialog and
 * shows the text only if that index is still the current one. The title starts as fileText and
 * becomes the file name without ".txt" once the text is shown.
 */
package com.bridetia.offlinefullaudioquran.tafseerIbnKathirEng;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridetia.offlinefullaudioquran.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TextActivity extends Activity implements View.OnClickListener 
{

	private LinearLayout mainLayout;
	public static List<String> listPages=new ArrayList<String>();
	private TextView textTitle;
	private String saveString="";
	private boolean checkFav=false;
	private int textColor=Color.WHITE;

	
	private ImageView imgNext,imgPrev;
	private	String[] arrSections;
	private int sectionIndex;
	public List<Integer> indexs=new ArrayList<Integer>();
    public static int mScreenIndex=0;
    /**
     * Given to TextView.setTextSize, which reads it in sp.
     */
    int textSize=22;
    private boolean bFullScreen=false;
	private final int HEIGHT_PAGENO=20;

	
	public boolean hideMenu = false;
	public boolean showDialog = true;
	public boolean isAdRemoved = false;

	
	private void NextSection() {
		// Moves forward with wrap-around. The new index is not saved, so reopening the screen
		// starts again from the index SectionsActivity stored.
		if(sectionIndex+1<arrSections.length)
		sectionIndex++;
		else
		sectionIndex=0;
		 
		loadText();
	}
	private void PrevSection() {
		// Moves back with wrap-around: with 4 sections, index 0 becomes 4 and then drops to 3.
		sectionIndex=sectionIndex<1?arrSections.length:sectionIndex;
		sectionIndex--;
		loadText();
	}

	// Splits the text into pages that fit on the screen
	private void TextPages(String text)
	{
		listPages.clear();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		int screenHeight = metrics.heightPixels;
		String remaining = text.replace("\r", "");
		TextPaint textPaint = new TextPaint();
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.LEFT);
		while (remaining != null && remaining.length() != 0)
		{
			TextView measureView = new TextView(this);
			measureView.setMaxHeight(screenHeight);
			measureView.setMaxWidth(screenWidth);
			measureView.setTextSize(textSize);
			Paint paint = measureView.getPaint();
			int maxLines = screenHeight / measureView.getLineHeight();
			measureView.setLines(maxLines);
			Rect bounds = new Rect();
			int line = 0;
			int end;
			int lineLength;
			for (end = 0; line < maxLines && end < remaining.length(); end += lineLength, line++)
			{
				lineLength = paint.breakText(remaining.substring(end), true, screenWidth, null);
				String lineText = remaining.substring(end, end + lineLength);
				paint.getTextBounds(lineText, 0, lineText.length(), bounds);
				paint.measureText(lineText);
				int newLineIndex = lineText.indexOf("\n");
				if (newLineIndex != -1)
				{
					lineLength = newLineIndex + 1;
				}
				else
				{
					int lastSpaceIndex = lineText.lastIndexOf(" ");
					if (lastSpaceIndex != -1 && lastSpaceIndex < lineLength)
					{
						lastSpaceIndex++;
						lineLength -= lineLength - lastSpaceIndex;
					}
				}
			}
			String page = remaining.substring(0, end);
			remaining = remaining.substring(end);
			listPages.add(page);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bktext);
		getValueFromDb();
		
		SahihBukhairMalay.activityText="text";
		// In a process restarted on this screen the chapter is the one saved when it was opened.
		if (SahihBukhairMalay.chapter == null)
			SahihBukhairMalay.chapter = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("lastChapter", null);
		
		txtBook=findViewById(R.id.textBook);
		textTitle=findViewById(R.id.textTitle);
		imgNext=findViewById(R.id.imageNext);
		imgPrev=findViewById(R.id.imagePrev);		
		textTitle.setText(""+SahihBukhairMalay.fileText);
		if(textTitle.getText().toString().equals(""))
		{
			try {
				String[] sectionFiles = getAssets().list("Muwatta Imam Malik/" + SahihBukhairMalay.chapter);
				// Falls back to the first file's raw name, extension included, and ignores any
				// failure; showData replaces this title once the text loads.
				textTitle.setText(""+sectionFiles[0]);
			} catch (Exception e) {
			}
		}
		
		imgNext.setOnClickListener(this);
		imgPrev.setOnClickListener(this);
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		sectionIndex = pref.getInt("sectionIndex", 0);
		
		final SharedPreferences.Editor editor=pref.edit();
		
		// Saved on every open, so a restarted process can rebuild the chapter path.
		editor.putString("lastChapter", SahihBukhairMalay.chapter);
		editor.commit();		
		
		try 
		{
			// This is the same asset listing SectionsActivity displayed, so sectionIndex picks the
			// same file the user tapped.
			arrSections = getAssets().list("Muwatta Imam Malik/" +SahihBukhairMalay.chapter);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		loadText();
		
	}
	
	ProgressDialog progressDialog;
	/**
	 * Built while the activity is constructed on the main thread, so handleMessage runs on the
	 * main looper, where the views may be changed.
	 */
	public Handler handler = new Handler() 
	{
		  @Override
		  public void handleMessage(Message msg) 
		  {
		      super.handleMessage(msg);
		     
		      switch (msg.what) 
		      {			      
			      case 1:
			    	  // Dismisses the dialog that loadText opened with the same id.
			    	  removeDialog(1);
					  if (progressDialog != null)  progressDialog.dismiss();

			    	  String text = (String) msg.obj;
			    	  // A read that a later tap has overtaken is dropped.
			    	  if (msg.arg1 == sectionIndex)
			    	  	showData(text);		    	  
		    	  break;

		      }
		  }
	};
	
	
	private String textData;

	private TextView txtBook;

	/**
	 * Loads sectionIndex from preferences; onCreate reads the same value again before the first
	 * load.
	 */
	public void getValueFromDb(){
		SharedPreferences pref =PreferenceManager.getDefaultSharedPreferences(getApplicationContext()); 
		sectionIndex = pref.getInt("sectionIndex", 0);
		
		pref.getInt("chapterIndex", 0);

	}

	
	private void loadText()
	{	
		showDialog(1);
		// The index is captured when the call is made, so the worker reads the file that was
		// current then, and it travels back in arg1 for the staleness check.
		final int index = sectionIndex;

		new Thread(new Runnable() 
		{	
			public void run() 
			{
				try 
				{
					// Read text from asset
					InputStream is = getAssets().open("Muwatta Imam Malik/" + SahihBukhairMalay.chapter + "/" + arrSections[index]);
					
					// As in the chapter screen, available() is taken as the file size, and the
					// file is read in one call.
					int size = is.available();
					textData="";
					byte[] buffer = new byte[size];		
					
					
					is.read(buffer);		
					is.close();		
					String fileText = new String(buffer).replace("\r", "");
					
					Message msg = new Message();
					msg.what =1;
					msg.arg1 = index;
					
					// Two newlines are added after the file's text.
					textData = fileText+"\n\n";
					
					msg.obj = textData;
					handler.sendMessage(msg);	
				} 
				catch (Exception e) 
				{
					// On failure only the stack trace is printed and no message is posted.
					try
					{
						e.printStackTrace();
					}
					catch(Exception ex)
					{
						Log.e("Error", ex.getMessage().toString());
						ex.printStackTrace();
					}

				}
			}
		}).start();
		
	}
	
	private void showData(String data)
	{	
		txtBook.setTextSize(textSize);
		
		
		
			txtBook.setTextColor(textColor);

		
		
		txtBook.setText(data);
		
		
		// The Handler's check makes sectionIndex equal to the index whose text was just set, so
		// title and text match.
		textTitle.setText(""+arrSections[sectionIndex].replace(".txt", ""));
		
	}

	public void onClick(View v) 
	{
		if(v.equals(imgNext))
		{			  
			NextSection();
		}
		else if(v.equals(imgPrev))
		{
			PrevSection();			  
		}
	}
	
}
