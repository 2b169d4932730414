/*
 * Runs one of two steps for the hide-and-seek fragment, chosen by index. Index 0 hides the animal
 * image and starts the progress tracker. Any other index plays the spoken prompt unless the
 * fragment is paused, and then re-enables clicks.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

// 숨바꼭질 화면을 업데이트하는 Runnable
public final class HidingRunnable implements Runnable {
  public final ParkRoomAndSnowSceneFragment owner;
  public final int index;

  public HidingRunnable(ParkRoomAndSnowSceneFragment owner, int index) {
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (this.index) {
      case 0:
        ParkRoomAndSnowSceneFragment fragment = this.owner;
        fragment.animalImage.setVisibility(View.GONE);
        fragment.progressTracker.onStart();
        return;
      default:
        ParkRoomAndSnowSceneFragment hideAndSeekSceneFragment = this.owner;
        if (!hideAndSeekSceneFragment.paused) {
          hideAndSeekSceneFragment.soundPlayer.play(R.raw.touch_a_hiding_place_to_look_for);
        }
        // Clicks are re-enabled even while paused; only the prompt is skipped.
        hideAndSeekSceneFragment.enableClicks();
        return;
    }
  }
}
