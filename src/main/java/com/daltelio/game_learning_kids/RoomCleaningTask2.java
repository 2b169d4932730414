/*
 * Runnable run through a DelayedTask that performs one of two steps in the room-cleaning scene,
 * chosen by type. Both branches reach the RoomCleaningActivity through the task's target, which
 * must be a MathMoleClickListener whose host is that activity. Type 0 plays the lion animation.
 * Any other type resets spareCounter, disables both containers and slides the scene off screen.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.environment.RoomCleaningActivity;

public final class RoomCleaningTask2 implements Runnable {
    public final DelayedTask owner;
    public final int        type;

    @Override
    public final void run() {
        int i = type;
        DelayedTask task = owner;
        // Only 0 has its own case, so every other value, including negatives, takes the exit
        // branch.
        switch (i) {
            case 0: {
                final RoomCleaningActivity activity1 = (RoomCleaningActivity) (((MathMoleClickListener) task.target).host);
                activity1.playLionAnimation();
                break;
            }

            default: {

                final RoomCleaningActivity activity2 = (RoomCleaningActivity) (((MathMoleClickListener) task.target).host);
                activity2.spareCounter = 0;
                // 禁用点击
                activity2.bunnyContainer.setEnabled(false);
                final RoomCleaningActivity activity4 = (RoomCleaningActivity) (((MathMoleClickListener) task.target).host);
                activity4.lionContainer.setEnabled(false);

                final RoomCleaningActivity activity8 = (RoomCleaningActivity) (((MathMoleClickListener) task.target).host);
                final View bunnyLayout = activity8.bunnyLayout;
                final View lionContainer = activity8.lionContainer;
                final View bunnyContainer = activity8.bunnyContainer;

                // Shifts 3000 px right with no vertical movement over 1.5 s. Because fillAfter is
                // set, the views stay at the end position instead of snapping back.
                final Animation translate = new TranslateAnimation(0.0F, 3000F, 0.0F, 0.0F);
                translate.setDuration(1500L);
                translate.setFillAfter(true);
                // The same Animation instance runs on all three views, so they move in lockstep.
                lionContainer.startAnimation(translate);
                bunnyContainer.startAnimation(translate);
                bunnyLayout.startAnimation(translate);

                // ListenerAdapter in mode 11, bound to the activity, receives this slide's
                // animation callbacks.
                translate.setAnimationListener(new ListenerAdapter(activity8, 11));

                break;
            }

        }
    }

    /**
     * Stores the owning task and the branch selector, which run() uses without null checks.
     */
    public RoomCleaningTask2(DelayedTask task, int i) {
        type = i;
        owner = task;
    }
}
