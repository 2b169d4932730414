/*
 * Callback pair signalling when playback starts and when it stops.
 */
package com.daltelio.game_learning_kids;

public interface PlaybackListener {
    void onPlaybackStarted();

    void onPlaybackStopped();
}
