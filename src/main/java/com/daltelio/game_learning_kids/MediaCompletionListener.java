/*
 * On completion it stops, resets and releases the MediaPlayer, after which that player must not be
 * used again. Every mode value runs the same three calls, and the stored SoundPlayer is not read
 * here.
 */
package com.daltelio.game_learning_kids;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {

      switch (this.mode) {
        case 0:
          mediaPlayer.stop();
          mediaPlayer.reset();
          // Once released, the native player is gone, so a new MediaPlayer is needed for the next
          // sound.
          mediaPlayer.release();
          break;

        case 1:

          mediaPlayer.stop();
          mediaPlayer.reset();
          mediaPlayer.release();
          break;



        default:

          mediaPlayer.stop();
          mediaPlayer.reset();
          mediaPlayer.release();
          break;

      }
  }

    public MediaCompletionListener(SoundPlayer activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    public final SoundPlayer activity;

    public final int mode;
}
