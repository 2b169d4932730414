/*
 * Runs one delayed step of a game screen, chosen by the numbers it was built with. It is posted on
 * a Handler or from an animation callback. The two-argument form carries a kind and any target:
 * run() casts the target to the class that kind expects, sometimes reaching the screen through a
 * listener's field, and then changes views, plays sounds, starts animations or opens another
 * screen. The three-argument form sets type instead, and run() hands it to runIndexed, where the
 * index picks an array slot or a sound. Some steps post further runnables, and case 26 reposts
 * itself until its cards are shown.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltelio.game_learning_kids.alphabets.AlphabetEggGameActivity;
import com.daltelio.game_learning_kids.games.sinkandfloat.SinkAndFloatActivity;
import com.daltelio.game_learning_kids.games.wackamole.WakaMoleSingleActivity;
import com.daltelio.game_learning_kids.jigsaw_puzzle.JigsawPuzzleActivity;
import com.daltelio.game_learning_kids.mathmatic.ConnectDots.MathCountDotsActivity;
import com.daltelio.game_learning_kids.mathmatic.MathFootball.MathFootballActivity;
import com.daltelio.game_learning_kids.mathmatic.MathQSet.MathQSetAddActivity;
import com.daltelio.game_learning_kids.music.DrumsActivity;
import com.daltelio.game_learning_kids.numbers.Brick_Wall_1020;
import com.daltelio.game_learning_kids.numbers.CannonBall_10s;
import com.daltelio.game_learning_kids.numbers.GreaterThanLessThanActivity;
import com.daltelio.game_learning_kids.numbers.NumBalancingActivity;
import com.daltelio.game_learning_kids.numbers.NumEquationActivity;
import com.daltelio.game_learning_kids.numbers.NumPracticeActivity;
import com.daltelio.game_learning_kids.numbers.NumQuizActivity;
import com.daltelio.game_learning_kids.numbers.Scratch_n_CountActivity;
import com.daltelio.game_learning_kids.numbers.connectdots.ConnectDotsActivity;
import com.daltelio.game_learning_kids.pixelart.PixelDarwingActivity;
import com.daltelio.game_learning_kids.puzzles.MySantaActivity;
import com.daltelio.game_learning_kids.puzzles.RopeWayActivity;
import com.daltelio.game_learning_kids.puzzles.SortingGamePuzzle;
import com.daltelio.game_learning_kids.puzzles.animalpieces.AnimalPiecesActivity;
import com.daltelio.game_learning_kids.shapes.ShapeRobotActivity;
import com.daltelio.game_learning_kids.shapes.ShapeRocketActivity;
import com.daltelio.game_learning_kids.shapes.ShapeWordsActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesFlashCardActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesGameActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesPiecePuzzleActivity;

import java.util.ArrayList;

/**
 * Holds only final fields set in one of the two constructors. One instance can be posted again,
 * and each run reads the same kind, type and index.
 */
public final class ActivityRunnable implements Runnable {
    /**
     * Selects the case in run(); the three-argument constructor sets it to -1, and that value is
     * never read because type is then checked first.
     */
    public final int kind;
    /**
     * Cast in each case to the class that case expects, so a target of the wrong class for its
     * kind fails with a ClassCastException when the runnable fires, not when it is built.
     */
    public final Object target;
    /** For the three-argument form: which step (0 to 3) and its index; type is -1 otherwise. */
    public final int type;
    /**
     * Slot or sound number for the indexed form; the two-argument form leaves it at 0, and only
     * runIndexed reads it.
     */
    public final int index;

