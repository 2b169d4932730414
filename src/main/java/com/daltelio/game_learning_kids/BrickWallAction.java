/*
 * Drives the timed scenes of a ten-brick counting game on a Brick_Wall_1020 screen, one Runnable
 * per scene, reading and changing that screen's views, sound player, handler and flags directly.
 * Scenes chain through the screen's mHandler: step 4 queues the brick reveal and the wall's fall,
 * and step 5 resets the wall, wires drag and drop and queues the hint hand of step 7. Animation
 * listeners built here carry later scenes on. Every playSound call is skipped while wall.isPause
 * is true, yet the view changes around it still happen.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.numbers.Brick_Wall_1020;

/**
 * Instances hold nothing beyond the screen and the step, so any number can be posted for one
 * screen and all act on its shared fields.
 */
public final class BrickWallAction
implements Runnable {
    /**
     * Steps 0 to 19 each have a case; any other value runs the default dog entrance.
     */
    public final int step;
    public final Brick_Wall_1020 wall;

    public BrickWallAction(Brick_Wall_1020 wall, int step) {
        this.step = step;
        this.wall = wall;
    }

    // Each step is one stage of the brick wall game, chosen by the constructor argument.
    @Override
    public final void run() {
        switch (this.step) {
            // The dog slides in from 3000 px left over one second. nums must be non-empty,
            // because its first item's value is shown on the car.
            default: {
                // Only the truck sound depends on isPause; the slide, the tile enabling and the
                // car number happen either way.
                if (!this.wall.isPause) {
                    this.wall.soundPlayer.playSound(R.raw.truck_anim);
                }
                this.wall.dog.setVisibility(View.VISIBLE);
                View view = this.wall.dogLayout;
                Animation animation = new TranslateAnimation(-3000.0f, 0.0f, 0.0f, 0.0f);
                animation.setDuration(1000L);
                animation.setFillAfter(true);
                view.startAnimation(animation);
                animation.setAnimationListener(new SceneAnimationListener(this.wall, 0));
                this.wall.flag2.setVisibility(View.INVISIBLE);
                // The ten number tiles t1 to t10 are enabled together, and flag2 is hidden, before
                // the car shows its number.
                this.wall.t1.setEnabled(true);
                this.wall.t2.setEnabled(true);
                this.wall.t3.setEnabled(true);
                this.wall.t4.setEnabled(true);
                this.wall.t5.setEnabled(true);
                this.wall.t6.setEnabled(true);
                this.wall.t7.setEnabled(true);
                this.wall.t8.setEnabled(true);
                this.wall.t9.setEnabled(true);
                this.wall.t10.setEnabled(true);
                this.wall.carNum.setVisibility(View.VISIBLE);
                this.wall.carNum.setText(String.valueOf(((NumberItem)this.wall.nums.get(0)).value));
                return;
            }
            // Repeats the spoken number of the first nums item; step 0 reaches the same call after
            // the switch.
            case 19: {
                if (this.wall.isPause) return;
                {
                    this.wall.soundPlayer.playSound(((NumberItem)this.wall.nums.get(0)).soundResId);
                }
                return;
            }
            // Steps 10 to 18 share one pattern: stop the previous brick's animation, fade in the
            // next brick with fadeLayout, cut any sound still playing, then say that brick's tens
            // value. Here the tenth brick f10 is shown with 100.
            case 18: {
                this.wall.f9.clearAnimation();
                this.wall.fadeLayout(this.wall.f10);
                // stopSound sits before the pause check, so a paused game still silences the
                // number before it.
                this.wall.soundPlayer.stopSound();
                if (this.wall.isPause) return;
                {
                    this.wall.soundPlayer.playSound(R.raw.n_100);
                }
                return;
            }
            case 17: {
                this.wall.f8.clearAnimation();
                this.wall.fadeLayout(this.wall.f9);
                this.wall.soundPlayer.stopSound();
                if (this.wall.isPause) return;
                {
                    this.wall.soundPlayer.playSound(R.raw.n_90);
                }
                return;
            }
            case 16: {
                this.wall.f7.clearAnimation();
                this.wall.fadeLayout(this.wall.f8);
                this.wall.soundPlayer.stopSound();
                if (this.wall.isPause) return;
                {
                    this.wall.soundPlayer.playSound(R.raw.n_80);
                }
                return;
            }
            case 15: {
                this.wall.f6.clearAnimation();
                this.wall.fadeLayout(this.wall.f7);
                this.wall.soundPlayer.stopSound();
                if (this.wall.isPause) return;
                {
                    this.wall.soundPlayer.playSound(R.raw.n_70);
                }
                return;
            }
            case 14: {
                this.wall.f3.clearAnimation();
                this.wall.fadeLayout(this.wall.f6);
                this.wall.soundPlayer.stopSound();
                if (this.wall.isPause) return;
                {
                    this.wall.soundPlayer.playSound(R.raw.n_60);
                }
                return;
            }
            case 13: {
                this.wall.f4.clearAnimation();
                this.wall.fadeLayout(this.wall.f3);
                this.wall.soundPlayer.stopSound();
                if (this.wall.isPause) return;
                {
                    this.wall.soundPlayer.playSound(R.raw.n_50);
                }
                return;
            }
            case 12: {
                this.wall.f5.clearAnimation();
                this.wall.fadeLayout(this.wall.f4);
                this.wall.soundPlayer.stopSound();
                if (this.wall.isPause) return;
                {
                    this.wall.soundPlayer.playSound(R.raw.n_40);
                }
                return;
            }
            case 11: {
                this.wall.f2.clearAnimation();
                this.wall.fadeLayout(this.wall.f5);
                this.wall.soundPlayer.stopSound();
                if (this.wall.isPause) return;
                {
                    this.wall.soundPlayer.playSound(R.raw.n_30);
                }
                return;
            }
            // Traced from step 8, the bricks appear in the order f1, f2, f5, f4, f3, f6, f7, f8,
            // f9, f10, with sounds 10, 20 and so on up to 100. Each step clears the brick shown
            // one step earlier.
            case 10: {
                this.wall.f1.clearAnimation();
                this.wall.fadeLayout(this.wall.f2);
                this.wall.soundPlayer.stopSound();
                if (this.wall.isPause) return;
                {
                    this.wall.soundPlayer.playSound(R.raw.n_20_new);
                }
                return;
            }
            // Final scene of the sequence, one second after f10: f10's animation is cleared, the
            // mouse turns sad and homeLayout shakes, with the fall sound played only when not
            // paused.
            case 9: {
                this.wall.f10.clearAnimation();
                this.wall.mouse.setImageResource(R.drawable.ratvsrathomeratsad);
                this.wall.homeLayout.startAnimation(AnimationUtils.loadAnimation(this.wall, R.anim.shake));
                if (this.wall.isPause) return;
                this.wall.soundPlayer.playSound(R.raw.brick_fall);
                return;
            }
            // The first brick only fades f1 in; unlike steps 10 to 18, no earlier brick has its
            // animation cleared.
            case 8: {
                this.wall.fadeLayout(this.wall.f1);
                this.wall.soundPlayer.stopSound();
                if (this.wall.isPause) return;
                {
                    this.wall.soundPlayer.playSound(R.raw.n_10_new);
                }
                return;
            }
            case 7: {
                // isStarted lets the hint hand start only once; later runs return at once.
                if (this.wall.isStarted != false) return;
                {
                    View handHint = this.wall.handHint1;
                    handHint.setVisibility(View.VISIBLE);
                    // The hint hand slides 950 px to the right over 1200 ms and repeats without
                    // end. ChainedAnimationListener with 19 receives its events.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 950.0f, 0.0f, 0.0f);
                    AnimationHelper.configure(translateAnimation, 1200L, -1, -1);
                    handHint.startAnimation(translateAnimation);
                    translateAnimation.setRepeatCount(Animation.INFINITE);
                    translateAnimation.setAnimationListener(new ChainedAnimationListener(19, this.wall, handHint));
                    this.wall.isStarted = true;
                }
                return;
            }
            case 6: {
                // The happy image must be an AnimationDrawable, since getDrawable is cast to one
                // and started right after.
                this.wall.dog.setImageResource(R.drawable.dog_happy);
                this.wall.soundPlayer.stopSound();
                if (!this.wall.isPause) {
                    this.wall.soundPlayer.playSound(R.raw.laugh_giggle);
                }
                AnimationDrawable animationDrawable = (AnimationDrawable)this.wall.dog.getDrawable();
                animationDrawable.start();
                // BrickWallAnimationStopTask with the drawable is posted to run 1000 ms later;
                // with a null mHandler the animation is still started but nothing is posted.
                BrickWallAnimationStopTask animationStopRunnable = new BrickWallAnimationStopTask(this.wall, animationDrawable, 1);
                Handler handler = this.wall.mHandler;
                if (handler == null) return;
                handler.postDelayed(animationStopRunnable, 1000L);
                return;
            }
            case 5: {
                // All ten bricks go back to the empty wall image before drag and drop is wired.
                this.wall.img1.setImageResource(R.drawable.brick_wall_empty);
                this.wall.img6.setImageResource(R.drawable.brick_wall_empty);
                this.wall.img2.setImageResource(R.drawable.brick_wall_empty);
                this.wall.img7.setImageResource(R.drawable.brick_wall_empty);
                this.wall.img3.setImageResource(R.drawable.brick_wall_empty);
                this.wall.img8.setImageResource(R.drawable.brick_wall_empty);
                this.wall.img4.setImageResource(R.drawable.brick_wall_empty);
                this.wall.img9.setImageResource(R.drawable.brick_wall_empty);
                this.wall.img5.setImageResource(R.drawable.brick_wall_empty);
                this.wall.img10.setImageResource(R.drawable.brick_wall_empty);
                this.wall.t10.clearAnimation();
                this.wall.numberLayout.setVisibility(View.VISIBLE);
                this.wall.flag.setVisibility(View.INVISIBLE);
                // layoutStone and dropFrame are arrays of view ids looked up on the screen. Every
                // stone gets its own DragTouchListener3 and every drop frame its own
                // GameDragListener, all bound to this screen.
                for (int i = 0; i < this.wall.layoutStone.length; ++i) {
                    ((ConstraintLayout)this.wall.findViewById(this.wall.layoutStone[i])).setOnTouchListener(new DragTouchListener3(this.wall, 25));
                }
                for (int i = 0; i < this.wall.dropFrame.length; ++i) {
                    ((FrameLayout)this.wall.findViewById(this.wall.dropFrame[i])).setOnDragListener(new GameDragListener(this.wall, 20));
                }
                // The hint of step 7 is queued 1.5 s after the listeners are set.
                this.wall.mHandler.postDelayed(new BrickWallAction(this.wall, 7), 1500L);
                return;
            }
            case 4: {
                this.wall.soundPlayer.stopSound();
                // The reveal below is queued even while paused; only the spoken prompt is skipped.
                if (!this.wall.isPause) {
                    this.wall.soundPlayer.playSound(R.raw.remember_the_sequence);
                }
                // Show the bricks one after another, then let the wall fall.
                Handler handler = this.wall.mHandler;
                // Delays count from this run: brick f1 comes at 2.4 s, then one brick a second up
                // to f10 (step 18) at 11.4 s, and the fall (step 9) at 12.4 s. All eleven are
                // queued now, so each one reads isPause only when it runs.
                handler.postDelayed(new BrickWallAction(this.wall, 8), 2400L);
                handler.postDelayed(new BrickWallAction(this.wall, 10), 3400L);
                handler.postDelayed(new BrickWallAction(this.wall, 11), 4400L);
                handler.postDelayed(new BrickWallAction(this.wall, 12), 5400L);
                handler.postDelayed(new BrickWallAction(this.wall, 13), 6400L);
                handler.postDelayed(new BrickWallAction(this.wall, 14), 7400L);
                handler.postDelayed(new BrickWallAction(this.wall, 15), 8400L);
                handler.postDelayed(new BrickWallAction(this.wall, 16), 9400L);
                handler.postDelayed(new BrickWallAction(this.wall, 17), 10400L);
                handler.postDelayed(new BrickWallAction(this.wall, 18), 11400L);
                handler.postDelayed(new BrickWallAction(this.wall, 9), 12400L);
                return;
            }
            case 3: {
                // mouseHappyAnimation runs whether or not the game is paused; only the greeting
                // sound is skipped.
                this.wall.mouseHappyAnimation();
                if (this.wall.isPause) return;
                {
                    this.wall.soundPlayer.playSound(R.raw.boy_hi);
                }
                return;
            }
            case 2: {
                // Shows ball and string1 while hiding string2 and ball2, swapping one pair of
                // views for the other.
                this.wall.ball.setVisibility(View.VISIBLE);
                this.wall.string1.setVisibility(View.VISIBLE);
                this.wall.string2.setVisibility(View.INVISIBLE);
                this.wall.ball2.setVisibility(View.INVISIBLE);
                return;
            }
            case 1: {
                // Loads num_and_rat.json from the app assets, with its bitmaps looked up under the
                // images folder, plays it, and attaches CaseAnimatorListener with 7 to its
                // animator events.
                this.wall.lottie.setImageAssetsFolder("images");
                this.wall.lottie.setAnimation("num_and_rat.json");
                this.wall.lottie.playAnimation();
                this.wall.lottie.addAnimatorListener(new CaseAnimatorListener(this.wall, 7));
                return;
            }
            // Step 0 has no body and falls out of the switch. It is the only path to the code
            // below, which plays the sound of the first nums item unless paused, so nums must not
            // be empty.
            case 0: 
        }
        if (this.wall.isPause) return;
        {
            this.wall.soundPlayer.playSound(((NumberItem)this.wall.nums.get(0)).soundResId);
        }
    }
}
