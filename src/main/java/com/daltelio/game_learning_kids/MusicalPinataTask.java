/*
 * Runnable bound to a MusicalPinataActivity that toggles the girl's hit state when run, and for
 * its default variant also clears the roundOver flag.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.music.MusicalPinataActivity;

public final class MusicalPinataTask implements Runnable {
    public final int variant;
    public final MusicalPinataActivity activity;

    public MusicalPinataTask(MusicalPinataActivity musicalPinataActivity, int i) {
        this.variant = i;
        this.activity = musicalPinataActivity;
    }

    @Override
    public final void run() {
        // Variants 0 to 2 only toggle the hit state; any other variant, such as 3, also sets
        // roundOver to false after the toggle.
        switch (this.variant) {
            case 0:
                this.activity.toggleGirlHit();
                return;
            case 1:
                this.activity.toggleGirlHit();
                return;
            case 2:
                this.activity.toggleGirlHit();
                return;
            default:
                int i = MusicalPinataActivity.INITIAL_VALUE;
                MusicalPinataActivity musicalPinataActivity = this.activity;
                musicalPinataActivity.toggleGirlHit();
                musicalPinataActivity.roundOver = false;
                return;
        }
    }
}
