/*
 * Runs as a started service that queues one surah's audio files with the system DownloadManager.
 * onStartCommand reads the surah number, verse count and name from the intent, and downloadSurah
 * gets the URL list from Utils. It then asks DownloadManager whether any of those URLs is already
 * pending, running or paused, and if none is, it enqueues one request per URL. From onCreate to
 * onDestroy a receiver relays every system download-complete broadcast as a local broadcast. The
 * service stops itself only when the intent or its extras are missing.
 */
package com.bridetia.offlinefullaudioquran.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bridetia.offlinefullaudioquran.ui.constant.Constant;
import com.bridetia.offlinefullaudioquran.utils.FileUtils;
import com.bridetia.offlinefullaudioquran.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class DownloadService extends Service {
    private static final String TAG = DownloadService.class.getSimpleName();
    /**
     * Holds only the id of the last request enqueued, because each enqueue in the loop overwrites
     * it.
     */
    long downloadId;
    DownloadManager downloadManager;

    /**
     * Set anew by every onStartCommand; surahName feeds the toasts and request descriptions, so it
     * must be read before downloadSurah runs.
     */
    String surahName;
    int surahNumber;
    int surahVerses;

    /**
     * Every download-complete broadcast this receiver gets is passed on as a local
     * ACTION_DOWNLOAD_COMPLETE broadcast, whatever its download id.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null){
                Intent broadcastIntent = new Intent();

                broadcastIntent.setAction(Constant.ACTION_DOWNLOAD_COMPLETE);
                LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
            }

        }
    };

    private  boolean checkDownloadStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        return (c.moveToFirst() && c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                == DownloadManager.STATUS_SUCCESSFUL);
    }

    /**
     * Returns true if any download whose status is pending, running or paused has a URI string
     * that appears in uriList. The status constants are bit flags, so OR-ing them selects all
     * three states in one query. An empty list or a null cursor gives false, and the loop keeps
     * scanning after the first match.
     */
    private boolean isDownloadingByUri(ArrayList<String> uriList) {
        boolean isAlreadyDownloading = false;
        int downloadUriIndex = -1;
        String uri;
        DownloadManager.Query query = new DownloadManager.Query()
                .setFilterByStatus(DownloadManager.STATUS_PENDING
                        | DownloadManager.STATUS_RUNNING
                        | DownloadManager.STATUS_PAUSED);

        Cursor cursor = downloadManager.query(query);
        if(cursor != null){
            while (cursor.moveToNext()){
                downloadUriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_URI);
                uri = cursor.getString(downloadUriIndex);
                // The match is an exact string comparison with COLUMN_URI, so the URLs must be
                // built exactly as they were when enqueued.
                if (uriList.contains(uri)) {
                    isAlreadyDownloading = true;
                }
            }
            cursor.close();
        }
        return isAlreadyDownloading;
    }


    private void downloadSurah(int surahNumber, int surahVerses){
        ArrayList<String> allUrl = Utils.getUriToDownload(this, surahNumber,surahVerses);
        // A null or empty URL list does nothing at all, with no toast.
        if(allUrl != null && allUrl.size() > 0){

            boolean isAlreadyDownloading = isDownloadingByUri(allUrl);
            Log.d(TAG, "isAlreadyDownloading " + isAlreadyDownloading);
            if(isAlreadyDownloading){
                Toast.makeText(this, "Already Downloading", Toast.LENGTH_SHORT).show();
            }

            // A match on any single file blocks the whole surah, so a partly queued surah is not
            // queued again.
            if(isAlreadyDownloading == false){
                Toast.makeText(this, surahName + " Download Started", Toast.LENGTH_SHORT).show();

                for(int i =0; i < allUrl.size(); i++){

                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(allUrl.get(i)));
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                            | DownloadManager.Request.NETWORK_MOBILE);
                    request.setAllowedOverRoaming(false);
                    request.setTitle("Downloading . . . ");
                    // For the second of 7 URLs (i = 1) the count part reads "2 of7".
                    request.setDescription(surahName + " " +(i + 1)+" of"+allUrl.size());
                    // Files are named by their 1-based position in the list, so i = 0 is saved as
                    // "1" plus EXTENSION_MP3 in the surah's folder; the URL order therefore fixes
                    // the file names.
                    request.setDestinationUri(Uri.fromFile(new File(FileUtils.getParentDirectory(surahNumber), (i + 1) + Constant.EXTENSION_MP3)));
                    // A request that fails to enqueue is only logged, and the loop goes on with
                    // the next URL.
                    try {
                        this.downloadId = downloadManager.enqueue(request);
                        Log.i("New Download", String.valueOf(this.downloadId));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }


        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before any onStartCommand, so downloadManager is set before downloadSurah
        // queries it.
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Registered here and unregistered in onDestroy, so the relay lasts exactly as long as the
        // service.
        registerReceiver(downloadReceiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started and never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null) {

            // -1 marks a missing extra; both numbers are needed to build the URL list.
            surahNumber = intent.getIntExtra(Constant.EXTRA_SURAH_NUMBER, -1);
            surahVerses = intent.getIntExtra(Constant.EXTRA_SURAH_VERSES, -1);
            surahName = intent.getStringExtra(Constant.EXTRA_SURAH_NAME);
            if (surahNumber != -1 && surahVerses != -1) {
                downloadSurah(surahNumber,surahVerses);
                // NOT_STICKY keeps a killed process from restarting the service with a null
                // intent. The service keeps running after it enqueues the requests.
                return START_NOT_STICKY;
            }
        }
        // Reached when the intent is null or either number is missing.
        stopSelf();
        return START_NOT_STICKY;
    }
}
