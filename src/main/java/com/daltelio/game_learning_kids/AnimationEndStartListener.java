/*
 * Implements one Animation.AnimationListener whose behaviour is chosen by an integer kind, so each
 * game screen can react to the start and end of its own view animations without a separate
 * listener class. The host activity is cast to the concrete screen that each kind belongs to. The
 * two targets are cast to whatever views, drawables or animations that kind expects, so a
 * mismatched kind, host or target throws ClassCastException when the callback runs. Start
 * callbacks mostly reveal views, play sounds or start frame animations. End callbacks hide views,
 * chain the next animation or post a delayed runnable back to the host.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daltelio.game_learning_kids.ToyStore.StoreActivity;
import com.daltelio.game_learning_kids.animals.PickAnimalActivity;
import com.daltelio.game_learning_kids.games.hide_n_seek.HideandSeekActivity;
import com.daltelio.game_learning_kids.mathmatic.ConnectDots.MathCountDotsActivity;
import com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongActivity;
import com.daltelio.game_learning_kids.puzzles.WindowPuzzleActivity;
import com.daltelio.game_learning_kids.shapes.DuckGoActivity;
import com.daltelio.game_learning_kids.shapes.ShipBuildingActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesPiecePuzzleActivity;

// Animation listener shared by several game screens; kind selects the screen-specific behaviour.
public final class AnimationEndStartListener implements Animation.AnimationListener {
    /**
     * Selects the branch in both callbacks; values 0 to 14 have their own cases and any other
     * value runs the default branch.
     */
    public final int kind;
    /**
     * Owning activity, downcast in each kind to reach that screen's views, sound players and
     * handlers.
     */
    public final BaseActivity host;
    /**
     * With the view/drawable constructor this is the view; with the Object constructor it is the
     * second argument.
     */
    public final Object firstTarget;
    /**
     * With the view/drawable constructor this is the drawable; with the Object constructor it is
     * the first argument.
     */
    public final Object secondTarget;

    // Note: this overload stores the view first and the drawable second, the reverse of the Object overload.
    public AnimationEndStartListener(BaseActivity baseActivity, ImageView view, AnimationDrawable drawable, int n) {
        this.kind = n;
        this.host = baseActivity;
        this.firstTarget = view;
        this.secondTarget = drawable;
    }

    /**
     * Because the first Object argument lands in secondTarget, onAnimationEnd reads it as object
     * and onAnimationStart reads it as object2.
     */
    public AnimationEndStartListener(BaseActivity baseActivity, Object object, Object object2, int n) {
        this.kind = n;
        this.host = baseActivity;
        this.secondTarget = object;
        this.firstTarget = object2;
    }

    /**
     * Here object is secondTarget and object2 is firstTarget, the opposite of onAnimationStart, so
     * each case's casts depend on which constructor built the listener.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        Object object = this.secondTarget;
        Object object2 = this.firstTarget;
        switch (this.kind) {
            // Reached for every kind outside 0 to 14; expects a VehiclesPiecePuzzleActivity host,
            // an ImageView as object and a FrameLayout as object2.
            default: {
                VehiclesPiecePuzzleActivity vehiclesPiecePuzzleActivity = (VehiclesPiecePuzzleActivity) this.host;
                ((ImageView) object).setImageResource(0);
                ((ImageView) object).setVisibility(View.INVISIBLE);
                // The image is cleared and hidden before the frame is shown, so the two are never
                // visible together.
                animation.cancel();
                ((FrameLayout) object2).setVisibility(View.VISIBLE);
                vehiclesPiecePuzzleActivity.ambulanceView.setColorFilter(Color.GRAY);
                return;
            }
            // Hides both images that onAnimationStart made visible for this kind.
            case 14: {
                ((ImageView) object).setVisibility(View.INVISIBLE);
                ((ImageView) object2).setVisibility(View.INVISIBLE);
                return;
            }
            case 13: {
                ShipBuildingActivity shipBuildingActivity = (ShipBuildingActivity) this.host;
                // The five ship2Object images are blanked before slideInShips receives the two
                // layouts, so they are empty while the layouts move.
                shipBuildingActivity.ship2Object1.setImageResource(0);
                shipBuildingActivity.ship2Object2.setImageResource(0);
                shipBuildingActivity.ship2Object3.setImageResource(0);
                shipBuildingActivity.ship2Object4.setImageResource(0);
                shipBuildingActivity.ship2Object5.setImageResource(0);
                shipBuildingActivity.slideInShips((ConstraintLayout) object, (ConstraintLayout) object2);
                return;
            }
            case 12: {
                ImageView btnCheckView = (ImageView)object;
                btnCheckView.setVisibility(View.VISIBLE);
                // Setting the image first makes getDrawable return this new resource; it must be
                // an AnimationDrawable or the cast below throws.
                btnCheckView.setImageResource(R.drawable.duck_united);
                DuckGoActivity duckGoActivity = (DuckGoActivity) this.host;
                duckGoActivity.ducklingView.setImageResource(R.drawable.duckling_happy);
                AnimationDrawable birdDrawable = (AnimationDrawable) btnCheckView.getDrawable();
                birdDrawable.start();
                AnimationDrawable ducklingDrawable = (AnimationDrawable) duckGoActivity.ducklingView.getDrawable();
                ducklingDrawable.start();
                duckGoActivity.soundPlayer.play(R.raw.clap);

                // Two seconds later ViewActionRunnable kind 17 receives both running drawables, so
                // they animate alongside the clap until then.
                duckGoActivity.mainHandler.postDelayed(new ViewActionRunnable(this, birdDrawable, ducklingDrawable, 17), 2000L);
                return;
            }
            case 11: {
                // The button is firstTarget and object, the AnimationDrawable, is secondTarget;
                // the image is reset to duck_land while hidden.
                ImageView btnCheckView = (ImageView)object2;
                btnCheckView.setVisibility(View.INVISIBLE);
                ((DuckGoActivity) this.host).duckPos1View.setVisibility(View.VISIBLE);
                btnCheckView.setImageResource(R.drawable.duck_land);
                ((AnimationDrawable) object).stop();
                return;
            }
            // Same hide, cancel and reveal sequence as the default kind, without clearing the
            // image or tinting anything.
            case 10: {
                ((ImageView) object).setVisibility(View.INVISIBLE);
                animation.cancel();
                ((FrameLayout) object2).setVisibility(View.VISIBLE);
                return;
            }
            case 9: {
                ((ImageView) object2).setVisibility(View.INVISIBLE);
                WindowPuzzleActivity window_puzzle_activity = (WindowPuzzleActivity) this.host;
                window_puzzle_activity.monkey.setVisibility(View.INVISIBLE);
                ((AnimationDrawable) object).stop();
                // Windows are re-enabled on every end of this kind, whether or not the round is
                // over.
                WindowPuzzleActivity.enableWindows(window_puzzle_activity);
                // When birdIndex reaches 4 the round ends. The result is saved and score and
                // crt are reset to 0 before the dialog is built, so a failure in the
                // dialog still leaves them reset.
                if (window_puzzle_activity.birdIndex == 4) {
                    window_puzzle_activity.resultManager.saveResult(window_puzzle_activity.crt, window_puzzle_activity.score, window_puzzle_activity.getString(R.string.pu_recall), false);
                    window_puzzle_activity.score = 0;
                    window_puzzle_activity.crt = 0;
                    window_puzzle_activity.mSoundManager.play(R.raw.tryagain);
                    DisplayMetrics metrics = new DisplayMetrics();
                    ((WindowManager)window_puzzle_activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
                    int heightPixels = metrics.heightPixels;
                    int widthPixels = metrics.widthPixels;
                    // The dialog frame is the display minus a seventh of its height and a fifth of
                    // its width, with integer division: 1080 x 1920 gives 1080 - 154 = 926 high
                    // and 1920 - 384 = 1536 wide.
                    int heightPixels2 = heightPixels - heightPixels / 7;
                    int widthPixels2 = widthPixels - widthPixels / 5;
                    // The MATCH_PARENT values are overwritten by the computed sizes just below;
                    // the gravity keeps the smaller frame centred.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.height = heightPixels2;
                    layoutParams.width = widthPixels2;
                    layoutParams.gravity = Gravity.CENTER;
                    // Any exception while building or showing the dialog is printed and swallowed,
                    // so the callback still returns normally.
                    try {
                        Dialog dialog = new Dialog( window_puzzle_activity, R.style.AlertDialogCustom);
                        // The window stays non-focusable from here until show() returns, with the
                        // system UI flags applied to the decor view in between.
                        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
                        dialog.setContentView(R.layout.dialog_diff_game_over);
                        FrameLayout frameLayout = dialog.findViewById(R.id.bg_dialog);
                        ImageView imageView = dialog.findViewById(R.id.replay);
                        imageView.setImageResource(R.drawable.faild);
                        frameLayout.setLayoutParams(layoutParams);
                        // The two click listeners differ only by their last argument, 0 for close
                        // and 1 for replay, and both receive the dialog.
                        dialog.findViewById(R.id.close).setOnClickListener(new WindowPuzzleDialogClickListener(window_puzzle_activity, dialog, 0));
                        imageView.setOnClickListener(new WindowPuzzleDialogClickListener(window_puzzle_activity, dialog, 1));
                        dialog.show();
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 8: {
                ((View) object).setVisibility(View.INVISIBLE);
                // Clearing the line's animation before hiding it makes the INVISIBLE state take
                // effect at once.
                View lineShow = (View)object2;
                lineShow.clearAnimation();
                lineShow.setVisibility(View.INVISIBLE);
                ((WhichDoesNotBelongActivity) this.host).handler.postDelayed(new ActionRunnable(this, 18), 1000L);
                return;
            }
            case 7: {
                ((ImageView) object).setVisibility(View.INVISIBLE);
                ((ImageView) object2).setVisibility(View.INVISIBLE);
                return;
            }
            case 6: {
                ImageView gestureLeoHand_4 = ((ImageView) object);
                gestureLeoHand_4.setVisibility(View.INVISIBLE);
                ((ImageView) object2).setVisibility(View.INVISIBLE);
                return;
            }
            case 5: {
                ImageView halfImage6 = (ImageView)object;
                halfImage6.setVisibility(View.INVISIBLE);
                ImageView fullImage6 = ((ImageView) object2);
                fullImage6.setVisibility(View.INVISIBLE);
                return;
            }
            case 4: {
                MathCountDotsActivity mathCountDotsActivity = (MathCountDotsActivity) this.host;
                // animationDirection 0 finishes the first dot with the bunny; any other value
                // finishes the second dot with Leo.
                if (mathCountDotsActivity.animationDirection == 0) {
                    mathCountDotsActivity.startOneShotParticle(mathCountDotsActivity.dotLayout1);
                    ImageView dot1 = mathCountDotsActivity.dot1;
                    dot1.clearAnimation();
                    dot1.setVisibility(View.INVISIBLE);

                    LottieAnimationView bubble1 = mathCountDotsActivity.bubble1;
                    bubble1.setVisibility(View.INVISIBLE);
                    LottieAnimationView bunnyLottieView = mathCountDotsActivity.bunnyLottie;
                    bunnyLottieView.setAlpha(1.0f);
                    // The sound manager is stopped before the touch sound is played, so that sound
                    // does not start over an earlier one.
                    mathCountDotsActivity.soundManager.stop();
                    mathCountDotsActivity.soundManager.play(R.raw.colortouch2);
                    TextView questionText = (TextView)object;
                    questionText.setVisibility(View.INVISIBLE);
                    // object is the question text and object2 the view handed to
                    // animateBunnyAndLeo with the bunny's current and landing Lottie views.
                    mathCountDotsActivity.animateBunnyAndLeo((View)object2, bunnyLottieView, mathCountDotsActivity.bunnyLandLottie);

                    // Only this branch disables the answer texts; every element of answerTexts is
                    // cast to TextView.
                    for (int i = 0; i < mathCountDotsActivity.answerTexts.size(); ++i) {
                        ((TextView) mathCountDotsActivity.answerTexts.get(i)).setEnabled(false);
                    }

                    return;
                } else {
                    // Mirrors the branch above with the second dot, bubble and Leo Lottie views,
                    // and leaves the answer texts enabled.
                    mathCountDotsActivity.startOneShotParticle(mathCountDotsActivity.dotLayout2);
                    ImageView dot2 = mathCountDotsActivity.dot2;
                    dot2.clearAnimation();
                    dot2.setVisibility(View.INVISIBLE);

                    LottieAnimationView bubble2 = mathCountDotsActivity.bubble2;
                    bubble2.setVisibility(View.INVISIBLE);
                    LottieAnimationView leoLottieView = mathCountDotsActivity.leoLottie;
                    leoLottieView.setAlpha(1.0f);
                    mathCountDotsActivity.soundManager.stop();
                    mathCountDotsActivity.soundManager.play(R.raw.colortouch2);
                    TextView questionText = (TextView)object;
                    questionText.setVisibility(View.INVISIBLE);
                    mathCountDotsActivity.animateBunnyAndLeo((View)object2, leoLottieView, mathCountDotsActivity.leoLandLottie);
                    return;
                }
            }
            // Chains the next step: each eye view's finished animation is cleared, then the two
            // TranslateAnimation targets start on them.
            case 3: {
                ((HideandSeekActivity) this.host).closeEye1.clearAnimation();
                ((HideandSeekActivity) this.host).closeEye2.clearAnimation();
                ((HideandSeekActivity) this.host).closeEye1.startAnimation((TranslateAnimation) object);
                ((HideandSeekActivity) this.host).closeEye2.startAnimation((TranslateAnimation) object2);
                return;
            }
            // Hiding, starting object2 as the new animation and showing again all happen within
            // one call, so the GONE state is never drawn; object2 must be an Animation.
            case 2: {
                ((ImageView) object).setVisibility(View.GONE);
                ((ImageView) object).startAnimation((Animation) object2);
                ((ImageView) object).setVisibility(View.VISIBLE);
                return;
            }
            // Both balloon views lose their finished animations before ballonAnim1 is called on
            // each of them.
            case 1: {
                ((View) object).clearAnimation();
                ((View) object2).clearAnimation();
                PickAnimalActivity pickAnimalActivity = (PickAnimalActivity) this.host;
                pickAnimalActivity.ballonAnim1((View) object);
                pickAnimalActivity.ballonAnim1((View) object2);
                return;
            }
            case 0:
                // Both targets must be AnimationDrawables; onAnimationStart starts them for this
                // kind and this branch stops them.
                StoreActivity storeActivity = (StoreActivity)this.host;
                storeActivity.deskToyImage.setVisibility(View.INVISIBLE);
                storeActivity.soldImage.setVisibility(View.INVISIBLE);

                ((AnimationDrawable) object).stop();
                ((AnimationDrawable) object2).stop();

                storeActivity.cashRegisterImage.clearAnimation();
                storeActivity.platformImage.clearAnimation();

                // Spark effects run on the three p images, in the order p1, p2, p3.
                StoreActivity.playSparkEffect(storeActivity, storeActivity.p1Image);
                StoreActivity.playSparkEffect(storeActivity, storeActivity.p2Image);
                StoreActivity.playSparkEffect(storeActivity, storeActivity.p3Image);

                storeActivity.shopOwnerImage.setImageResource(R.drawable.hat_bunny_b);

                // The Handler is bound to the thread delivering this callback, and ActionRunnable2
                // kind 0 runs on the store one second later.
                new Handler().postDelayed(new ActionRunnable2(storeActivity, 0), 1000);

                return;
        }
    }

    /**
     * Repeats need no handling for any kind.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * Reads firstTarget as object and secondTarget as object2, the reverse of onAnimationEnd.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
        Object object = this.firstTarget;
        Object object2 = this.secondTarget;
        switch (this.kind) {
            // Reveals the secondTarget image; the default branch of onAnimationEnd later clears
            // and hides that same image.
            default: {
                ((ImageView) object2).setVisibility(View.VISIBLE);
                return;
            }
            case 14: {
                ((ImageView) object).setVisibility(View.VISIBLE);
                ((ImageView) object2).setVisibility(View.VISIBLE);
                return;
            }
            case 13: {
                ((ShipBuildingActivity) this.host).soundPlayer.play(R.raw.fishappear);
                return;
            }
            // firstTarget is hidden and secondTarget shows duck_united2; onAnimationEnd then
            // switches secondTarget to the duck_united frame animation.
            case 12: {
                ImageView fullImage6 = ((ImageView) object);
                fullImage6.setVisibility(View.INVISIBLE);
                ImageView halfImage6 = ((ImageView) object2);
                halfImage6.setVisibility(View.VISIBLE);
                halfImage6.setImageResource(R.drawable.duck_united2);
                return;
            }
            // firstTarget shows duck_united1 and the secondTarget AnimationDrawable starts;
            // onAnimationEnd hides that view and stops the drawable.
            case 11: {
                ImageView duckEat = (ImageView)object;
                duckEat.setImageResource(R.drawable.duck_united1);
                duckEat.setVisibility(View.VISIBLE);
                ((DuckGoActivity) this.host).soundPlayer.play(R.raw.fishmatch);
                ((AnimationDrawable) object2).start();
                return;
            }
            case 10: {
                ((ImageView) object2).setVisibility(View.VISIBLE);
                return;
            }
            case 9: {
                WindowPuzzleActivity window_puzzle_activity = ((WindowPuzzleActivity) this.host);
                // Both sounds are requested back to back as the animation starts.
                window_puzzle_activity.mSoundManager.play(R.raw.random_anim_boing);
                window_puzzle_activity.mSoundManager.play(R.raw.oops_that_was_the_wrong_one);
                return;
            }
            case 8: {
                WhichDoesNotBelongActivity whichDoesNotBelongActivity = (WhichDoesNotBelongActivity)this.host;
                whichDoesNotBelongActivity.soundManager.stop();
                // While the activity is paused the sparkle is skipped, but the stop() above still
                // silences any current sound.
                if (!whichDoesNotBelongActivity.isPaused) {
                    whichDoesNotBelongActivity.soundManager.play(R.raw.random_effect_sparkle);
                }
            }
            // Kind 8 falls through to this shared return; kinds 4 to 7 do nothing at start.
            case 7:
            case 6:
            case 5:
            case 4: {
                return;
            }
            // Shows the eye views as their translation begins; onAnimationEnd later clears it and
            // starts the next pair.
            case 3: {
                ((HideandSeekActivity) this.host).closeEye1.setVisibility(View.VISIBLE);
                ((HideandSeekActivity) this.host).closeEye2.setVisibility(View.VISIBLE);
                return;
            }
            case 2:
            case 1: {
                return;
            }
            // Starts both frame animations with the grab sound; this is the last case, so control
            // simply leaves the switch.
            case 0: {
                StoreActivity storeActivity = (StoreActivity)this.host;
                storeActivity.soundManager.play(R.raw.grab);
                ((AnimationDrawable) object2).start();
                ((AnimationDrawable) object).start();
            }
        }
    }
}
