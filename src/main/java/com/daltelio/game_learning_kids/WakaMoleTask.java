/*
 * Runs one step of the whack-a-mole cycle on a WakaMoleSingleActivity, with the step chosen by the
 * int given at construction.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.games.wackamole.WakaMoleSingleActivity;

public final class WakaMoleTask implements Runnable {
    public final int action;
    public final WakaMoleSingleActivity activity;

    public WakaMoleTask(WakaMoleSingleActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Values 0 to 2 update one mole. Values 3, 4 and every other value clear one mole's hit
        // flag and then update the next mole in the ring, first to second, second to third, third
        // to first. For example, action 4 clears secondMoleHit and then updates the third mole.
        switch (this.action) {
            case 0:
                this.activity.updateSecondMole();
                return;
            case 1:
                this.activity.updateFirstMole();
                return;
            case 2:
                this.activity.updateThirdMole();
                return;
            case 3:
                WakaMoleSingleActivity activity = this.activity;
                activity.firstMoleHit = false;
                activity.updateSecondMole();
                return;
            case 4:
                WakaMoleSingleActivity activity2 = this.activity;
                activity2.secondMoleHit = false;
                activity2.updateThirdMole();
                return;
            default:
                WakaMoleSingleActivity activity3 = this.activity;
                activity3.thirdMoleHit = false;
                activity3.updateFirstMole();
                return;
        }
    }
}
