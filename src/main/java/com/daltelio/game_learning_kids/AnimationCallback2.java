/*
 * Dispatches animation start and end events to per-screen game logic chosen by an integer type
 * code. The target holds the owning activity or helper, and the payload holds the view or
 * follow-up animation to act on. Each branch casts target and payload to the types its code
 * expects, so a listener built with a code that does not match them throws ClassCastException when
 * the event fires. Several branches chain further steps by starting the payload animation or by
 * posting delayed tasks tagged with this listener and a new code. Repeat events are ignored.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.alphabets.LetterSeqActivity;
import com.daltelio.game_learning_kids.animals.AnimalHalfMatchActivity;
import com.daltelio.game_learning_kids.animals.FarmGameActivity;
import com.daltelio.game_learning_kids.environment.EggCrackGame;
import com.daltelio.game_learning_kids.environment.MakePairActivity;
import com.daltelio.game_learning_kids.foods.FoodsShoppingActivity;
import com.daltelio.game_learning_kids.foods.MunchingMonsterActivity;
import com.daltelio.game_learning_kids.foods.PanCakeActivity;
import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherSingleActivity;
import com.daltelio.game_learning_kids.games.wackamole.WakaMoleSingleActivity;
import com.daltelio.game_learning_kids.mathmatic.MathFootball.MathFootballActivity;
import com.daltelio.game_learning_kids.mathmatic.MathLab.LabAddActivity;
import com.daltelio.game_learning_kids.mathmatic.MathLab.LabSubTraActivity;
import com.daltelio.game_learning_kids.mathmatic.parMath.ParaMathActivity;
import com.daltelio.game_learning_kids.numbers.NumFishingActivity;
import com.daltelio.game_learning_kids.puzzles.MySantaActivity;
import com.daltelio.game_learning_kids.puzzles.RopeWayActivity;

/**
 * Shared animation listener; the type code selects what happens for which screen.
 */
public final class AnimationCallback2 extends ChainedAnimationListener {
    /**
     * Selects the branch in both handlers; one code can do unrelated work at start and at end,
     * e.g. 11 does nothing at start but drives the ant smasher banner at end.
     */
    public final int type;
    /**
     * Owning activity or helper, cast in each branch to the type its code expects.
     */
    public final Object target;
    /**
     * View or animation the branch acts on; for chaining codes it is the next animation to start.
     */
    public final Object payload;

