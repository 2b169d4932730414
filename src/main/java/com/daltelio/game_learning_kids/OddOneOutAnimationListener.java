/*
 * Animation listener for the odd-one-out game that plays one of three roles, picked by
 * listenerType. Type 0 reveals the items in sequence using the activity's currentItemIndex. When
 * the last item is shown, it enables all items and plays the instruction prompt. Type 1 closes the
 * alien's mouth when its animation ends. Any other type handles the UFO: it plays its sound on
 * start and, at the end, either celebrates when spareCounter is 5 or loads another level.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.puzzles.OddOneOutActivity;

public final class OddOneOutAnimationListener implements Animation.AnimationListener {
    public final int listenerType;
    public final OddOneOutActivity activity;

    public OddOneOutAnimationListener(OddOneOutActivity oddOneOutActivity, int listenerType) {
        this.listenerType = listenerType;
        this.activity = oddOneOutActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i = this.listenerType;
        OddOneOutActivity oddOneOutActivity = this.activity;
        switch (i) {
            case 0:
                ((ImageView) oddOneOutActivity.itemViews.get(oddOneOutActivity.currentItemIndex)).setVisibility(View.VISIBLE);
                oddOneOutActivity.currentItemIndex++;
                // Example: with 3 items, after index 2 is shown the index becomes 3, which is not
                // below 3, so the loop enables everything.
                if (oddOneOutActivity.currentItemIndex < oddOneOutActivity.itemViews.size()) {
                    oddOneOutActivity.zoomCurrentItem();
                    return;
                } else {
                    // Items are enabled only after the last one has been revealed.
                    for (int itemIndex = 0; itemIndex < oddOneOutActivity.itemViews.size(); itemIndex++) {
                        ((ImageView) oddOneOutActivity.itemViews.get(itemIndex)).setEnabled(true);
                    }
                    oddOneOutActivity.soundManager.playSound(R.raw.find_the_odd_one);
                    return;
                }
            case 1:
                oddOneOutActivity.mouthImage.setImageResource(R.drawable.alien_mouth_close);
                return;
            default:
                oddOneOutActivity.soundManager.stop();
                oddOneOutActivity.selectedUfo.setVisibility(View.INVISIBLE);
                // Only exactly 5 celebrates; any other value, including a larger one, loads
                // another level.
                if (oddOneOutActivity.spareCounter == 5) {
                    oddOneOutActivity.wobbleMonster();
                    oddOneOutActivity.soundManager.playSound(R.raw.yayy);
                    // Waits 1.5 s, then runs DelayedRunnable with this listener and code 13.
                    new Handler().postDelayed(new DelayedRunnable(this, 13), 1500L);
                    return;
                } else {
                    oddOneOutActivity.loadLevel();
                    return;
                }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int i = this.listenerType;
        OddOneOutActivity oddOneOutActivity = this.activity;
        switch (i) {
            case 0:
                oddOneOutActivity.soundManager.playSound(R.raw.wordpop);
                return;
            case 1:
                return;
            default:
                oddOneOutActivity.soundManager.playSound(R.raw.alien_ufo);
                return;
        }
    }
}
