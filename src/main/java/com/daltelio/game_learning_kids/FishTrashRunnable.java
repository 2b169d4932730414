/*
 * Runs one step of the fish and trash sorting game against state kept on the activity. Kind 0
 * either shows the winner dialog, once both trashCount and walrusCount reach 5, or lowers the hook
 * with the picked item and plays a sound. It then queues a DispatchTask for three seconds later.
 * Kind 1 credits the walrus side. Any other kind credits the trash side. Each credit turns the
 * filled score slots into stars and sparkles the newest one.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.animals.FishTrashGameActivity;

public final class FishTrashRunnable implements Runnable{

    public final int kind;
    public final FishTrashGameActivity activity;

    public FishTrashRunnable(FishTrashGameActivity fishTrashGameActivity, int kind) {
        this.kind=kind;
        this.activity=fishTrashGameActivity;
    }

    @Override
    public void run() {

        switch (kind) {
            case 0:{
                // Both counters must reach 5; a high score on one side alone keeps the round
                // going.
                if (activity.trashCount>=5 && activity.walrusCount >= 5){
                    FishTrashGameActivity.showWinnerDialog(activity);
                }
                else {


                    ImageView rope= activity.rope;
                    ImageView hook= activity.hook;
                    // The item that setupItems hid comes down with the hook.
                    activity.pickItem.setVisibility(View.VISIBLE);


                    // Move Hook Down
                    int hookHeight = activity.screenHeight / 8;
                    // The rope starts at an eighth of the screen height.
                    rope.getLayoutParams().height = hookHeight;
                    // Example: screenHeight 1800 gives 1800 - 600 + 100 = 1300 as the end height
                    // passed to animateMove.
                    int moveToThird = (activity.screenHeight - (activity.screenHeight / 3))+100;
                    activity.animateMove(rope, hookHeight, moveToThird);
                    // Only the sound depends on the pause flag; the move animation runs either
                    // way.
                    if (!activity.isPaused){
                        activity.soundPlayer.playSound(R.raw.fish_anim);
                    }

                    // Three seconds after the drop, a DispatchTask with kind 23 takes over the
                    // same rope and hook.
                    activity.handler.postDelayed(new DispatchTask(activity, rope, hook, 23), 3000);
                }
                break;
            }

            case 1:{
                // The count is raised before the loop, so slots 0 up to walrusCount - 1 get stars.
                activity.walrusCount++;
                for (int i = 0; i < activity.walrusSlotIds.length; i++) {
                    if (i < activity.walrusCount) {
                        // The sparkle target follows the count, not i, so each pass sparkles the
                        // newest slot. A count above 5 sparkles nothing.
                        if (activity.walrusCount == 1) {
                            activity.showSparkles(activity.walrusSlot1);
                        } else if (activity.walrusCount == 2) {
                            activity.showSparkles(activity.walrusSlot2);
                        } else if (activity.walrusCount == 3) {
                            activity.showSparkles(activity.walrusSlot3);
                        } else if (activity.walrusCount == 4) {
                            activity.showSparkles(activity.walrusSlot4);
                        } else if (activity.walrusCount == 5) {
                            activity.showSparkles(activity.walrusSlot5);
                        }
                        ((ImageView) activity.findViewById(activity.walrusSlotIds[i])).setImageResource(R.drawable.star);
                    }
                }
                activity.soundPlayer.playSound(R.raw.drag_right);

                // A walrus credit puts the trash bin image back to its normal drawable.
                activity.trashView.setImageResource(R.drawable.fish_sorting_trash_normal);
                break;
            }
            default:{
                // The default branch serves any kind other than 0 and 1.
                activity.trashCount++;
                activity.soundPlayer.playSound(R.raw.drag_right);
                for (int i = 0; i < activity.trashSlotIds.length; i++) {
                    if (i < activity.trashCount) {
                        if (activity.trashCount == 1) {
                            activity.showSparkles(activity.trashSlot1);
                        } else if (activity.trashCount == 2) {
                            activity.showSparkles(activity.trashSlot2);
                        } else if (activity.trashCount == 3) {
                            activity.showSparkles(activity.trashSlot3);
                        } else if (activity.trashCount == 4) {
                            activity.showSparkles(activity.trashSlot4);
                        } else if (activity.trashCount == 5) {
                            activity.showSparkles(activity.trashSlot5);
                        }
                        ((ImageView) activity.findViewById(activity.trashSlotIds[i])).setImageResource(R.drawable.star);
                    }
                }
                // A trash credit puts the walrus image back to its normal drawable.
                activity.walrusView.setImageResource(R.drawable.fish_sorting_walrus_normal);


                break;
            }
        }
    }
}
