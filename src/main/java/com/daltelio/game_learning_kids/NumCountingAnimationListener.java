/*
 * Plays a counting sequence for NumCountingActivity, one listener per fixed index. When an
 * animation starts, the listener advances the activity's shared currentStep and plays that index's
 * number sound. When it ends, it starts the zoom on the next entry of pendingList, which chains
 * the items one after another. Once currentStep reaches stepCount, it plays wordFive instead.
 * Listeners coordinate only through the activity's currentStep, stepCount and pendingList fields.
 */
package com.daltelio.game_learning_kids;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.numbers.NumCountingActivity;

/**
 * Holds no counter of its own: every listener built for the same activity advances the same
 * currentStep.
 */
public final class NumCountingAnimationListener implements Animation.AnimationListener {
    /**
     * Picks the sound name at start and the pendingList position started at end; index 0 pairs
     * with the n_10 sound.
     */
    public final int index;
    public final NumCountingActivity activity;

    @Override
    public final void onAnimationStart(Animation animation) {
        // Every branch increments currentStep before playing, so each started animation counts
        // once whatever its index, and the index only picks the name. Example: index 3 raises
        // currentStep by one and passes n_3 to playRawByName.
        switch (index) {
            case 0:
                activity.currentStep++;
                activity.playRawByName("n_10");
                break;
            case 1:
                activity.currentStep++;
                activity.playRawByName("n_1");
                break;
            case 2:
                activity.currentStep++;
                activity.playRawByName("n_2");
                break;
            case 3:
                activity.currentStep++;
                activity.playRawByName("n_3");
                break;
            case 4:
                activity.currentStep++;
                activity.playRawByName("n_4");
                break;
            case 5:
                activity.currentStep++;
                activity.playRawByName("n_5");
                break;
            case 6:
                activity.currentStep++;
                activity.playRawByName("n_6");
                break;
            case 7:
                activity.currentStep++;
                activity.playRawByName("n_7");
                break;
            case 8:
                activity.currentStep++;
                activity.playRawByName("n_8");
                break;
            // Index 9, and any index above 8 or below 0, lands here and uses n_9.
            default:
                activity.currentStep++;
                activity.playRawByName("n_9");
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Index i (1 to 9) starts the item at list position i while currentStep is below
        // stepCount. Once the two are equal, wordFive plays instead. Example: with stepCount 3,
        // the third start brings currentStep to 3, so that end starts nothing and plays wordFive.
        switch (index) {
            // Index 0 never starts another item, so it can only close the sequence: wordFive plays
            // if this start was the last counted step.
            case 0:
                if(activity.stepCount == activity.currentStep)
                    activity.playRawByName(activity.wordFive);
                break;
            case 1:
                System.out.println("arrButton.size()::"+activity.pendingList.size());
                if(activity.currentStep < activity.stepCount) {
                    System.out.println("after arrButton.size()::"+activity.pendingList.size());
                    // The size check keeps get(1) in range. With fewer than two pending items the
                    // chain stops here, and wordFive plays only if currentStep already equals
                    // stepCount.
                    if (activity.pendingList.size()>=2) {
                        ImageView text2 = (ImageView) activity.pendingList.get(1);
                        text2.startAnimation(activity.zoomAnimRow2);
                    }
                }
                // This runs after the chaining branch, and the strict less-than above excludes the
                // equality here, so an end either starts the next item or plays wordFive, never
                // both.
                if(activity.stepCount == activity.currentStep)
                    activity.playRawByName(activity.wordFive);
                break;
            case 2:
                if(activity.currentStep < activity.stepCount) {
                    if (activity.pendingList.size()>=3) {
                        ImageView text3 = (ImageView) activity.pendingList.get(2);
                        text3.startAnimation(activity.zoomAnimRow3);
                    }
                }
                if(activity.stepCount == activity.currentStep)
                    activity.playRawByName(activity.wordFive);
                break;
            case 3:
                if(activity.currentStep < activity.stepCount) {
                    if (activity.pendingList.size()>=4) {
                        ImageView text4 = (ImageView) activity.pendingList.get(3);
                        text4.startAnimation(activity.zoomAnimRow4);
                    }
                }
                if(activity.stepCount == activity.currentStep)
                    activity.playRawByName(activity.wordFive);
                break;
            case 4:
                if(activity.currentStep < activity.stepCount) {
                    if (activity.pendingList.size()>=5) {
                        ImageView text5 = (ImageView) activity.pendingList.get(4);
                        text5.startAnimation(activity.zoomAnimRow5);
                    }
                }
                if(activity.stepCount == activity.currentStep)
                    activity.playRawByName(activity.wordFive);
                break;
            case 5:
                if(activity.currentStep < activity.stepCount) {
                    if (activity.pendingList.size()>=6) {
                        ImageView text6 = (ImageView) activity.pendingList.get(5);
                        text6.startAnimation(activity.zoomAnimRow6);
                    }
                }
                if(activity.stepCount == activity.currentStep)
                    activity.playRawByName(activity.wordFive);
                break;
            case 6:
                System.out.println("six::"+activity.pendingList.size());
                if(activity.currentStep < activity.stepCount) {
                    if (activity.pendingList.size() >= 7) {
                        ImageView text7 = (ImageView) activity.pendingList.get(6);
                        text7.startAnimation(activity.zoomAnimRow7);
                    }
                }
                if(activity.stepCount == activity.currentStep)
                    activity.playRawByName(activity.wordFive);
                break;
            case 7:
                System.out.println("count::"+activity.currentStep+"countVal::"+activity.stepCount);
                if(activity.currentStep < activity.stepCount) {
                    if (activity.pendingList.size() >= 8) {
                        ImageView text8 = (ImageView) activity.pendingList.get(7);
                        text8.startAnimation(activity.zoomAnimRow8);
                    }
                }
                if(activity.stepCount == activity.currentStep)
                    activity.playRawByName(activity.wordFive);
                break;
            case 8:
                if(activity.currentStep < activity.stepCount) {
                    if (activity.pendingList.size() >= 9) {
                        ImageView text9 = (ImageView) activity.pendingList.get(8);
                        text9.startAnimation(activity.zoomAnimRow9);
                    }
                }
                if(activity.stepCount == activity.currentStep)
                    activity.playRawByName(activity.wordFive);
                break;
            // Indexes above 8, and negative ones, start list position 9 with zoomAnimRow0, so this
            // step needs at least ten pending entries.
            default:
                if(activity.currentStep < activity.stepCount) {
                    if (activity.pendingList.size() >= 10) {
                        ImageView text10 = (ImageView) activity.pendingList.get(9);
                        text10.startAnimation(activity.zoomAnimRow0);
                    }
                }
                if(activity.stepCount == activity.currentStep)
                    activity.playRawByName(activity.wordFive);
                break;
        }
    }

    /**
     * Stores both references as given. The index is not range-checked, so out-of-range values take
     * the default branches.
     */
    public NumCountingAnimationListener(NumCountingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
