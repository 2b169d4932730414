/*
 * Click handler for the number-fishing screen that branches on kind. Kind 0 bounces the button,
 * leaves through back navigation and plays a click sound. Kind 1 plays the cat sound, shows the
 * happy cat face and schedules a follow-up runnable one second later. Any other kind only bounces
 * the clicked view.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.numbers.NumFishingActivity;

public final class NumFishingClickListener implements View.OnClickListener {
    public final NumFishingActivity activity;
    public final int kind;

    public NumFishingClickListener(NumFishingActivity numFishingActivity, int i) {
        this.kind = i;
        this.activity = numFishingActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        NumFishingActivity numFishingActivity = this.activity;
        switch (kind) {
            case 0:
                numFishingActivity.getClass();
                Animation loadAnimation = AnimationUtils.loadAnimation(numFishingActivity, R.anim.bounce_low);
                // The loaded bounce animation's duration is replaced with 100 ms, so the feedback
                // stays brief.
                loadAnimation.setDuration(100);
                view.startAnimation(loadAnimation);
                numFishingActivity.onBackPressed();
                numFishingActivity.soundManager.playSound(R.raw.click);
                return;
            case 1:
                numFishingActivity.soundManager.playSound(R.raw.cat_anim);
                numFishingActivity.catFace.setImageDrawable(numFishingActivity.getResources().getDrawable(R.drawable.cathappyface));
                // The Handler is tied to the looper of the calling thread, which is the UI thread
                // for a click. It runs kind 5 of FishingAnimationRunnable after 1000 ms.
                new Handler().postDelayed(new FishingAnimationRunnable(numFishingActivity, 5), 1000);
                return;
            default:
                numFishingActivity.getClass();
                Animation loadAnimation2 = AnimationUtils.loadAnimation(numFishingActivity, R.anim.bounce_low);
                loadAnimation2.setDuration(100);
                view.startAnimation(loadAnimation2);
                return;
        }
    }
}
