/*
 * Callback base: subclasses receive each playback state change and a separate notice when playback
 * completes.
 */
package com.bridetia.offlinefullaudioquran.player;

import android.support.v4.media.session.PlaybackStateCompat;

abstract public class PlaybackInfoListener {

    abstract public void onPlaybackStateChange(PlaybackStateCompat state);

    abstract public void onPlaybackCompleted();

}
