/*
 * Holds the base address that Utils.getUriToDownload puts in front of each verse file name.
 */
package com.bridetia.offlinefullaudioquran.ui.constant;

public class EveryAyaConstant {
    public static final String BASE_URL_ALAFASY_64KBPS = "http://www.everyayah.com/data/Alafasy_64kbps/";
}
