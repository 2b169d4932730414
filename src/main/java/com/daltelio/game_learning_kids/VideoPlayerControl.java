/*
 * Declares an IInterface control for a video player. It covers play, pause, stop and mute, queries
 * for readiness, playback state, timing and aspect ratio, and a settable UpdateStateListener.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

public interface VideoPlayerControl extends IInterface {
   void setMuted(boolean enabled);

   void pause();

   void play();

   void setCallback(UpdateStateListener callback);

   void stop();

   boolean isReady();

   boolean isPlaying();

   boolean isMuted();

   float getDuration();

   float getCurrentTime();

   float getAspectRatio();

   int getPlaybackState();

   UpdateStateListener getController();
}
