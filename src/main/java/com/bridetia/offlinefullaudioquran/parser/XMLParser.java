/*
 * Pulls the verse entries of one surah from an XML pull parser, optionally putting the surah name
 * first.
 */
package com.bridetia.offlinefullaudioquran.parser;

import android.content.Context;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class XMLParser {




    // Collects the trimmed text of every "aya" inside the "sura" whose first attribute equals DBID.
    public static ArrayList<String> getParsedXML(Context context, final XmlPullParser parser, int DBID,String suraName) {

        boolean isFind=false;
        ArrayList<String> AyatList=new ArrayList<>();

        // Any exception ends the scan and the entries collected so far are returned.
        try {
                if(suraName!=null && !suraName.isEmpty()){
                    AyatList.add(suraName);
                }


            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("sura")) {
                        // The number is turned into text, so DBID 2 matches only an attribute of
                        // exactly "2".
                        if ((parser.getAttributeValue(0).equals(DBID + ""))) {
                            // nextTag moves onto the first child start tag and continue skips the
                            // next() below, so that first aya is still read.
                            parser.nextTag();
                            isFind=true;
                            continue;
                        }else if(isFind){
                            break;

                        }
                    }
                    if(isFind&&parser.getName().equals("aya")){
                        AyatList.add(parser.getAttributeValue(1).trim());
                    }
                }

                parser.next();

            }

        } catch (Exception e) {

        }

        return AyatList;
    }
}
