/*
 * Serves as one click listener for several unrelated screens, with caseId choosing the behaviour.
 * primary holds the screen or toolbar wrapper and secondary the companion object for that case,
 * such as a dialog, action mode, menu item or IntPair9; the casts assume the creator paired each
 * caseId with matching types and throw ClassCastException otherwise. Game cases mostly play a
 * click sound, reset their counters and images, and dismiss the dialog that held the button.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.animals.FishTrashGameActivity;
import com.daltelio.game_learning_kids.puzzles.RatvsRatActivity;
import com.daltelio.game_learning_kids.puzzles.opositematch.AntoMatchActivity;
import com.daltelio.game_learning_kids.shapes.ShapeChickenActivity;

public final class SwitchClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object primary;
    public final Object secondary;

    public SwitchClickListener(int caseId, Object primary, Object secondary) {
        this.caseId = caseId;
        this.primary = primary;
        this.secondary = secondary;
    }

    public SwitchClickListener(ToolbarWidgetWrapper wrapper) {
        this.caseId = 1;
        this.primary = wrapper;
        // The menu item is built once from the toolbar's context and title, and the same instance
        // is sent on every click.
        this.secondary = new NavigationMenuItem(wrapper.toolbar.getContext(), wrapper.title);
    }

    @Override
    public final void onClick(View view) {
        int id = caseId;
        Object target = primary;
        Object extra = secondary;

        switch (id) {
            case 0:
                ((ActionModeBase) extra).finish();
                return;

            case 1: {
                ToolbarWidgetWrapper wrapper = (ToolbarWidgetWrapper) target;
                Window.Callback callback = wrapper.windowCallback;
                // Forwards the item only when a window callback exists and the menu is marked
                // prepared; otherwise the click does nothing.
                if (callback != null && wrapper.menuPrepared) {
                    callback.onMenuItemSelected(0, (NavigationMenuItem) extra);
                }
                return;
            }

            case 2: {
                FishTrashGameActivity activity = (FishTrashGameActivity) target;
                activity.soundPlayer.play(R.raw.click);
                // Clears both scores before blanking the five trash and five walrus star slots, so
                // counters and images restart together.
                activity.trashCount=0;
                activity.walrusCount=0;
                // reset trash image
                activity.trashSlot1.setImageResource(R.drawable.star_blank);
                activity.trashSlot2.setImageResource(R.drawable.star_blank);
                activity.trashSlot3.setImageResource(R.drawable.star_blank);
                activity.trashSlot4.setImageResource(R.drawable.star_blank);
                activity.trashSlot5.setImageResource(R.drawable.star_blank);
                // reset walrus image
                activity.walrusSlot1.setImageResource(R.drawable.star_blank);
                activity.walrusSlot2.setImageResource(R.drawable.star_blank);
                activity.walrusSlot3.setImageResource(R.drawable.star_blank);
                activity.walrusSlot4.setImageResource(R.drawable.star_blank);
                activity.walrusSlot5.setImageResource(R.drawable.star_blank);
                // ActionRunnable2 runs one second after the reset on the activity's handler, built
                // with this listener and code 22.
                activity.handler.postDelayed(new ActionRunnable2(this, 22), 1000);
                ((Dialog) extra).dismiss();
                return;
            }

            case 3: {
                DayImageFragment zt = (DayImageFragment) target;
                // Stops the previous sound before starting the shake and then playing the sound
                // stored in IntPair9.first.
                zt.helper.stop();
                // nextInt(2) yields 0 or 1, so each animation is picked about half the time: 0 + 1
                // == 1 picks shake, 1 + 1 picks shake1.
                int rndAni = (zt.random.nextInt(2) + 1 == 1) ? R.anim.shake : R.anim.shake1;
                Animation animation = AnimationUtils.loadAnimation(zt.getContext(), rndAni);
                zt.kidImage.startAnimation(animation);
                zt.helper.play(((IntPair9) extra).first);
                return;
            }

            case 4: {
                KidImageFragment cu = (KidImageFragment) target;
                cu.soundManager.stop();
                // Same random shake and sound flow as case 3, but through KidImageFragment's
                // soundManager.
                int rndAni = (cu.random.nextInt(2) + 1 == 1) ? R.anim.shake : R.anim.shake1;
                Animation animation = AnimationUtils.loadAnimation(cu.getContext(), rndAni);
                cu.kidImage.startAnimation(animation);
                cu.soundManager.play(((IntPair9) extra).first);
                return;
            }

            case 5: {
                RatvsRatActivity activity = (RatvsRatActivity) target;
                int defaultValue = RatvsRatActivity.DEFAULT_VALUE;

                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
                // Shortens the bounce to 100 ms and runs it on the tapped view itself, not on the
                // activity's layout.
                animation.setDuration(100);
                view.startAnimation(animation);

                activity.soundPlayer.play(R.raw.click);
                activity.resetStars();
                activity.slideElevatorIn();
                ((Dialog) extra).dismiss();
                return;
            }

            case 6: {
                AntoMatchActivity activity = (AntoMatchActivity) target;
                activity.soundManager.play(R.raw.click);
                ((Dialog) extra).dismiss();
                // The dialog is dismissed before onBackPressed, so it is already closed when the
                // activity handles back.
                activity.onBackPressed();
                return;
            }

            // Any caseId outside 0 to 6, negatives included, lands here and resets the chicken
            // game.
            default: {
                ShapeChickenActivity activity = (ShapeChickenActivity) target;
                activity.soundPlayer.play(R.raw.click);
                ((Dialog) extra).dismiss();
                // Zeroes the cracked-egg count and all three progress values before resetScene is
                // called.
                activity.eggsCracked = 0;
                activity.progressA = 0;
                activity.progressB = 0;
                activity.progressC = 0;
                activity.resetScene();
                return;
            }
        }
    }
}
