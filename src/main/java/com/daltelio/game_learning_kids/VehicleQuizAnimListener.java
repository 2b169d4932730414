/*
 * Listens to the vehicle quiz animation. At the start it plays the sound of the currently selected
 * option. At the end it re-enables the view, then either moves to the next option and shows its
 * image tinted grey as the shadow, or hides the view and leaves the quiz after the last option.
 */
package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.vehicles.VehicleQuizActivity;

public final class VehicleQuizAnimListener implements Animation.AnimationListener{
   public final VehicleQuizActivity activity;
   public final int kind;
   public final View view;
    public VehicleQuizAnimListener(VehicleQuizActivity vehiclesActivity, View view, int kind) {
        this.kind=kind;
        this.activity = vehiclesActivity;
        this.view=view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Both branches play the same sound, so kind has no effect here.
        switch (kind){
            case 0:
            activity.soundPlayer.playSound(activity.quizOptions.get(activity.selectedIndex).soundResId);

                break;
            default:
                activity.soundPlayer.playSound(activity.quizOptions.get(activity.selectedIndex).soundResId);
                break;
        }

    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    @Override
    public void onAnimationEnd(Animation animation) {

        // Clicks are enabled again whichever branch follows.
        view.setClickable(true);
        // Indexes 0 to 3 cover four options. Example: at index 2 the index becomes 3 and option 3
        // is shown; the next end, at index 3, navigates away.
        if (activity.selectedIndex < 3) {
            activity.selectedIndex++;

            activity.shadowImage.setImageResource(activity.quizOptions.get(activity.selectedIndex).imageResId);
            activity.shadowImage.setTag(activity.quizOptions.get(activity.selectedIndex).name);
            Preconditions.setImageTintList(activity.shadowImage, ColorStateList.valueOf(activity.getResources().getColor(R.color.grey))); // Apply grey shade

        } else {
            view.setVisibility(View.INVISIBLE);
            VehicleQuizActivity.navigateAfterQuiz(activity);
        }
    }
}
