package com.daltelio.game_learning_kids;

import android.animation.Animator;

import com.daltelio.game_learning_kids.environment.RoomCleaningActivity;

/**
 * Mode selects the animal: 1 and 2 act on the bunny, and any other value acts on the lion.
 */
public final class RoomCleaningAnimatorListener implements Animator.AnimatorListener {
    public final RoomCleaningActivity host;
    public final int mode;

    public RoomCleaningAnimatorListener(RoomCleaningActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        int i = this.mode;
        RoomCleaningActivity activity = this.host;
        switch (i) {
            case 1:
            case 2:
                // 4 is View.INVISIBLE, so the hidden view keeps its layout space.
                activity.bunny.setVisibility(4);
                break;
            default:
                activity.lion.setVisibility(4);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int i = this.mode;
        RoomCleaningActivity activity = this.host;
        switch (i) {
            // On end, modes 0 and 2 do nothing, and mode 1 restarts the bunny idle. Any other mode
            // hides lionAnim and shows lion again, where 0 is View.VISIBLE.
            case 0:
                return;
            case 1:
                activity.playBunnyIdle();
                return;
            case 2:
                return;
            default:
                activity.lionAnim.setVisibility(4);
                activity.lion.setVisibility(0);
                activity.playFoxIdle();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }
}