    public AnimationCallback2(int type, Object target, Object payload) {
        // The same three values are also handed to the superclass constructor.
        super(type, target, payload);
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override public final void onAnimationStart(Animation animation) {
        // Codes with empty cases do nothing at start; any work they have happens in
        // onAnimationEnd.
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            case 2: // LetterSeqActivity - play sound when animation starts
                LetterSeqActivity activity = (LetterSeqActivity) target;
                activity.soundPlayer.play(R.raw.yayy);
                break;
            case 3: // AnimalHalfMatchActivity - show happy monkey
                AnimalHalfMatchActivity ahm = (AnimalHalfMatchActivity) target;
                ahm.happyMonkeyImage.setVisibility(View.VISIBLE);
                break;
            case 4: // FarmGameActivity - play wordpop sound
                FarmGameActivity farm = (FarmGameActivity) target;
                farm.soundManager.play(R.raw.wordpop);
                break;
            case 5: // FarmGameActivity - play wordpop sound
                FarmGameActivity farm2 = (FarmGameActivity) target;
                farm2.soundManager.play(R.raw.wordpop);
                break;
            case 6: // EggCrackGame - egg drop
                // The payload layout is made visible before the egg animation is run on the
                // activity's own egg layout.
                ConstraintLayout layout = (ConstraintLayout) payload;
                layout.setVisibility(View.VISIBLE);
                EggCrackGame eggGame = (EggCrackGame) target;
                eggGame.eggAnimate(eggGame.eggAnimationLayout);
                break;
            case 7: // ClickRouter2 (make-pair card) - zoom in + sound
                // The target is a click router whose own target is the card view holder, and the
                // host activity is reached through that holder's adapter.
                ClickRouter2 click = (ClickRouter2) target;
                ((MakePairViewHolder) click.target).animView.setVisibility(View.VISIBLE);
                MakePairActivity activity2 = (MakePairActivity) ((MakePairViewHolder) click.target).adapter.host;
                activity2.soundManager.play(R.raw.button_click);
                Handler handler7 = new Handler();
                // Schedules follow-up work tagged with code 7 one second after the zoom starts, on
                // a new Handler bound to the current thread's looper.
                handler7.postDelayed(new DelayedTask(this, 7), 1000);
                break;
            case 8: // FoodsShoppingActivity - play random_gone sound
                FoodsShoppingActivity shopping = (FoodsShoppingActivity) target;
                shopping.soundManager.play(R.raw.random_gone);
                // Both the cart image and the fruit view become visible as the fly-to-cart
                // animation begins.
                shopping.cartFruitsImageview.setVisibility(View.VISIBLE);
                View fruitView = (View) payload;
                fruitView.setVisibility(View.VISIBLE);
                break;
            case 9: // MunchingMonsterActivity - show monster
                MunchingMonsterActivity munching = (MunchingMonsterActivity) target;
                munching.monsterLayout.setVisibility(View.VISIBLE);
                Handler handler9 = munching.handler;
                // Uses the activity's own handler, so the code 22 task joins that queue and runs
                // 1150 ms later.
                handler9.postDelayed(new DelayedTask(this, 22), 1150);
                break;
            case 10: // PanCakeActivity - show view and start animation
                PanCakeActivity panCake = (PanCakeActivity) target;
                View panCakeView = (View) payload;
                panCakeView.setVisibility(View.VISIBLE);
                // A fresh rotation animation is loaded on each start, using the activity's stored
                // context.
                Animation anim = AnimationUtils.loadAnimation(panCake.tableContext,R.anim.knobrotation);
                panCakeView.startAnimation(anim);
                panCake.soundManager.play(R.raw.random_anim_boing);
                break;
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14: // LabAddActivity - play sound
                LabAddActivity labAdd = (LabAddActivity) target;
                labAdd.soundPlayer.play(R.raw.random_gone);
                break;
            case 15: // LabSubTraActivity - play sound
                LabSubTraActivity labSub = (LabSubTraActivity) target;
                labSub.soundPlayer.play(R.raw.random_gone);
                break;
            case 16: // ParaMathActivity - bridge animation
                GridLayout bridgeTwo = (GridLayout) payload;
                bridgeTwo.setVisibility(View.VISIBLE);
                break;
            case 17:
                break;
            case 18:
                break;
            case 19:
                ImageView cloud = (ImageView) payload;
                cloud.setVisibility(View.VISIBLE);
                break;
            case 20:
                ImageView rooster = (ImageView) payload;
                rooster.setVisibility(View.VISIBLE);
                break;
            case 21:
                break;
            case 22: // NumFishingActivity - block input and reset waves
                NumFishingActivity fishing = (NumFishingActivity) target;
                // Fish frames, clicks and focus are switched off while the boat runs, and the
                // animated front wave is swapped for its static copies.
                fishing.disableFishFrames();
                fishing.parentLayout.setClickable(false);
                fishing.parentLayout.setFocusable(false);
                fishing.boatLayout.setVisibility(View.VISIBLE);
                fishing.frontWave.clearAnimation();
                fishing.frontWaveBgInvisible.setVisibility(View.VISIBLE);
                fishing.frontWaveInvisible.setVisibility(View.VISIBLE);
                fishing.frontWave.setVisibility(View.INVISIBLE);
                fishing.frontWaveBg.setVisibility(View.INVISIBLE);
                break;
            case 23:
                break;
            // Codes 24 and 25 share one branch that only reveals the payload view.
            case 24:
            case 25:
                View v = (View) payload;
                v.setVisibility(View.VISIBLE);
                break;
            case 26:
                break;
            case 27:
                // Reuses the variable declared in the 24 and 25 branch, which stays in scope for
                // later cases of the switch.
                v = (View) payload;
                v.setVisibility(View.VISIBLE);
                break;
            case 28: // MySantaActivity - show santa container
                MySantaActivity santa = (MySantaActivity) target;
                santa.layerToyMaker.setVisibility(View.VISIBLE);
                break;
            // Any code not listed, including values above 28 or negative ones, lands here and
            // expects an ImageView payload and a RopeWayActivity target.
            default: // RopeWayActivity - show image
                ImageView ropeView = (ImageView) payload;
                ropeView.setVisibility(View.VISIBLE);
                AnimationUtils.loadAnimation(((RopeWayActivity) target).getApplicationContext(), R.anim.slide_out_left);
                break;
        }
    }

