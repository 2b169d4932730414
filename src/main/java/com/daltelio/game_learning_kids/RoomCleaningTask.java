/*
 * Runnable bound to the room cleaning screen, with the action code choosing one step of the intro
 * sequence. Code 0 plays a sound, slides the bunny container in from the right and schedules the
 * next step one second later. Code 1 plays the spoken request for help, and any other code reveals
 * both characters and enables interaction.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import com.daltelio.game_learning_kids.environment.RoomCleaningActivity;

public final class RoomCleaningTask implements Runnable {
    public final int action;
    public final RoomCleaningActivity activity;

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                RoomCleaningActivity roomCleaningActivity = this.activity;
                roomCleaningActivity.soundManager.playSound(R.raw.random_anim_boing);
                roomCleaningActivity.slideInFromRight(roomCleaningActivity.bunnyContainer);
                // This DelayedRunnable, built with code 9, runs on the activity's handler after
                // 1000 ms.
                roomCleaningActivity.handler.postDelayed(new DelayedRunnable(this, 9), 1000L);
                return;
            case 1:
                this.activity.soundManager.playSound(R.raw.can_you_help_to_clean);
                return;
            default:
                // Both views are made visible before they slide in, and taps (the toys' drags too)
                // are enabled only after the slides start.
                this.activity.lionContainer.setVisibility(View.VISIBLE);
                this.activity.bunnyLayout.setVisibility(View.VISIBLE);
                this.activity.slideInFromLeft(this.activity.lionContainer);
                this.activity.slideInFromLeft(this.activity.bunnyLayout);
                this.activity.bunnyContainer.setEnabled(true);
                this.activity.lionContainer.setEnabled(true);
                this.activity.setToysEnabled(true);
                return;
        }
    }

    public RoomCleaningTask(RoomCleaningActivity roomCleaningActivity, int action) {
        this.action = action;
        this.activity = roomCleaningActivity;
    }
}
