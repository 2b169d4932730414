/*
 * Shared animation listener for three game screens. kind picks the screen, and so the cast applied
 * to host; index picks the food, balloon or flame the animation belongs to. Kind 0 finishes a
 * monster eating animation, kind 1 handles pinata balloons, and every other kind starts rocket
 * flames when its animation begins. host must be the activity that matches kind, or the casts
 * throw ClassCastException.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.foods.MunchingMonsterActivity;
import com.daltelio.game_learning_kids.music.MusicalPinataActivity;
import com.daltelio.game_learning_kids.shapes.ShapeRocketActivity;

public final class AnimationCallback implements Animation.AnimationListener {
    public final BaseActivity host;

    /**
     * Meaning depends on kind: the food item for kind 0, the balloon position for kind 1, and the
     * flame number (1 to 3) for the rocket.
     */
    public final int index;
    /**
     * Selects the branch in both callbacks: 0 is the monster screen, 1 the pinata, and any other
     * value the rocket.
     */
    public final int kind;

    public AnimationCallback(BaseActivity baseActivity, int n, int n2) {
        this.kind = n2;
        this.host = baseActivity;
        this.index = n;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {

        // Restores the monster after eating. The first body frame shows the image of the food at
        // index, the second frame is hidden and the face returns to idle.
        switch (this.kind) {
            case 0: {
                ((MunchingMonsterActivity) this.host).monsterBody1.setImageResource(((MunchingMonsterActivity) this.host).getFoodItem(this.index).imageRes);
                ((MunchingMonsterActivity) this.host).monsterBody2.setVisibility(View.INVISIBLE);
                ((MunchingMonsterActivity) this.host).monsterFace.setImageResource(R.drawable.monster_idle);
                return;
            }

            case 1: {
                ((MusicalPinataActivity) this.host).soundPlayer.play(R.raw.wordpop);

                // Only the balloon with index 4 ends the round. It draws a random toy from
                // toyImages and then calls nextRound, while earlier balloons only play the pop
                // sound.
                if (this.index == 4) {
                    ((MusicalPinataActivity) this.host).toyImage.setImageResource(((MusicalPinataActivity) this.host).toyImages[((MusicalPinataActivity) this.host).random.nextInt(((MusicalPinataActivity) this.host).toyImages.length)]);


                    ((MusicalPinataActivity) this.host).nextRound();
                }
                return;
            }

            default:
                return;

        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {

        switch (this.kind) {
            // The monster needs nothing at animation start.
            case 0: {
                return;
            }
            case 1: {
                ((ImageView) ((MusicalPinataActivity) this.host).balloonViews.get(this.index)).setVisibility(View.VISIBLE);

                return;
            }
            default: {

                // Indexes 1, 2 and 3 map to flash1, flash2 and flash3. Any other index shows no
                // flame, but the rocket sound below still plays.
                if (this.index == 1) {
                    ((ShapeRocketActivity) this.host).flash1.setVisibility(View.VISIBLE);
                    ((ShapeRocketActivity) this.host).flash1.setImageResource(R.drawable.flameanimscreen);
                    ((AnimationDrawable) ((ShapeRocketActivity) this.host).flash1.getDrawable()).start();
                } else if (this.index == 2) {
                    ((ShapeRocketActivity) this.host).flash2.setVisibility(View.VISIBLE);
                    ((ShapeRocketActivity) this.host).flash2.setImageResource(R.drawable.flameanimscreen);
                    ((AnimationDrawable) ((ShapeRocketActivity) this.host).flash2.getDrawable()).start();
                } else if (this.index == 3) {
                    ((ShapeRocketActivity) this.host).flash3.setVisibility(View.VISIBLE);
                    ((ShapeRocketActivity) this.host).flash3.setImageResource(R.drawable.flameanimscreen);
                    ((AnimationDrawable) ((ShapeRocketActivity) this.host).flash3.getDrawable()).start();
                }

                ((ShapeRocketActivity) this.host).soundPlayer.play(R.raw.rocket_anim);
                return;
            }
        }
    }

}
