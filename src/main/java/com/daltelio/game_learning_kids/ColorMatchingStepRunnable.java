/*
 * Runs one stage of the color-matching intro against an ObjectColorMatchingActivity, chosen by the
 * step number fixed at construction. Each run reads and changes that activity's views, sound
 * players and paused flag, so it must run on the thread that owns those views. Steps 0 and 1
 * reveal the first and third real objects, and step 2 sends the monster across the screen. Steps 3
 * to 5 swap each real object for its plain image and backing. Steps 6, 7 and the default reveal
 * the three hammers in turn.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.colors.ObjectColorMatchingActivity;

public final class ColorMatchingStepRunnable implements Runnable {
    /**
     * Only 0 to 7 have their own cases; every other value, negative ones included, takes the
     * default branch for the third hammer.
     */
    public final int step;
    public final ObjectColorMatchingActivity activity;

    public ColorMatchingStepRunnable(ObjectColorMatchingActivity objectColorMatchingActivity, int i) {
        this.step = i;
        this.activity = objectColorMatchingActivity;
    }

    @Override
    public final void run() {
        switch (this.step) {
            case 0:
                this.activity.object1Real.setVisibility(View.VISIBLE);
                // The image comes from the first element of the first card, so objectCards needs
                // at least one entry here or get throws; step 1 needs at least three.
                this.activity.object1Real.setImageResource(this.activity.objectCards.get(0).first);
                // The two checks are exclusive: when not paused the pop plays, and when paused
                // soundPlayer is stopped instead, so no sound starts while the screen is paused.
                if (!this.activity.paused) {
                    this.activity.soundPlayer.playSound(R.raw.wordpop);
                }
                if (this.activity.paused) {
                    this.activity.soundPlayer.stop();
                    return;
                }
                return;
            case 1:
                this.activity.object3Real.setVisibility(View.VISIBLE);
                if (!this.activity.paused) {
                    this.activity.soundPlayer.playSound(R.raw.wordpop);
                }
                if (this.activity.paused) {
                    this.activity.soundPlayer.stop();
                }
                // Unlike step 0, the image is set after the sound calls, and index 2 of
                // objectCards feeds the third slot; object2Real is never made visible by any of
                // these steps.
                this.activity.object3Real.setImageResource(this.activity.objectCards.get(2).first);
                return;
            case 2:
                // Moves the monster horizontally from 1200 pixels left of its laid-out position to
                // 3000 pixels right of it, with no vertical change, over 5000 ms; fillAfter keeps
                // it at the end position instead of snapping back.
                Animation translateAnimation = new TranslateAnimation(-1200.0f, 3000.0f, 0.0f, 0.0f);
                translateAnimation.setDuration(5000);
                translateAnimation.setFillAfter(true);
                this.activity.monster.startAnimation(translateAnimation);
                // The listener gets the activity and code 0 and is attached right after
                // startAnimation, which only schedules the animation to begin on a later drawn
                // frame.
                translateAnimation.setAnimationListener(new ColorMatchingAnimationListener(this.activity, 0));
                this.activity.monsterWing.setImageResource(R.drawable.obj_color_fil_monsterwing_animation);
                ((AnimationDrawable) this.activity.monsterWing.getDrawable()).start();
                this.activity.monsterEye.setImageResource(R.drawable.obj_color_fil_monster_eye_animation);
                ((AnimationDrawable) this.activity.monsterEye.getDrawable()).start();
                return;
            case 3:
                this.activity.object1.setVisibility(View.VISIBLE);
                this.activity.objectBack1.setVisibility(View.VISIBLE);
                this.activity.object1Real.setVisibility(View.INVISIBLE);
                // The boing is not gated by paused here or in steps 4 and 5; only the spoken
                // narration below is.
                this.activity.soundPlayer.playSound(R.raw.random_anim_boing);
                if (!this.activity.paused) {
                    // Narration uses backgroundSoundPlayer rather than soundPlayer; when paused,
                    // that player is stopped instead of started.
                    this.activity.backgroundSoundPlayer.playSound(R.raw.oh_no_the_color_monster_has_took_all_the_colors_can_you_match_the_right_colors);
                }
                if (this.activity.paused) {
                    this.activity.backgroundSoundPlayer.stop();
                    return;
                }
                return;
            case 4:
                this.activity.object2.setVisibility(View.VISIBLE);
                this.activity.objectBack2.setVisibility(View.VISIBLE);
                this.activity.object2Real.setVisibility(View.INVISIBLE);
                this.activity.soundPlayer.playSound(R.raw.random_anim_boing);
                return;
            case 5:
                this.activity.object3.setVisibility(View.VISIBLE);
                this.activity.objectBack3.setVisibility(View.VISIBLE);
                this.activity.object3Real.setVisibility(View.INVISIBLE);
                this.activity.soundPlayer.playSound(R.raw.random_anim_boing);
                return;
            case 6:
                this.activity.hamerFrame1.setVisibility(View.VISIBLE);
                // Step 7 and the default repeat this pattern for slots 2 and 3: show and enable
                // the frame, burst particles from the hammer with a sparkle, hide all three object
                // views of that slot, then switch the hammer to its active image.
                this.activity.hamerFrame1.setClickable(true);
                this.activity.hamer1.setVisibility(View.VISIBLE);
                this.activity.startOneShotParticle(this.activity.hamer1);
                this.activity.soundPlayer.playSound(R.raw.random_effect_sparkle);
                this.activity.object1.setVisibility(View.INVISIBLE);
                this.activity.objectBack1.setVisibility(View.INVISIBLE);
                this.activity.object1Real.setVisibility(View.INVISIBLE);
                this.activity.hamer1.setImageResource(R.drawable.obj_color_fill_hammer_active);
                return;
            case 7:
                this.activity.hamerFrame2.setVisibility(View.VISIBLE);
                this.activity.hamerFrame2.setClickable(true);
                this.activity.hamer2.setVisibility(View.VISIBLE);
                this.activity.startOneShotParticle(this.activity.hamer2);
                this.activity.soundPlayer.playSound(R.raw.random_effect_sparkle);
                this.activity.object2.setVisibility(View.INVISIBLE);
                this.activity.objectBack2.setVisibility(View.INVISIBLE);
                this.activity.object2Real.setVisibility(View.INVISIBLE);
                this.activity.hamer2.setImageResource(R.drawable.obj_color_fill_hammer_active);
                return;
            default:
                this.activity.hamerFrame3.setVisibility(View.VISIBLE);
                this.activity.hamerFrame3.setClickable(true);
                this.activity.hamer3.setVisibility(View.VISIBLE);
                this.activity.startOneShotParticle(this.activity.hamer3);
                this.activity.soundPlayer.playSound(R.raw.random_effect_sparkle);
                this.activity.object3.setVisibility(View.INVISIBLE);
                this.activity.objectBack3.setVisibility(View.INVISIBLE);
                this.activity.object3Real.setVisibility(View.INVISIBLE);
                this.activity.hamer3.setImageResource(R.drawable.obj_color_fill_hammer_active);
                return;
        }
    }
}
