/*
 * Runs one step of a rope-way scene in RopeWayActivity and chains later steps by posting new tasks
 * to the activity's handler every 300 ms. The activity's currentIndex is shared as a cursor across
 * steps. Step 0 shows and slides in animationsContainer. Step 1 hides one animal hat per tick,
 * then resets the cursor and switches to step 2. Step 2 swaps one animal image for its platform
 * animal per tick, then slides the container away. Sounds are skipped while the activity is
 * paused.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.puzzles.RopeWayActivity;

public final class RopeWayAnimationTask implements Runnable {
    public final RopeWayActivity activity;
    public final int step;

    public RopeWayAnimationTask(RopeWayActivity ropeWayActivity, int i) {
        this.step = i;
        this.activity = ropeWayActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.step;
        RopeWayActivity ropeWayActivity = this.activity;
        switch (i) {
            case 0:
                // Step 0 posts no follow-up task.
                ropeWayActivity.animationsContainer.setVisibility(View.VISIBLE);
                ropeWayActivity.slideLayoutIn(ropeWayActivity.animationsContainer);
                break;
            case 1:
                int hatIndex = ropeWayActivity.currentIndex;
                // With 3 hats, ticks at indices 0, 1 and 2 each hide one hat, and the tick at
                // index 3 resets the cursor and posts step 2.
                if (hatIndex >= ropeWayActivity.animalHats.length) {
                    // The cursor is reset before step 2, so animalImages is walked from its first
                    // element.
                    ropeWayActivity.currentIndex = 0;
                    ropeWayActivity.handler.postDelayed(new RopeWayAnimationTask(ropeWayActivity, 2), 300L);
                    break;
                } else {
                    if (!ropeWayActivity.paused) {
                        ropeWayActivity.soundManager.playSound(R.raw.wordpop);
                    }
                    ropeWayActivity.animalHats[ropeWayActivity.currentIndex].setVisibility(View.INVISIBLE);
                    ropeWayActivity.currentIndex++;
                    ropeWayActivity.handler.postDelayed(new RopeWayAnimationTask(ropeWayActivity, 1), 300L);
                    break;
                }
            // Step 2 and any other step value land here.
            default:
                int animalIndex = ropeWayActivity.currentIndex;
                if (animalIndex >= ropeWayActivity.animalImages.length) {
                    ropeWayActivity.currentIndex = 0;
                    View view = ropeWayActivity.animationsContainer;
                    // The container moves 3000 pixels right with no vertical change, over 3000 ms.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 3000.0f, 0.0f, 0.0f);
                    translateAnimation.setDuration(3000L);
                    // Fill-after keeps the container at its end position once the animation stops.
                    translateAnimation.setFillAfter(true);
                    view.startAnimation(translateAnimation);
                    if (!ropeWayActivity.paused) {
                        ropeWayActivity.soundManager.playSound(R.raw.spaceship_anim);
                    }
                    // RopeWayActivity receives the end of the slide through a
                    // RopeWayAnimationListener built with 3.
                    translateAnimation.setAnimationListener(new RopeWayAnimationListener(ropeWayActivity, 3));
                    break;
                } else {
                    if (!ropeWayActivity.paused) {
                        ropeWayActivity.soundManager.playSound(R.raw.wordpop);
                    }
                    ropeWayActivity.animalImages[ropeWayActivity.currentIndex].setVisibility(View.INVISIBLE);
                    // platformAnimals is indexed by the same cursor, so it must hold at least as
                    // many elements as animalImages.
                    ropeWayActivity.platformAnimals[ropeWayActivity.currentIndex].setVisibility(View.VISIBLE);
                    ropeWayActivity.currentIndex++;
                    ropeWayActivity.handler.postDelayed(new RopeWayAnimationTask(ropeWayActivity, 2), 300L);
                    break;
                }
        }
    }
}
