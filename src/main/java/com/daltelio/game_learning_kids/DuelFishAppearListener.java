/*
 * Animation listener for the duel fishing game that shows the given image view when its animation
 * starts and writes a debug log. When the animation ends in mode 0 or 1, it reshuffles the fish in
 * the activity.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.games.duel_fish.DuelFishingGameActivity;

public final class DuelFishAppearListener implements Animation.AnimationListener {
  public final int mode;
  public final DuelFishingGameActivity activity;
  public final ImageView view;

  @Override
  public final void onAnimationEnd(Animation animation) {
    // Mode values other than 0 and 1 do nothing when the animation ends.
    switch (mode) {
      case 0:
        DuelFishingGameActivity.shuffleFish(activity);
        break;
      case 1:
        DuelFishingGameActivity.shuffleFish(activity);
        break;
    }
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {}

  @Override
  public final void onAnimationStart(Animation animation) {
    // Every mode, including unknown ones handled by default, shows the view, and only the log
    // message differs.
    switch (mode) {
      case 0:
        view.setVisibility(ImageView.VISIBLE);
        Log.d("gjhfjkykf", " :2");
        break;
      case 1:
        view.setVisibility(ImageView.VISIBLE);
        Log.d("gjhfjkykf", " :3");
        break;
      default:
        Log.d("gjhfjkykf", " :6");
        view.setVisibility(ImageView.VISIBLE);
        break;
    }
  }

  public DuelFishAppearListener(DuelFishingGameActivity duelFishingGameActivity, ImageView imageView, int i) {
    mode = i;
    activity = duelFishingGameActivity;
    view = imageView;
  }
}
