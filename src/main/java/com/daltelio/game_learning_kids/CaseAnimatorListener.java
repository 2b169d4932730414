/*
 * One animator listener serves many screens: caseId picks the branch, and target is cast to the
 * type that branch expects. The end callback does most of the work, such as returning particles to
 * a pool, resetting a drawing path, spawning ducks, restarting an activity, or chaining into a
 * further animation. Only case 0 reacts to cancel, and only case 7 and the default case react to
 * start. A caseId must match the target's type, or the cast throws ClassCastException.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Path;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.DualDuckActivity;
import com.daltelio.game_learning_kids.mathmatic.MathFootball.MathFootballActivity;
import com.daltelio.game_learning_kids.mathmatic.MathIceCreamMatch.MathIceCreamMatchActivity;
import com.daltelio.game_learning_kids.numbers.Brick_Wall_1020;
import com.daltelio.game_learning_kids.numbers.rocket_launch.RocketLaunchingActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;
import com.daltelio.game_learning_kids.tracing.TracingDraw2Activity;

import java.util.Collections;

public final class CaseAnimatorListener implements Animator.AnimatorListener {
    // Selects which kind of target this listener serves; any id above 8 means TracingDraw2Activity.
    public final int caseId;

    /**
     * Cast per case: ParticleEmitter, BalloonDrawView, DualDuckActivity, MathFootballActivity,
     * MathIceCreamMatchActivity, MultiTargetHandler, Brick_Wall_1020, RocketLaunchingActivity or
     * TracingDraw2Activity.
     */
    public final Object target;

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (caseId) {
            // Detaches the particle view, requests a redraw, moves every active particle back to
            // the pool and empties the active list.
            case 0: {
                ParticleEmitter e = (ParticleEmitter) target;
                e.container.removeView(e.particleView);
                e.particleView = null;
                e.container.postInvalidate();
                e.pool.addAll(e.activeParticles);
                e.activeParticles.clear();
                break;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (caseId) {
            // Detaches the particle view, requests a redraw and adds the active particles back to
            // the pool.
            case 0: {
                ParticleEmitter e = (ParticleEmitter) target;
                e.container.removeView(e.particleView);
                e.particleView = null;
                e.container.postInvalidate();
                e.pool.addAll(e.activeParticles);
                break;
            }
            case 1:
                break;
            case 2: {
                BalloonDrawView view = (BalloonDrawView) target;
                float scale = view.layoutScale;
                // A nonzero layoutScale rescales the last touch height once, then is cleared. For
                // example, scale 2.0 and lastTouchY 150 set both startY and lastTouchY to 300.
                if (scale != 0.0f) {
                    view.startY = (int) ((scale * view.lastTouchY));
                    view.lastTouchY = ((int) ((scale * view.lastTouchY)));
                    view.layoutScale = 0.0f;
                }
                // Each balloon touched during the animation becomes visible and loses its touched
                // mark.
                if (view.firstTouched) {
                    view.firstTouched = false;
                    view.firstVisible = true;
                }
                if (view.secondTouched) {
                    view.secondTouched = false;
                    view.secondVisible = true;
                }
                if (view.thirdTouched) {
                    view.thirdTouched = false;
                    view.thirdVisible = true;
                }
                if (view.fourthTouched) {
                    view.fourthTouched = false;
                    view.fourthVisible = true;
                }
                // Touch is re-enabled, and the path restarts at the last touch point with no
                // recorded points.
                view.touchEnabled = true;
                view.pathStarted = false;
                Path path = view.drawPath;
                path.reset();
                Log.d("dsds", "lastX: " + view.lastTouchX);
                path.moveTo(view.lastTouchX, view.lastTouchY);
                view.pathPointCount = 0;
                view.touchStarted = false;
                break;
            }
            case 3: {
                // Spawns two ducks sized and placed from the activity's stored ints, each handed
                // to an ImageFlyAnimator with the current level, then starts the count animator.
                DualDuckActivity activity = (DualDuckActivity) target;
                activity.getClass();
                ImageView iv2 = new ImageView(activity);
                iv2.setImageResource(R.drawable.duck);
                // The explicit sizes below replace WRAP_CONTENT.
                ViewGroup.MarginLayoutParams bp2 = new BiasLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                bp2.height = activity.spareInt5;
                bp2.width = activity.spareInt4;
                iv2.setLayoutParams(bp2);
                iv2.setX(activity.spareInt6);
                iv2.setY(activity.spareInt7);
                activity.duck2Layout.addView(iv2);
                new ImageFlyAnimator(activity.level, iv2, activity.duck2Layout);
                ImageView iv1 = new ImageView(activity);
                // Negative X scale mirrors the first duck so it faces the other way.
                iv1.setScaleX(-1.0f);
                iv1.setImageResource(R.drawable.duck);
                ViewGroup.MarginLayoutParams bp1 = new BiasLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                bp1.height = activity.spareInt1;
                bp1.width = activity.spareInt8;
                iv1.setLayoutParams(bp1);
                iv1.setX(activity.spareInt9);
                iv1.setY(activity.spareInt10);
                activity.duck1Layout.addView(iv1);
                new ImageFlyAnimator(activity.level, iv1, activity.duck1Layout, 0);
                activity.countAnimator.start();
                break;
            }
            case 4: {
                // Restarts the screen by finishing it and relaunching the same intent.
                MathFootballActivity activity = (MathFootballActivity) target;
                Intent intent = activity.getIntent();
                activity.finish();
                activity.startActivity(intent);
                break;
            }
            case 5: {
                MathIceCreamMatchActivity activity = (MathIceCreamMatchActivity) target;
                // Ends a round. Remaining choices go to showNextChoice. Once they run out,
                // greetingState counts finished rounds.
                activity.foxAnimation.cancelAnimation();
                Log.e("Lottie", "Called");
                if (activity.choiceValues.isEmpty()) {
                    activity.greetingState += 1;
                    // Only the first time the choices run out does a new round start: fresh
                    // choices, reset cones, a shuffled praise sound (skipped while paused) and the
                    // intro animation. Later runs branch on a random value.
                    if (activity.greetingState < 2) {
                        activity.generateChoices();
                        activity.resetCones();
                        Collections.shuffle(activity.praiseSoundIds);
                        if (!activity.isPaused) activity.soundPlayer.play(((Integer) activity.praiseSoundIds.get(0)));
                        activity.playIntroAnimation();
                    } else {
                        int result = RandomUtil.nextInt(3);
                        Intent pending;
                        // Results 1 and 2 store a new intent for this activity in
                        // GameConfig2.pendingIntent, finish, and open the sticker book or diamond
                        // reward screen. Any other result stays here.
                        if (result == 1) {
                            GameConfig2.pendingIntent = new Intent(activity.getApplicationContext(), MathIceCreamMatchActivity.class);
                            activity.finish();
                            pending = new Intent(activity, StickerBookActivity.class);
                        } else {
                            if (result != 2) {
                                BalloonView bv = activity.balloonView;
                                // The balloon is shown only if its view exists and reports
                                // finished. The method returns either way without starting an
                                // activity.
                                if (bv != null && bv.isFinished()) {
                                    LogHelper.logWithValue(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.balloonWidth, "dsds");
                                    activity.balloonContainer.setVisibility(View.VISIBLE);
                                    activity.balloonView.begin(1);
                                }
                                return;
                            }
                            GameConfig2.pendingIntent = new Intent(activity.getApplicationContext(), MathIceCreamMatchActivity.class);
                            activity.finish();
                            pending = new Intent(activity, DiamonRewardActivity.class);
                        }
                        activity.startActivity(pending);
                    }
                } else {
                    activity.showNextChoice();
                }
                break;
            }
            case 6: {
                // Restarts the MathIceCreamMatchActivity held by the handler with its own intent.
                MultiTargetHandler holder = (MultiTargetHandler) target;
                Intent intent = ((MathIceCreamMatchActivity) holder.target).getIntent();
                ((MathIceCreamMatchActivity) holder.target).finish();
                ((MathIceCreamMatchActivity) holder.target).startActivity(intent);
                break;
            }
            case 7: {
                Brick_Wall_1020 activity = (Brick_Wall_1020) target;
                // After the demolition, the tractor sound replaces the current sound unless
                // paused. The dog and ball stop animating and ignore input.
                activity.soundPlayer.stop();
                if (!activity.isPause) activity.soundPlayer.play(R.raw.tractor_anim);
                activity.dog.clearAnimation();
                activity.ball.clearAnimation();
                activity.ball.setEnabled(false);
                activity.dog.setEnabled(false);
                View view = activity.dogLayout;
                // Slides the dog layout 3000 px right in one second. Fill-after keeps it at the
                // end position. The WallAnimationListener with step 1 handles what follows.
                TranslateAnimation anim = new TranslateAnimation(0.0f, 3000.0f, 0.0f, 0.0f);
                anim.setDuration(1000L);
                anim.setFillAfter(true);
                view.startAnimation(anim);
                anim.setAnimationListener(new WallAnimationListener(activity, 1));
                break;
            }
            case 8: {
                RocketLaunchingActivity activity = (RocketLaunchingActivity) target;
                // The rocket, flame and smoke are hidden before the reset.
                activity.rocketLayout.setVisibility(View.GONE);
                activity.flameView.setVisibility(View.GONE);
                activity.smokeView.setVisibility(View.GONE);
                activity.kidView.setImageResource(R.drawable.boy_normal);
                // With zero duration, the set snaps the rocket's translation back to 0 at once.
                ObjectAnimator xAnim = ObjectAnimator.ofFloat(activity.rocketLayout, "translationX", new float[] {0.0f});
                ObjectAnimator yAnim = ObjectAnimator.ofFloat(activity.rocketLayout, "translationY", new float[] {0.0f});
                AnimatorSet anims = new AnimatorSet();
                anims.playTogether(new Animator[] {xAnim, yAnim});
                anims.setDuration(0L);
                anims.start();
                View view = activity.launchpadLayout;
                // Moves the launchpad down by twice its own height over 500 ms.
                // RocketAnimationEndListener with step 2 continues the sequence.
                TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 2.0f);
                anim.setDuration(500L);
                anim.setAnimationListener(new RocketAnimationEndListener(activity, 2));
                view.startAnimation(anim);
                break;
            }
            default: {
                // Loops the hand hint by restarting the same animator, but only while the HandAnim
                // preference (default true) is on and the hint is not paused.
                if (animator != null) {
                    TracingDraw2Activity activity = (TracingDraw2Activity) target;
                    if (!activity.prefs.getBoolean("HandAnim", true) || activity.handAnimPaused) {}
                    else {
                        animator.start();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (caseId) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7: {
                Brick_Wall_1020 activity = (Brick_Wall_1020) target;
                // The demolition sound is skipped while paused. The hidden views keep
                // their layout space.
                if (!activity.isPause) activity.soundPlayer.play(R.raw.building_demolation);
                activity.lottie.setVisibility(View.VISIBLE);
                activity.carNum.setVisibility(View.INVISIBLE);
                activity.mouse.setVisibility(View.INVISIBLE);
                activity.roof1.setVisibility(View.INVISIBLE);
                activity.flag.clearAnimation();
                activity.flag.setVisibility(View.INVISIBLE);
                activity.homeLayout.setVisibility(View.INVISIBLE);
                break;
            }
            case 8:
                break;
            default: {
                ((TracingDraw2Activity) target).handHint.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    public CaseAnimatorListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
}
