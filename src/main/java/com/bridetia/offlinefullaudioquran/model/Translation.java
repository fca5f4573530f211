/*
 * Describes one available translation by its XML resource id, language and author label, and
 * builds the fixed list offered for selection. getALlTranslation creates fresh objects on every
 * call and flags the one whose resource id matches the translation returned by
 * DataGernator.getTranslation. Identity rests on the resource id alone, so equals, hashCode and
 * that matching all agree, and getDefaultTranslation yields an object equal to the first list
 * entry.
 */
package com.bridetia.offlinefullaudioquran.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bridetia.offlinefullaudioquran.R;
import com.bridetia.offlinefullaudioquran.data.DataGernator;

import java.util.ArrayList;

public class Translation {
    private String language;
    private String author;
    /**
     * Holds an R.xml resource id; it is the only field used for equality and hashing.
     */
    private int path;
    private boolean isSelected = false;
    private String refLink;


    public static ArrayList<Translation> getALlTranslation(Context context){
        // Ten entries, each pairing a resource id with a language and an author label.
        ArrayList<Translation> translation=new ArrayList<>();

        translation.add(new Translation(R.xml.en_ahmed_raza,"English","Ahmed Raza Khan"));
        translation.add(new Translation(R.xml.en_abul_ala_maududi,"English","Abul Ala Maududi"));
        translation.add(new Translation(R.xml.ur_maududi,"Urdu","\u0627\u0628\u0648\u0627\u0644\u0627\u0639\u0644\u06cc \u0645\u0648\u062f\u0648\u062f\u06cc"));
        translation.add(new Translation(R.xml.ur_ahmad_raza_kanzuliman,"Urdu","\u0627\u062d\u0645\u062f \u0631\u0636\u0627 \u062e\u0627\u0646"));
        translation.add(new Translation(R.xml.hi_farooq_khan_mohammad_ahmad,"Hindi","\u095e\u093e\u0930\u0942\u0958 \u0959\u093e\u0928 & \u0905\u0939\u092e\u0926"));
        translation.add(new Translation(R.xml.hi_suhel_farooq_and_saifur_rahman,"Hindi","\u095e\u093e\u0930\u0942\u0958 \u0959\u093e\u0928 & \u0928\u0926\u0935\u0940"));
        translation.add(new Translation(R.xml.tr_muhammet_abay,"Turkish","\u00c7eviriyaz\u0131"));
        translation.add(new Translation(R.xml.ml_abdul_hameed_and_kunhi,"Malayalam","\u0d05\u0d2c\u0d4d\u0d26\u0d41\u0d32\u0d4d\u200d \u0d39\u0d2e\u0d40\u0d26\u0d4d & \u0d2a\u0d31\u0d2a\u0d4d\u0d2a\u0d42\u0d30\u0d4d\u200d"));
        translation.add(new Translation(R.xml.ml_karakunnu_and_vanidas_elayavoor,"Malayalam","\u0d15\u0d3e\u0d30\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d4d & \u0d0e\u0d33\u0d2f\u0d3e\u0d35\u0d42\u0d30\u0d4d"));
        translation.add(new Translation(R.xml.fa_makarem_shirazi,"Persian","\u0645\u06a9\u0627\u0631\u0645 \u0634\u06cc\u0631\u0627\u0632\u06cc"));


        // The saved choice is compared by resource id only, so a stored object with different
        // labels still matches its list entry.
        Translation trans= DataGernator.getTranslation(context);
        // Stops at the first match, so at most one entry is flagged; if no resource id matches,
        // the list comes back with none flagged.
        for(int x=0;x<translation.size();x++){
            if(translation.get(x).getPath()==trans.getPath()){
                Translation tr= translation.get(x);
                tr.setSelected(true);
                translation.set(x,tr);
                break;
            }
        }


        return translation;
    }


    public Translation(@NonNull int path, @NonNull String language, @NonNull String author) {
        this.path = path;
        this.language = language;
        this.author = author;
    }

    /**
     * Returns a new object on each call with the same resource id as the first list entry, so it
     * equals that entry.
     */
    public static Translation getDefaultTranslation(){
       return new Translation(R.xml.en_ahmed_raza,"English","Ahmed Raza Khan");

    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Translation))
            return false;

        Translation tmp;
        tmp = (Translation) obj;


        // Language, author, link and the selected flag take no part; two objects with the same
        // resource id are equal.
        if (this.getPath() != tmp.getPath())
            return false;
        return true;
    }

    public String getAuthor() {
        return author;
    }

    public String getLanguage() {
        return language;
    }

    public int getPath() {
        return path;
    }

    public String getRefLink() {
        return refLink;
    }

    @Override
    public int hashCode() {
        int result;
        result = getPath();
        return result;
    }


    public boolean isSelected() {
        return isSelected;
    }


    public void setAuthor(String author) {
        this.author = author;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPath(int path) {
        this.path = path;
    }

    public void setRefLink(String refLink) {
        this.refLink = refLink;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
