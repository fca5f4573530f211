/*
 * Wraps one MediaPlayer for the reader's recitation and reports each state change to the listener
 * as a PlaybackStateCompat. Both play methods go through createMediaPlayer, which releases any
 * earlier player before making a new one, and then through startPlaying, which prepares
 * synchronously, starts and reports the playing state. The player field is null before the first
 * file and after onStop, and in that case the query and seek methods return defaults or do
 * nothing.
 */
package com.bridetia.offlinefullaudioquran.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import java.io.IOException;

/**
 * Plays one file at a time for the reader. Each new file releases the player of the one before;
 * the end of a file is reported to the listener's onPlaybackCompleted.
 */
public class MediaPlayerAdapter {
    private static final String TAG = MediaPlayerAdapter.class.getSimpleName();

    private final Context context;
    private final PlaybackInfoListener playbackInfoListener;
    private MediaPlayer mediaPlayer;

    public MediaPlayerAdapter(Context context, PlaybackInfoListener playbackInfoListener) {
        // Only the application context is kept, so the adapter does not hold on to the activity
        // that built it; playFileByUri uses it to open content uris.
        this.context = context.getApplicationContext();
        this.playbackInfoListener = playbackInfoListener;
    }

    public void playFileByPath(String path) {
        try {
            createMediaPlayer().setDataSource(path);
            startPlaying();
        } catch (IOException e) {
            Log.e(TAG, "Cannot play " + path, e);
        }
    }

    public void playFileByUri(Uri uri) {
        try {
            createMediaPlayer().setDataSource(context, uri);
            startPlaying();
        } catch (IOException e) {
            Log.e(TAG, "Cannot play " + uri, e);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    /**
     * Stops and releases the player; does nothing when no file was played.
     */
    public void onStop() {
        if (mediaPlayer != null) {
            release();
            // The state is set after release, so getCurrentPosition sees a null player and the
            // stopped state carries position 0.
            setNewState(PlaybackStateCompat.STATE_STOPPED);
        }
    }

    private MediaPlayer createMediaPlayer() {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(player -> {
            setNewState(PlaybackStateCompat.STATE_STOPPED);
            playbackInfoListener.onPlaybackCompleted();
        });
        return mediaPlayer;
    }

    private void startPlaying() throws IOException {
        mediaPlayer.prepare();
        mediaPlayer.start();
        setNewState(PlaybackStateCompat.STATE_PLAYING);
    }

    private void release() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void setNewState(int state) {
        playbackInfoListener.onPlaybackStateChange(new PlaybackStateCompat.Builder()
                .setState(state, getCurrentPosition(), 1.0f)
                .build());
    }
}
