/*
 * Reacts to RoomCleaningActivity animator events according to mode. When an animation starts,
 * modes 1 and 2 hide the bunny, and every other mode hides the lion. End handling then restarts
 * idles or swaps views back. Repeat and cancel do nothing.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.view.View;

import com.daltelio.game_learning_kids.environment.RoomCleaningActivity;

public final class RoomCleaningAnimatorListener implements Animator.AnimatorListener {
    public final RoomCleaningActivity host;
    public final int mode;

    public RoomCleaningAnimatorListener(RoomCleaningActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        int mode = this.mode;
        RoomCleaningActivity activity = this.host;
        switch (mode) {
            case 1:
            case 2:
                // The hidden view keeps its layout space.
                activity.bunny.setVisibility(View.INVISIBLE);
                break;
            default:
                activity.lion.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int mode = this.mode;
        RoomCleaningActivity activity = this.host;
        switch (mode) {
            // On end, modes 0 and 2 do nothing, and mode 1 restarts the bunny idle. Any other mode
            // hides lionAnim and shows lion again.
            case 0:
                return;
            case 1:
                activity.playBunnyIdle();
                return;
            case 2:
                return;
            default:
                activity.lionAnim.setVisibility(View.INVISIBLE);
                activity.lion.setVisibility(View.VISIBLE);
                // The fox idle is started only in this default case, after lionAnim is hidden and
                // lion shown.
                activity.playFoxIdle();
        }
    }

    /**
     * A cancelled animator also receives onAnimationEnd, so the end handling above still runs
     * after a cancel.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
    }
}