    /**
     * Builds the kind-based form. Setting type to -1 keeps run() on the switch over kind.
     */
    public ActivityRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.type = -1;
        this.index = 0;
    }

    /**
     * Builds the indexed form. Any type of 0 or more routes run() to runIndexed; a negative type
     * instead sends run() through the kind switch with kind -1, which lands in its default case.
     */
    public ActivityRunnable(BaseActivity target,int index,int type) {
        this.kind = -1;
        this.target=target;
        this.index=index;
        this.type = type;
    }

    @Override
    public final void run() {
        // The indexed form is checked first, so its kind of -1 never reaches the switch below.
        if (this.type >= 0) {
            runIndexed();
            return;
        }
        int kind = this.kind;
        // i2 is a shared counter reused by three cases: the loop index in case 13, the x offset of
        // each cut piece in case 22, and the placed-piece index in the default case.
        int i2 = 0;
        Object target = this.target;
        // pieceLabel starts at 1, so the four pieces cut in case 22 are labelled "1" to "4" in row order.
        int pieceLabel = 1;
        switch (kind) {
            // Sound is stopped on every run, but the cue is replayed only when the screen is not
            // paused, so a paused screen stays silent.
            case 0:
                SinkAndFloatActivity sinkAndFloatActivity = (SinkAndFloatActivity) target;
                sinkAndFloatActivity.soundManager.stop();
                if (!sinkAndFloatActivity.paused) {
                    sinkAndFloatActivity.soundManager.play(R.raw.colortouch10);
                    return;
                }
                return;
            case 1:
                // gameStarted is set before the moles are hidden and the timer and first mole
                // start, so code running from those calls already sees the game as started.
                WakaMoleSingleActivity wakaMoleSingleActivity = (WakaMoleSingleActivity) target;
                wakaMoleSingleActivity.gameStarted = true;
                wakaMoleSingleActivity.hideAllMoles();
                wakaMoleSingleActivity.startTimer();
                wakaMoleSingleActivity.showRandomMole();
                return;
            case 2:
                // The balloon is shown and started only when the controller exists and reports
                // ready; otherwise this run does nothing and posts no retry.
                MathCountDotsActivity mathCountDotsActivity = (MathCountDotsActivity) target;
                BalloonController balloonView = mathCountDotsActivity.balloonView;
                if (balloonView != null && balloonView.isReady()) {
                    AppUtils.logWithValue(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.BALLOON_WIDTH, "dsds");
                    mathCountDotsActivity.balloonLayout.setVisibility(View.VISIBLE);
                    mathCountDotsActivity.balloonView.start(10);
                    return;
                }
                return;
            case 3:
                ((MathFootballActivity) target).overlayView.setVisibility(View.GONE);
                return;
            case 4:
                // The question is loaded before it is shown, so showQuestion works on the newly
                // loaded data.
                MathQSetAddActivity mathQSetAddActivity = (MathQSetAddActivity) target;
                mathQSetAddActivity.loadQuestion();
                mathQSetAddActivity.showQuestion();
                return;
            case 5:
                // Starts a 500 ms zoom on the hint hand, enables every drum, instrument and
                // character view plus the play toggle, and then starts the looping sound.
                DrumsActivity drumsActivity = (DrumsActivity) target;
                Animation loadAnimation = AnimationUtils.loadAnimation(drumsActivity.getApplicationContext(), R.anim.zoom_in_out_low);
                loadAnimation.setDuration(500L);
                drumsActivity.hintHand.setVisibility(View.VISIBLE);
                drumsActivity.hintHand.startAnimation(loadAnimation);
                drumsActivity.drum1View.setEnabled(true);
                drumsActivity.drum2View.setEnabled(true);
                drumsActivity.drum3View.setEnabled(true);
                drumsActivity.drum4View.setEnabled(true);
                drumsActivity.drum5View.setEnabled(true);
                drumsActivity.inst1View.setEnabled(true);
                drumsActivity.inst2View.setEnabled(true);
                drumsActivity.catView.setEnabled(true);
                drumsActivity.pigView.setEnabled(true);
                drumsActivity.hippoView.setEnabled(true);
                drumsActivity.singerView.setEnabled(true);
                drumsActivity.playToggleButton.setEnabled(true);
                drumsActivity.soundManager.playLoop();
                return;
            case 6:
                // The target here is the WallAnimationListener that posted this step; its wall field
                // holds the screen that is actually updated.
                Brick_Wall_1020 brick_Wall_1020 = ((WallAnimationListener) target).wall;
                // The sound is stopped first in every case, and the completion sound plays only
                // when the wall is not paused.
                brick_Wall_1020.soundPlayer.stop();
                if (!brick_Wall_1020.isPause) {
                    brick_Wall_1020.soundPlayer.play(R.raw.quest_complete);
                }
                brick_Wall_1020.lottie.setVisibility(View.INVISIBLE);
                // The score is reported before correctCount and numberOfBricks are zeroed, so the
                // report carries the totals of the round that just ended.
                brick_Wall_1020.scoreManager.reportScore(brick_Wall_1020.correctCount, brick_Wall_1020.numberOfBricks,
                        brick_Wall_1020.getString(R.string.num_brick_102030), false);
                brick_Wall_1020.numberOfBricks = 0;
                brick_Wall_1020.correctCount = 0;
                // A value of 1 opens the sticker book and 2 opens the diamond reward; both store
                // an intent for Brick_Wall_1020 in GameConfig2.nextIntent and finish this screen.
                // Any other value keeps the screen, clears solvedCount and tries to show the
                // balloon.
                int choice = RandomUtil.nextInt(3);
                if (choice == 1) {
                    GameConfig2.nextIntent = new Intent(brick_Wall_1020.getApplicationContext(), Brick_Wall_1020.class);
                    brick_Wall_1020.finish();
                    brick_Wall_1020.startActivity(new Intent(brick_Wall_1020, StickerBookActivity.class));
                    return;
                } else if (choice != 2) {
                    brick_Wall_1020.solvedCount = 0;
                    BalloonController balloonView2 = brick_Wall_1020.balloonView;
                    if (balloonView2 != null && balloonView2.isReady()) {
                        AppUtils.logWithValue(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.BALLOON_WIDTH, "dsds");
                        brick_Wall_1020.balloonContainer.setVisibility(View.VISIBLE);
                        brick_Wall_1020.balloonView.start(10);
                        return;
                    }
                    return;
                } else {
                    GameConfig2.nextIntent = new Intent(brick_Wall_1020.getApplicationContext(), Brick_Wall_1020.class);
                    brick_Wall_1020.finish();
                    brick_Wall_1020.startActivity(new Intent(brick_Wall_1020, DiamonRewardActivity.class));
                    return;
                }
            case 7:
                // The target is the drag listener, and its target field holds the screen whose
                // three frames are re-enabled.
                GreaterThanLessThanActivity greaterThanLessThanActivity = (GreaterThanLessThanActivity) ((DragTouchListener3) target).target;
                greaterThanLessThanActivity.framLeftOne.setEnabled(true);
                greaterThanLessThanActivity.framRightOne.setEnabled(true);
                greaterThanLessThanActivity.framMidOne.setEnabled(true);
                return;
            case 8:
                NumBalancingActivity numBalancingActivity = ((BalancingAnimationListener) target).activity;
                // The result box is made visible before it slides in, so the slide animation is
                // seen.
                numBalancingActivity.box1Layout.setVisibility(View.VISIBLE);
                numBalancingActivity.slideInLayout(numBalancingActivity.box1Layout);
                // The staggered BalancingStepRunnable steps 7, 8 and 9 fire at 1 s, 2 s and 3.5 s after
                // the result view appears, always in that order.
                Handler handler = numBalancingActivity.delayHandler;
                handler.postDelayed(new BalancingStepRunnable(numBalancingActivity, 7), 1000L);
                handler.postDelayed(new BalancingStepRunnable(numBalancingActivity, 8), 2000L);
                handler.postDelayed(new BalancingStepRunnable(numBalancingActivity, 9), 3500L);
                return;
            case 9:
                NumEquationActivity numEquationActivity = ((NumEquationAnimListener) target).activity;
                if (!numEquationActivity.isPaused) {
                    // The answer's tag is turned to text and trimmed before it is passed to
                    // playNumberSound; a tag of " 7 " becomes "7". A null tag would throw here.
                    numEquationActivity.playNumberSound(numEquationActivity.dropAnswer.getTag().toString().trim());
                    return;
                }
                return;
            case 10:
                // Re-enables all ten answer buttons together.
                NumPracticeActivity numPracticeActivity = (NumPracticeActivity) target;
                numPracticeActivity.button1.setEnabled(true);
                numPracticeActivity.button2.setEnabled(true);
                numPracticeActivity.button3.setEnabled(true);
                numPracticeActivity.button4.setEnabled(true);
                numPracticeActivity.button5.setEnabled(true);
                numPracticeActivity.button6.setEnabled(true);
                numPracticeActivity.button7.setEnabled(true);
                numPracticeActivity.button8.setEnabled(true);
                numPracticeActivity.button9.setEnabled(true);
                numPracticeActivity.button10.setEnabled(true);
                return;
            case 11:
                TextView textView = (TextView) target;
                // INVISIBLE keeps the text view's space in the layout, so nearby views do not
                // shift.
                textView.setVisibility(View.INVISIBLE);
                return;
            case 12:
                Scratch_n_CountActivity scratch_n_CountActivity = (Scratch_n_CountActivity) target;
                // The board is advanced only while correctCount is not 10. At 10, this run does
                // nothing.
                if (scratch_n_CountActivity.correctCount != 10) {
                    scratch_n_CountActivity.startNewRound();
                    scratch_n_CountActivity.updateSmileys();
                    return;
                }
                return;
            case 13:
                // The overlay is shown and every option frame is disabled before the current
                // option zooms, so no option can be tapped during the zoom.
                Scratch_n_CountActivity scratch_n_CountActivity2 = ((ZoomAnimationListener) target).activity;
                scratch_n_CountActivity2.overlayLayout.setVisibility(View.VISIBLE);
                FrameLayout[] frameLayoutArr = scratch_n_CountActivity2.optionLayouts;
                int length = frameLayoutArr.length;
                while (i2 < length) {
                    frameLayoutArr[i2].setEnabled(false);
                    i2++;
                }
                Scratch_n_CountActivity.zoomCurrentOption(scratch_n_CountActivity2);
                return;
            case 14:
                // The target is a DragTouchListener2 whose host field is cast to the fragment that
                // owns the slots.
                AntCountingFragment antCountingFragment = (AntCountingFragment) ((DragTouchListener2) target).host;
                antCountingFragment.moveSlotsForward();
                return;
            case 15:
                BeeCountingFragment beeCountingFragment = (BeeCountingFragment) ((DragTouchListener2) target).host;
                // Each loop's next j is the value returned by RandomUtil.setChildEnabled, so a
                // loop ends only once that call returns at least the layout's child count; with no
                // children it does not run.
                for (int j = 0; j < beeCountingFragment.leftBeeLayout.getChildCount(); j = RandomUtil.setChildEnabled(beeCountingFragment.leftBeeLayout, j, true, j, 1)) {
                }
                for (int j = 0; j < beeCountingFragment.rightBeeLayout.getChildCount(); j = RandomUtil.setChildEnabled(beeCountingFragment.rightBeeLayout, j, true, j, 1)) {
                }
                return;
            case 16:
                // Same pattern as case 15, applied to the left and right fish layouts.
                FishCountingFragment fishCountingFragment = (FishCountingFragment) ((DragTouchListener2) target).host;
                for (int j = 0; j < fishCountingFragment.leftFishLayout.getChildCount(); j = RandomUtil.setChildEnabled(fishCountingFragment.leftFishLayout, j, true, j, 1)) {
                }
                for (int j = 0; j < fishCountingFragment.rightFishLayout.getChildCount(); j = RandomUtil.setChildEnabled(fishCountingFragment.rightFishLayout, j, true, j, 1)) {
                }
                return;
            case 17:
                ((ConnectDotsActivity) ((IndexedAnimationListener) target).target).showNextCard();
                return;
            case 18:
                PixelDarwingActivity pixelDarwingActivity = (PixelDarwingActivity) target;
                // Resets the drawing canvas.
                pixelDarwingActivity.resetCanvas();
                return;
            case 19:
                MySantaActivity mySantaActivity = ((SantaAnimationListener) target).activity;
                // layerShadow is made GONE here and set to INVISIBLE at the end of this case. The
                // later call wins, so the view keeps its layout space.
                mySantaActivity.layerShadow.setVisibility(View.GONE);
                mySantaActivity.giftBox.setEnabled(true);
                mySantaActivity.soundPlayer.play(R.raw.can_you_help_the_kids_to_get_the_right_gift);
                mySantaActivity.kidsShadow.setVisibility(View.VISIBLE);
                mySantaActivity.toyMakerLayout.setVisibility(View.VISIBLE);
                mySantaActivity.toyMakerLayout.startAnimation(AnimationUtils.loadAnimation(mySantaActivity, R.anim.move_side_large));
                mySantaActivity.layerShadow.setVisibility(View.INVISIBLE);
                return;
            case 20:
                // The restart prompt is played and the container slides in before setupRound
                // builds the next round.
                RopeWayActivity ropeWayActivity = ((RopeWayAnimationListener) target).activity;
                ropeWayActivity.soundManager.play(R.raw.now_lets_start_again);
                ropeWayActivity.slideLayoutIn(ropeWayActivity.animationsContainer);
                ropeWayActivity.setupRound();
                return;
            case 21:
                ((ImageView) ((SortingGamePuzzle) target).firstContainerFrame.getChildAt(3)).setImageResource(R.drawable.sort_hippo_ex1);
                return;
            case 22:
                AnimalPiecesActivity animalPiecesActivity = (AnimalPiecesActivity) target;
                // The background is set from drawableIds at currentIndex, so currentIndex must be
                // a valid position in that list.
                animalPiecesActivity.backgroundImage.setImageBitmap(BitmapFactory.decodeResource(animalPiecesActivity.getResources(), ((Integer) animalPiecesActivity.drawableIds.get(animalPiecesActivity.currentIndex)).intValue()));
                Animation fadeIn = AnimationUtils.loadAnimation(animalPiecesActivity, R.anim.fade_in);
                fadeIn.setDuration(800L);
                animalPiecesActivity.backgroundImage.startAnimation(fadeIn);
                if (!animalPiecesActivity.paused) {
                    animalPiecesActivity.soundPlayer.play(R.raw.xylo2);
                }
                // Old slot items are cleared, and the list is then replaced below by the newly cut
                // pieces.
                animalPiecesActivity.slotItems.clear();
                ImageView backgroundView = animalPiecesActivity.findViewById(R.id.imageView_bg);
                ArrayList pieces = new ArrayList(4);
                try {
                    // Pieces are cut from the drawable's original bitmap; the scaled copy built
                    // from the bounds only feeds the log line.
                    Bitmap bitmap = ((BitmapDrawable) backgroundView.getDrawable()).getBitmap();
                    int[] bounds = animalPiecesActivity.getImageBounds(backgroundView);
                    StrictMath.abs(bounds[0]);
                    StrictMath.abs(bounds[1]);
                    Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, bounds[2], bounds[3], true);
                    Log.d("AnimalPiecesActivity", "Cropped scaledBitmap width : " + createScaledBitmap.getWidth() + " height: " + createScaledBitmap.getHeight());
                    // Integer halves drop an odd pixel: a 401 by 301 bitmap gives 200 by 150
                    // pieces, so the last column and row are left out.
                    int width = bitmap.getWidth() / 2;
                    int height = bitmap.getHeight() / 2;
                    int pieceTop = 0;
                    // cut the picture into a 2x2 grid of labelled pieces
                    for (int row = 0; row < 2; row++) {
                        for (int column = 0; column < 2; column++) {
                            Bitmap createBitmap = Bitmap.createBitmap(bitmap, i2, pieceTop, width, height);
                            LabelView labelView = new LabelView(animalPiecesActivity.getApplicationContext());
                            labelView.id = String.valueOf(pieceLabel);
                            Log.d("AnimalPiecesActivity", "TAG " + pieceLabel);
                            pieceLabel++;
                            labelView.setImageBitmap(createBitmap);
                            pieces.add(labelView);
                            i2 += width;
                        }
                        pieceTop += height;
                        i2 = 0;
                    }
                } catch (Exception e) {
                }
                // Only pieces.size() entries are used, so pieceViewPairs and animViews must each
                // hold at least that many entries.
                animalPiecesActivity.slotItems = pieces;
                if (pieces.size() > 0) {
                    // Each piece's bitmap goes into both the image and overlay of its pair, and
                    // its label becomes the tag of the image and frame, so drops can be matched by
                    // label. The frames start hidden.
                    for (int i = 0; i < animalPiecesActivity.slotItems.size(); i++) {
                        Bitmap pieceBitmap = ((BitmapDrawable) ((LabelView) animalPiecesActivity.slotItems.get(i)).getDrawable()).getBitmap();
                        ArrayList pieceViewPairs = animalPiecesActivity.pieceViewPairs;
                        ((PieceViews) pieceViewPairs.get(i)).image.setImageBitmap(pieceBitmap);
                        ((PieceViews) pieceViewPairs.get(i)).overlay.setImageBitmap(pieceBitmap);
                        ((PieceViews) pieceViewPairs.get(i)).image.setTag(((LabelView) animalPiecesActivity.slotItems.get(i)).id);
                        ((PieceViews) pieceViewPairs.get(i)).frame.setTag(((LabelView) animalPiecesActivity.slotItems.get(i)).id);
                        ((PieceViews) pieceViewPairs.get(i)).frame.setVisibility(View.INVISIBLE);
                    }
                    // The bitmap is set on the animation views only above API 19, but the tag and
                    // the hidden state are set on every version.
                    for (int i = 0; i < animalPiecesActivity.slotItems.size(); i++) {
                        Bitmap pieceBitmap = ((BitmapDrawable) ((LabelView) animalPiecesActivity.slotItems.get(i)).getDrawable()).getBitmap();
                        if (Build.VERSION.SDK_INT > 19) {
                            ((ImageView) animalPiecesActivity.animViews.get(i)).setImageBitmap(pieceBitmap);
                        }
                        ((ImageView) animalPiecesActivity.animViews.get(i)).setTag(((LabelView) animalPiecesActivity.slotItems.get(i)).id);
                        ((ImageView) animalPiecesActivity.animViews.get(i)).setVisibility(View.INVISIBLE);
                    }
                    // The background shakes indefinitely until other code clears its animation,
                    // and the AnimalPiecesRunnable step 3 follows 3 s later.
                    Animation shakeAnimation = AnimationUtils.loadAnimation(animalPiecesActivity.getApplicationContext(), R.anim.shake);
                    shakeAnimation.setRepeatCount(Animation.INFINITE);
                    animalPiecesActivity.backgroundImage.startAnimation(shakeAnimation);
                    if (!animalPiecesActivity.paused) {
                        animalPiecesActivity.soundPlayer.play(R.raw.waiting);
                    }
                    animalPiecesActivity.uiHandler.postDelayed(new AnimalPiecesRunnable(animalPiecesActivity, 3), 3000L);
                    return;
                }
                return;
            case 23:
                // The robot slides in, and then all nine shape images are made visible.
                ShapeRobotActivity shapeRobotActivity = (ShapeRobotActivity) target;
                shapeRobotActivity.slideInRobot();
                shapeRobotActivity.b1Image.setVisibility(View.VISIBLE);
                shapeRobotActivity.b2Image.setVisibility(View.VISIBLE);
                shapeRobotActivity.b3Image.setVisibility(View.VISIBLE);
                shapeRobotActivity.c1Image.setVisibility(View.VISIBLE);
                shapeRobotActivity.c2Image.setVisibility(View.VISIBLE);
                shapeRobotActivity.c3Image.setVisibility(View.VISIBLE);
                shapeRobotActivity.d1Image.setVisibility(View.VISIBLE);
                shapeRobotActivity.d2Image.setVisibility(View.VISIBLE);
                shapeRobotActivity.d3Image.setVisibility(View.VISIBLE);
                return;
            case 24:
                // Mirrors case 23 for the rocket screen: slide in, then show the nine shape views.
                ShapeRocketActivity shapeRocketActivity = (ShapeRocketActivity) target;
                shapeRocketActivity.slideInCurrentRock();
                shapeRocketActivity.b1.setVisibility(View.VISIBLE);
                shapeRocketActivity.b2.setVisibility(View.VISIBLE);
                shapeRocketActivity.b3.setVisibility(View.VISIBLE);
                shapeRocketActivity.c1.setVisibility(View.VISIBLE);
                shapeRocketActivity.c2.setVisibility(View.VISIBLE);
                shapeRocketActivity.c3.setVisibility(View.VISIBLE);
                shapeRocketActivity.d1.setVisibility(View.VISIBLE);
                shapeRocketActivity.d2.setVisibility(View.VISIBLE);
                shapeRocketActivity.d3.setVisibility(View.VISIBLE);
                return;
            case 25:
                ShapeWordsActivity shapeWordsActivity = (ShapeWordsActivity) target;
                // Replays the sound for the page that is current at the moment this runs, through
                // the page change listener.
                shapeWordsActivity.pageChangeListener.playPageSound(shapeWordsActivity.pager.getCurrentItem());
                return;
            case 26:
                StickerBookActivity stickerBookActivity = (StickerBookActivity) target;
                // This case reposts itself every 500 ms and reveals one sticker card per run. Once
                // pickStep reaches the card count, it plays the prompt and enables the cards.
                // With 3 cards, runs 0 to 2 reveal cards, run 3 enables the cards, and
                // pickStep ends at 4. With no cards, the first run enables the cards straight
                // away.
                if (stickerBookActivity.pickStep < stickerBookActivity.cardLayouts.length) {
                    stickerBookActivity.soundPlayer.play(R.raw.wordpop);
                    stickerBookActivity.cardLayouts[stickerBookActivity.pickStep].setVisibility(View.VISIBLE);
                    stickerBookActivity.handler.postDelayed(new ActivityRunnable(stickerBookActivity, 26), 500L);
                } else {
                    stickerBookActivity.soundPlayer.play(R.raw.choose_one_of_the_stickers);
                    stickerBookActivity.leftCard.setEnabled(true);
                    stickerBookActivity.middleCard.setEnabled(true);
                    stickerBookActivity.rightCard.setEnabled(true);
                    stickerBookActivity.cardPicked = false;
                }
                // The step counter advances on both paths, so the reveal chain stops after exactly
                // one pass past the last card.
                stickerBookActivity.pickStep++;
                return;
            case 27:
                VehiclesFlashCardActivity vehiclesFlashCardActivity = (VehiclesFlashCardActivity) target;
                // Same as case 25, for the vehicle flash cards.
                vehiclesFlashCardActivity.pageListener.playPageSound(vehiclesFlashCardActivity.pager.getCurrentItem());
                return;
            case 28:
                VehiclesGameActivity vehiclesGameActivity = ((VehiclesAnimationListener) target).activity;
                // Nothing happens while isRunning is true; otherwise the hint runs, and only its
                // voice prompt depends on the pause flag.
                if (!vehiclesGameActivity.isRunning) {
                    if (!vehiclesGameActivity.isPaused) {
                        vehiclesGameActivity.soundManager.play(R.raw.drag_the_item_where_it_belongs);
                    }
                    View handView = vehiclesGameActivity.hintHandView;
                    // The hand moves 500 pixels straight up; the repeat count and the listener are
                    // set after the animation starts, on the same animation object.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -500.0f);
                    AppUtils.configureAnimation(translateAnimation, 1200L, -1, -1);
                    handView.startAnimation(translateAnimation);
                    translateAnimation.setRepeatCount(Animation.INFINITE);
                    translateAnimation.setAnimationListener(new ViewAnimationListener(vehiclesGameActivity, handView, 10));
                    return;
                }
                return;
            default:
                // Any kind outside 0 to 28 lands here, including the -1 left by a negative type in
                // the three-argument form.
                VehiclesPiecePuzzleActivity vehiclesPiecePuzzleActivity = (VehiclesPiecePuzzleActivity) target;
                // The ambulance animation is cleared in every case, but the crack sound is
                // replaced only when the screen is not paused.
                vehiclesPiecePuzzleActivity.ambulanceView.clearAnimation();
                if (!vehiclesPiecePuzzleActivity.paused) {
                    vehiclesPiecePuzzleActivity.soundManager.stop();
                    vehiclesPiecePuzzleActivity.soundManager.play(R.raw.wood_crack);
                }
                vehiclesPiecePuzzleActivity.handTapView.setVisibility(View.VISIBLE);
                ((AnimationDrawable) vehiclesPiecePuzzleActivity.handTapView.getDrawable()).start();
                while (true) {
                    ArrayList placedPieces = vehiclesPiecePuzzleActivity.placedPieces;
                    // Each placed card is paired with the collected piece whose tag holds the same
                    // integer as the card's container tag; if several match, the last one found is
                    // used. Both tags must parse as integers.
                    if (i2 < placedPieces.size()) {
                        View containerView = ((CardViews) placedPieces.get(i2)).container;
                        int containerTag = Integer.parseInt(containerView.getTag().toString().trim());
                        Animation animation = null;
                        View pieceView = null;
                        for (int i = 0; i < vehiclesPiecePuzzleActivity.collectedPieces.size(); i++) {
                            if (Integer.parseInt(((ImageView) vehiclesPiecePuzzleActivity.collectedPieces.get(i)).getTag().toString().trim()) == containerTag) {
                                pieceView = (ImageView) vehiclesPiecePuzzleActivity.collectedPieces.get(i);
                            }
                        }
                        // Offsets are in sixths of the screen width: at 1080 pixels step is 180,
                        // so a piece for fram1 moves 540 left and 180 down, and one for fram5
                        // moves 180 right only.
                        int step = vehiclesPiecePuzzleActivity.screenWidth / 6;
                        switch (containerView.getId()) {
                            case R.id.fram1:
                                animation = new TranslateAnimation(0.0f, -step * 3, 0.0f, step);
                                break;
                            case R.id.fram2:
                                animation = new TranslateAnimation(0.0f, step * 2, 0.0f, step);
                                break;
                            case R.id.fram3:
                                animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, step);
                                break;
                            case R.id.fram4:
                                animation = new TranslateAnimation(0.0f, step * 3, 0.0f, step);
                                break;
                            case R.id.fram5:
                                animation = new TranslateAnimation(0.0f, step * 1, 0.0f, 0.0f);
                                break;
                            case R.id.fram6:
                                animation = new TranslateAnimation(0.0f, -step * 4, 0.0f, step);
                                break;
                            case R.id.fram7:
                                animation = new TranslateAnimation(0.0f, -step * 3, 0.0f, -step);
                                break;
                            case R.id.fram8:
                                animation = new TranslateAnimation(0.0f, -step * 4, 0.0f, -step);
                                break;
                        }
                        // A container whose id is not one of the eight frames gets no animation,
                        // and its piece is left where it is.
                        if (animation != null) {
                            animation.setDuration(100L);
                            pieceView.startAnimation(animation);
                            // Each 100 ms move carries its own PieceAnimationListener, which holds
                            // the piece and its container.
                            animation.setAnimationListener(new PieceAnimationListener(vehiclesPiecePuzzleActivity, pieceView, containerView, 15));
                        }
                        i2++;
                    } else {
                        // Reached once every placed piece has been handled: all eight bush buttons
                        // are enabled, and the ResetResultRunnable step 1 is posted 500 ms later.
                        vehiclesPiecePuzzleActivity.bush1Button.setEnabled(true);
                        vehiclesPiecePuzzleActivity.bush2Button.setEnabled(true);
                        vehiclesPiecePuzzleActivity.bush3Button.setEnabled(true);
                        vehiclesPiecePuzzleActivity.bush4Button.setEnabled(true);
                        vehiclesPiecePuzzleActivity.bush5Button.setEnabled(true);
                        vehiclesPiecePuzzleActivity.bush6Button.setEnabled(true);
                        vehiclesPiecePuzzleActivity.bush7Button.setEnabled(true);
                        vehiclesPiecePuzzleActivity.bush8Button.setEnabled(true);
                        vehiclesPiecePuzzleActivity.handler.postDelayed(new ResetResultRunnable(vehiclesPiecePuzzleActivity, 1), 500L);
                        return;
                    }
                }
        }
    }

    /**
     * Serves the three-argument form: type picks the screen and index picks what that screen acts
     * on.
     */
    private void runIndexed() {
        int type=this.type;
        int index=this.index;
        final BaseActivity target=(BaseActivity) this.target;
        switch (type) {
            case 0:
                // Slides in the option layout at index, so index must be within optionLayouts.
                final AlphabetEggGameActivity eggGameActivity=(AlphabetEggGameActivity)target;eggGameActivity.slideInSlot(eggGameActivity.optionLayouts[index]);
                return;
            case 1:
                JigsawPuzzleActivity.buildPuzzle((JigsawPuzzleActivity)target,index);
                return;
            case 2:
                // All sounds stop first; the sound at index plays only when not paused, while the
                // hamster and label at index are shown either way. Index must be valid in all
                // three arrays.
                final CannonBall_10s cannonBallActivity=(CannonBall_10s)target;
                cannonBallActivity.soundManager.stopAll();
                if(!cannonBallActivity.isPaused)
                    cannonBallActivity.soundManager.play(cannonBallActivity.soundIds[index]);
                cannonBallActivity.hamsterLayouts[index].setVisibility(View.VISIBLE);
                cannonBallActivity.numberLabels[index].setVisibility(View.VISIBLE);
                return;
            default:
                // Types above 2 all land here. The index is passed to play() as the sound to play,
                // and 0 plays nothing.
                final NumQuizActivity numQuizActivity=(NumQuizActivity)target;
                if(index!=0)
                    numQuizActivity.soundPlayer.play(index);
                return;
        }
    }
}
