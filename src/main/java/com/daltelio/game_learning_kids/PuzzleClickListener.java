/*
 * Handles clicks on the alphabet grid puzzle screen, choosing what to do from the action code
 * given at construction. Codes 0 and 3 bounce the clicked view for 100 ms; code 0 also goes back
 * and plays a click sound. Codes 1 and 2 start the bird and face animations. Code 4 and every
 * other code pop a cloud: they hide the hand and both clouds, show the corner clouds, raise the
 * puzzle's shared correctCount, fill the tiles on the first pop and post a PuzzleAnimationTask
 * through the puzzle's handler.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.alphabets.AlphabetGridPuzzle;

import java.util.ArrayList;

public final class PuzzleClickListener
implements View.OnClickListener {
    /**
     * Codes 0 to 4 have their own branch; any other value falls to the default branch, which pops
     * cloud2.
     */
    public final int action;
    public final AlphabetGridPuzzle puzzle;

    public PuzzleClickListener(AlphabetGridPuzzle a, int n) {
        this.action = n;
        this.puzzle = a;
    }

    @Override
    public final void onClick(View view) {
        Animation a;
        switch (action) {
            case 0: {
                // Dereferencing puzzle makes a null puzzle fail here with NullPointerException
                // before the animation is loaded.
                puzzle.getClass();
                a = AnimationUtils.loadAnimation(puzzle, R.anim.bounce_low);
                // Fixes the duration at 100 ms, overriding whatever the resource specifies.
                a.setDuration(100);
                view.startAnimation(a);
                puzzle.onBackPressed();
                puzzle.soundPlayer.play(R.raw.click);
                return;
            }
            case 1: {
                puzzle.playBirdFlyAnimation();
                return;
            }
            case 2: {
                puzzle.playFaceAnimation(true);
                return;
            }
            case 3: {
                puzzle.getClass();
                a = AnimationUtils.loadAnimation(puzzle, R.anim.bounce_low);
                a.setDuration(100);
                view.startAnimation(a);
                return;
            }
            case 4: {
                puzzle.popHand.clearAnimation();
                puzzle.popHand.setVisibility(View.GONE);
                puzzle.cloud2.setVisibility(View.GONE);
                puzzle.cloud1.setVisibility(View.GONE);
                puzzle.cornerCloud2.setVisibility(View.VISIBLE);
                puzzle.cornerCloud1.setVisibility(View.VISIBLE);

                puzzle.cornerCloud2.setImageResource(R.drawable.ag_blast_cloud2);
                puzzle.cornerCloud1.setImageResource(R.drawable.ag_blast_cloud1);
                // Both cloud branches share this counter, so the tiles are revealed by whichever
                // cloud is popped first, when the count becomes 1.
                puzzle.correctCount++;
                // Sounds play only while not paused; the counter, the visibility changes and the
                // scheduling still happen when paused.
                if (!puzzle.paused) {
                    puzzle.soundPlayer.play(R.raw.wordpop);
                }
                // Stops cloud1 from being clicked again, so the counter is raised only once for
                // it.
                puzzle.cloud1.setClickable(false);
                if (puzzle.correctCount == 1) {
                    ArrayList<IdNameEntry> gridItems = puzzle.gridItems;
                    if (gridItems.size() > 0) {
                        int i = 0;
                        // The same index reads gridItems, so gridItems needs at least as many
                        // entries as tileViews; the size() > 0 check alone does not guarantee
                        // that.
                        while (i < puzzle.tileViews.size()) {
                            ((ImageView) puzzle.tileViews.get((int)i)).setImageResource(gridItems.get(i).resourceId);
                            ((ImageView) puzzle.tileViews.get((int)i)).setVisibility(View.VISIBLE);
                            i++;
                        }
                    }
                }
                if (!puzzle.paused) {
                    puzzle.soundPlayer.play(R.raw.touch);
                }
                // Task code 3 follows 1000 ms after a cloud1 pop; if the handler is null, no
                // follow-up is scheduled.
                PuzzleAnimationTask task = new PuzzleAnimationTask(puzzle, 3);
                if (puzzle.handler != null) {
                    puzzle.handler.postDelayed(task, 1000);
                }
                return;
            }
            default: {
                puzzle.popHand.clearAnimation();
                puzzle.popHand.setVisibility(View.GONE);
                puzzle.cloud2.setVisibility(View.GONE);
                puzzle.cloud1.setVisibility(View.GONE);
                puzzle.cornerCloud1.setVisibility(View.VISIBLE);
                puzzle.cornerCloud2.setVisibility(View.VISIBLE);
                puzzle.cornerCloud1.setImageResource(R.drawable.ag_blast_cloud1);
                puzzle.cornerCloud2.setImageResource(R.drawable.ag_blast_cloud2);
                puzzle.correctCount++;
                if (!puzzle.paused) {
                    puzzle.soundPlayer.play(R.raw.wordpop);
                }
                // The default branch stops cloud2 from being clicked again.
                puzzle.cloud2.setClickable(false);
                if (puzzle.correctCount == 1) {
                    ArrayList<IdNameEntry> gridItems = puzzle.gridItems;
                    if (gridItems.size() > 0) {
                        int i = 0;
                        while (i < puzzle.tileViews.size()) {
                            ((ImageView) puzzle.tileViews.get((int)i)).setImageResource(gridItems.get(i).resourceId);
                            ((ImageView) puzzle.tileViews.get((int)i)).setVisibility(View.VISIBLE);
                            i++;
                        }
                    }
                }
                if (!puzzle.paused) {
                    puzzle.soundPlayer.play(R.raw.touch);
                }
                // The cloud2 pop schedules task code 4 after 800 ms instead.
                PuzzleAnimationTask task = new PuzzleAnimationTask(puzzle, 4);

                if (puzzle.handler != null) {
                    puzzle.handler.postDelayed(task, 800);
                }
                return;
            }
        }
    }
}