    @Override public final void onAnimationEnd(Animation animation) {
        // There is no default case, so codes without a case here do nothing when the animation
        // ends.
        switch (type) {
            case 0:
                TextView tv = (TextView) payload;
                tv.clearAnimation();
                break;
            case 1:
                View v = (View) payload;
                // Re-enables the payload view once its animation has finished.
                v.setEnabled(true);
                break;
            case 2: // LetterSeqActivity - start next animation
                LetterSeqActivity activity = (LetterSeqActivity) target;
                TranslateAnimation anim = (TranslateAnimation) payload;
                // Chains to the next movement by starting the payload translation on the lion
                // view.
                activity.lionView.startAnimation(anim);
                break;
            case 3: // AnimalHalfMatchActivity - end animation
                AnimalHalfMatchActivity ahm = (AnimalHalfMatchActivity) target;
                // The drawable must be an AnimationDrawable; its frames start only after the start
                // handler for the same code made the monkey visible.
                AnimationDrawable monkeyAnim = (AnimationDrawable) ahm.happyMonkeyImage.getDrawable();
                monkeyAnim.start();
                ahm.soundManager.playPraise();
                Handler handler = new Handler();
                // A follow-up runnable tagged with code 17 runs 2.5 seconds later on a new
                // Handler.
                handler.postDelayed(new ActionRunnable2(this, 17), 2500);
                TranslateAnimation anim3 = (TranslateAnimation) payload;
                // Attaches a listener with code 6 to the payload animation, so that animation's
                // events are handled by it rather than by this listener.
                anim3.setAnimationListener(new ActivityAnimationListener(this, 6));
                break;
            case 4: // FarmGameActivity - show next item or restart
                FrameLayout frame = (FrameLayout) payload;
                frame.setVisibility(View.VISIBLE);
                FarmGameActivity farm = (FarmGameActivity) target;
                // The index is advanced before the bound check; e.g. with 3 frames and index 2 it
                // becomes 3, fails the check, resets to 0 and posts the code 19 task after 300 ms.
                int idx = ++farm.itemIndex;
                if (idx < farm.frameItems.length) {
                    FarmGameActivity.showNextFrame(farm);
                } else {
                    farm.itemIndex = 0;
                    farm.handler.postDelayed(new CupCakeDelayedTask(this, 19), 300);
                }
                break;
            case 5: // FarmGameActivity - advance index
                ImageView chicken = (ImageView) payload;
                chicken.setVisibility(View.VISIBLE);
                FarmGameActivity farm2 = (FarmGameActivity) target;
                // Same advance-and-wrap as code 4, but over imageItems, with a code 0 task posted
                // 300 ms after a wrap.
                farm2.itemIndex++;
                if (farm2.itemIndex < farm2.imageItems.length) {
                    FarmGameActivity.showNextImage(farm2);
                } else {
                    farm2.itemIndex = 0;
                    farm2.handler.postDelayed(new EnableButtonsRunnable(this, 0), 300);
                }
                // The code 1 task is posted after 1000 ms on every end, whether or not the list
                // wrapped.
                farm2.handler.postDelayed(new EnableButtonsRunnable(this, 1), 1000);
                break;
            case 6: // EggCrackGame - egg drop - show hint
                EggCrackGame eggGame = (EggCrackGame) target;
                // isWaiting makes the hint sound and hand animation run only once until the flag
                // is cleared elsewhere; the sound is also skipped while paused.
                if (!eggGame.isWaiting) {
                    if (!eggGame.isPaused) {
                        eggGame.soundPlayer.play(R.raw.lets_start);
                    }
                    eggGame.hintHand.setVisibility(View.VISIBLE);
                    eggGame.hintHand.startAnimation(AnimationUtils.loadAnimation(eggGame, R.anim.zoom_in_out_low));
                    eggGame.isWaiting = true;
                }
                // The code 26 task is posted on every end, even when the hint was already showing.
                eggGame.handler.postDelayed(new CupCakeDelayedTask(this, 26), 500);
                break;
            case 7: // ClickRouter2 (make-pair card) - hide view and play animation
                // Hides the holder's animation view and starts the payload animation on it.
                ClickRouter2 click = (ClickRouter2) target;
                ((MakePairViewHolder) click.target).animView.setVisibility(View.INVISIBLE);
                ((MakePairViewHolder) click.target).animView.startAnimation((Animation) payload);
                break;
            case 8: // FoodsShoppingActivity - base1 to cart
                View fruitView = (View) payload;
                fruitView.setVisibility(View.GONE);
                fruitView.setClickable(false);
                FoodsShoppingActivity shopping = (FoodsShoppingActivity) target;
                // ii counts fruits moved to the cart; the fifth completion, when ii reaches 5,
                // saves the score, resets both counters and plays applause and praise.
                shopping.ii++;
                if (shopping.ii >= 5) {
                    shopping.userHelper.saveScore(shopping.ii, shopping.score, shopping.getString(R.string.f_shopping), false);
                    shopping.ii = 0;
                    shopping.score = 0;
                    shopping.soundManager.play(R.raw.clap);
                    shopping.soundManager.playPraise();
                    // Balloons start only if the balloon view exists and its previous run has
                    // finished, so a new run does not overlap a running one.
                    if (shopping.balloonView != null && shopping.balloonView.isFinished()) {
                        LogHelper.appendAndLog(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.BALLOON_WIDTH, "dsds");
                        shopping.balloonContainer.setVisibility(View.VISIBLE);
                        shopping.balloonView.begin(20);
                    }
                } else {
                    // With fewer than five items, the next step is scheduled as code 11 one second
                    // later.
                    shopping.handler.postDelayed(new DelayedTask(this, 11), 1000);
                }
                break;
            case 9:
                break;
            case 10:
                break;
            case 11: // AntSmasherSingleActivity - animate bug banner
                AntSmasherSingleActivity smasher = (AntSmasherSingleActivity) target;
                TranslateAnimation bugAnim = (TranslateAnimation) payload;
                smasher.bugBanner.startAnimation(bugAnim);
                break;
            case 12: // WakaMoleSingleActivity - animate mole banner
                WakaMoleSingleActivity molaga = (WakaMoleSingleActivity) target;
                TranslateAnimation molagaAnim = (TranslateAnimation) payload;
                molaga.banner.startAnimation(molagaAnim);
                break;
            case 13: // MathFootballActivity - show equation + operators
                MathFootballActivity mart = (MathFootballActivity) target;
                // The round index advances before the equation slides in and setupRound builds the
                // next round.
                mart.currentIndex++;
                mart.goalText.setVisibility(View.GONE);
                TranslateAnimation anim7 = (TranslateAnimation) payload;
                mart.equationLayout.startAnimation(anim7);
                if (!mart.paused) {
                    mart.soundPlayer.play(R.raw.whoose);
                }
                mart.equationLayout.setVisibility(View.VISIBLE);
                Animation zoomIn = AnimationUtils.loadAnimation(mart, R.anim.zoom_in);
                // Assumes at least three operator views, each with a CardView as direct parent;
                // one zoomIn instance is shared by these cards and the ball, so all of them run
                // the same animation object.
                for (int i = 0; i < 3; i++) {
                    ((CardView)((TextView) mart.operatorViews.get(i)).getParent()).startAnimation(zoomIn);
                    ((CardView)((TextView) mart.operatorViews.get(i)).getParent()).setVisibility(View.VISIBLE);
                    ((TextView) mart.operatorViews.get(i)).setText("");
                }
                mart.ballView.startAnimation(zoomIn);
                // The ball is moved back to its stored start coordinates for the new round.
                mart.ballView.setX(mart.ballX);
                mart.ballView.setY(mart.ballY);
                mart.setupRound();
                break;
            case 14: // LabAddActivity - hide layout
                ConstraintLayout layout6 = (ConstraintLayout) payload;
                layout6.setVisibility(View.INVISIBLE);
                break;
            case 15: // LabSubTraActivity - hide layout
                ConstraintLayout layout7 = (ConstraintLayout) payload;
                layout7.setVisibility(View.INVISIBLE);
                break;
            case 16: // ParaMathActivity - bridge animation
                ParaMathActivity paraMath = (ParaMathActivity) target;
                if (!paraMath.paused) {
                    paraMath.soundManager.play(R.raw.pop);
                }
                // animationCount picks the bridge to slide in: 1 brings bridgeTwo, and 2 brings
                // bridgeThree and shows the answer; any other value only plays the pop sound when
                // not paused.
                if (paraMath.animationCount == 1) {
                    paraMath.slideBridgeIn(paraMath.bridgeTwo);
                } else if (paraMath.animationCount == 2) {
                    paraMath.slideBridgeIn(paraMath.bridgeThree);
                    paraMath.answerText.setVisibility(View.VISIBLE);
                }
                break;
            case 17: // show empty bridge
                ImageView bridge = (ImageView) payload;
                bridge.setImageResource(R.drawable.mpr_empty_bridge);
                break;
            case 18: // hide layout
                RelativeLayout layout9 = (RelativeLayout) payload;
                layout9.setVisibility(View.GONE);
                break;
            case 19:
                break;
            case 20:
                break;
            case 21:
                View finishView = (View) payload;
                finishView.setVisibility(View.INVISIBLE);
                break;
            case 22: // NumFishingActivity - reset waves and move boat
                NumFishingActivity fishing = (NumFishingActivity) target;
                // The boat is hidden, the waves get the same static swap as at start, and the
                // payload animation is started on the boat.
                fishing.boatLayout.setVisibility(View.INVISIBLE);
                fishing.frontWave.setVisibility(View.INVISIBLE);
                fishing.frontWaveBg.setVisibility(View.INVISIBLE);
                fishing.frontWaveBgInvisible.setVisibility(View.VISIBLE);
                fishing.frontWaveInvisible.setVisibility(View.VISIBLE);
                TranslateAnimation fishCatchAnim = (TranslateAnimation) payload;
                fishing.boatLayout.startAnimation(fishCatchAnim);
                break;
            case 23: // GameDragListener - rope view animation
                // The target is a drag listener whose host must be a NumFishingActivity; rope,
                // hook and dropped fish are hidden before the flying fish animation starts.
                GameDragListener drag = (GameDragListener) target;
                ((NumFishingActivity)drag.host).ropeImage.setVisibility(View.GONE);
                ((NumFishingActivity)drag.host).dropFishImage.setVisibility(View.INVISIBLE);
                ((NumFishingActivity)drag.host).hookImage.setVisibility(View.INVISIBLE);
                ((NumFishingActivity)drag.host).ropeImage.setVisibility(View.INVISIBLE);
                TranslateAnimation fishCatchAnim2 = (TranslateAnimation) payload;
                ((NumFishingActivity)drag.host).flyingFishImage.startAnimation(fishCatchAnim2);
                break;
            case 24:
                break;
            case 25:
                break;
            case 26: // show layout
                ConstraintLayout layout26 = (ConstraintLayout) payload;
                layout26.setVisibility(View.VISIBLE);
                break;
            case 27:
                break;
            case 28: // MySantaActivity - play sound
                MySantaActivity santa = (MySantaActivity) target;
                // Chains the payload translation onto the kid image together with the santa sound.
                santa.kidImage.startAnimation((TranslateAnimation) payload);
                santa.soundPlayer.play(R.raw.santa_hoho);
                break;
        }
    }

    /**
     * No type code needs handling on repeat.
     */
    @Override public final void onAnimationRepeat(Animation animation) {}
}
