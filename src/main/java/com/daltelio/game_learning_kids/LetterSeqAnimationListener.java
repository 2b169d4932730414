/*
 * Drives the letter-sequence screen's animations, step by step. Each instance is tied to a parent
 * step listener, whose activity it reads and changes, and to a stage number. Stages 0 to 3 each
 * play a sound and a looking-up animation when they start. When they end, they post a follow-up
 * action (codes 6 to 9) after one second. Any other stage resets the screen when it ends and
 * chains a slide-out, then a slide-in, whose listener restarts the cycle at stage 0.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.alphabets.LetterSeqActivity;

    public final class LetterSeqAnimationListener implements Animation.AnimationListener {

        // Step of the letter sequence animation this listener drives
        public final int stage;
        public final AnimationStepListener2 parent;

        public LetterSeqAnimationListener(AnimationStepListener2 parent, int stage) {
            this.stage = stage;
            this.parent = parent;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Stages 0 to 3 map one-to-one onto action codes 6 to 9. Stage 2, for example, posts
            // code 8 after 1000 ms.
            switch (stage) {
                case 0:
                    new Handler().postDelayed(new ActionRunnable2(this, 6), 1000);
                    break;
                case 1:
                    new Handler().postDelayed(new ActionRunnable2(this, 7), 1000);
                    break;
                case 2:
                    new Handler().postDelayed(new ActionRunnable2(this, 8), 1000);
                    break;
                case 3:
                    new Handler().postDelayed(new ActionRunnable2(this, 9), 1000);
                    break;
                default:
                    // Final stage: hides the option row, the letter slots, the top images and the
                    // cage image before the transition, so none of them is left visible mid-slide.
                    LetterSeqActivity activity = parent.activity;
                    activity.optionRow.setVisibility(View.INVISIBLE);
                    activity.letterSlot1.setVisibility(View.INVISIBLE);
                    activity.letterSlot2.setVisibility(View.INVISIBLE);
                    activity.letterSlot3.setVisibility(View.INVISIBLE);
                    activity.topImage1.setVisibility(View.INVISIBLE);
                    activity.topImage2.setVisibility(View.INVISIBLE);
                    activity.topImage3.setVisibility(View.INVISIBLE);
                    activity.cageTopImage.setVisibility(View.INVISIBLE);
                    // Resets spareIndex on the activity so the next round starts counting from
                    // zero.
                    activity.spareIndex = 0;
                    // Slides the content 1000 px to the right over 1.2 s. The slide-in below
                    // reverses this, from 1000 back to 0.
                    Animation slideOut = new TranslateAnimation(0.0F, 1000.0F, 0.0F, 0.0F);
                    slideOut.setDuration(1200L);
                    Animation slideIn = new TranslateAnimation(1000.0F, 0.0F, 0.0F, 0.0F);
                    slideIn.setDuration(1200L);
                    activity = parent.activity;
                    // The slide-in's listener starts a new step listener at stage 0, so the
                    // sequence loops once the content returns.
                    slideIn.setAnimationListener(new AnimationStepListener2(activity, 0));
                    // The slide-out callback is given the slide-in animation, which it can then
                    // start. The slide-out itself runs only after a 2.2 s delay, through the
                    // dispatcher posted next.
                    slideOut.setAnimationListener(new AnimationCallback2(2, activity, slideIn));
                    (new Handler()).postDelayed(new RunnableDispatcher(3, activity, slideOut), 2200L);
            }
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // Stages 0 to 3 play the boing sound along with the looking-up animation. The final
            // stage plays a different sound instead.
            switch (stage) {
                case 0:
                    parent.activity.soundPlayer.playSound(R.raw.random_anim_boing);
                    LetterSeqActivity.playLookingUpAnimation(parent.activity);
                    break;
                case 1:
                    int counter = parent.activity.counter;
                    LetterSeqActivity activity = parent.activity;
                    // Only in stage 1, and only when the activity's counter is exactly 3, is the
                    // second open image hidden before the sound plays.
                    if (counter == 3) {
                        parent.activity.secondOpenImage.setVisibility(View.INVISIBLE);
                        activity = parent.activity;
                    }

                    activity.soundPlayer.playSound(R.raw.random_anim_boing);
                    LetterSeqActivity.playLookingUpAnimation(parent.activity);
                    break;
                case 2:
                    parent.activity.soundPlayer.playSound(R.raw.random_anim_boing);
                    LetterSeqActivity.playLookingUpAnimation(parent.activity);
                    break;
                case 3:
                    parent.activity.soundPlayer.playSound(R.raw.random_anim_boing);
                    LetterSeqActivity.playLookingUpAnimation(parent.activity);
                    break;
                default:
                    // Starting the last stage also posts action code 10 after 800 ms. That fires
                    // while this animation is still running, before onAnimationEnd starts the
                    // reset.
                    LetterSeqActivity.playLookingUpAnimation(parent.activity);
                    parent.activity.soundPlayer.playSound(R.raw.colortouch2);
                    (new Handler()).postDelayed(new ActionRunnable2(this, 10), 800L);
            }
        }
    }
