/*
 * Dispatches animation start, repeat and end events to one of several game screens, chosen by
 * kind, with target holding that screen's object or, for kind 3, another listener of this class.
 * Each kind casts target to its own type, so the kind and target given at construction must match
 * or a ClassCastException follows. Start events show or hide views and turn input off; end events
 * turn input back on or start the next step. Kinds outside 0 to 10 drive the shape rocket screen,
 * and kind 4 chains to kind 3 by wrapping itself in a new listener.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.numbers.connectdots.ConnectDotsActivity;
import com.daltelio.game_learning_kids.puzzles.LostObjectPeekaboo;
import com.daltelio.game_learning_kids.puzzles.PixelPuzzleActivity;
import com.daltelio.game_learning_kids.puzzles.SortingGamePuzzle;
import com.daltelio.game_learning_kids.scene_design.SDGallery;
import com.daltelio.game_learning_kids.shapes.ShapeRocketActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class IndexedAnimationListener implements Animation.AnimationListener
{
    // Selects which screen's behaviour this listener runs; target is that screen's object.
    public final int kind;
    public final Object target;

    @Override
    public final void onAnimationRepeat(final Animation animation) {
        // Only kind 9 acts on repeat: input on the puzzle held by the PuzzleTouchListener target
        // is re-enabled each time the animation repeats, while its start event shows the hint
        // image.
        switch (kind) {
            case 9:
                SortingGamePuzzle.enableInteraction(((PuzzleTouchListener)target).puzzle);
                break;
        }
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        switch (kind) {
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
                // The sliding board becomes visible (0) as the animation starts. It is enabled
                // again in onAnimationEnd.
                final PeekabooAnimationRunnable peekabooAnimationRunnable = (PeekabooAnimationRunnable)target;
                peekabooAnimationRunnable.peekaboo.parentLayout.setVisibility(View.VISIBLE);
                peekabooAnimationRunnable.peekaboo.soundPlayer.play(R.raw.bicycle_anim);
                break;
            case 6:
                break;
            case 7:
                final PixelPuzzleActivity pixelPuzzleActivity = (PixelPuzzleActivity)target;
                // The character image becomes visible as its entrance begins; its frame animation
                // starts only in the end handler.
                pixelPuzzleActivity.characterImage.setVisibility(View.VISIBLE);
                break;
            case 8:
                final SortingGamePuzzle sortingGamePuzzle = (SortingGamePuzzle)target;
                // Interaction is turned off and the three containers are hidden for the
                // animation's length; the kind 8 end handler shows them again and sets
                // canInteract.
                sortingGamePuzzle.disableInteraction();
                sortingGamePuzzle.firstContainerFrame.setVisibility(View.INVISIBLE);
                sortingGamePuzzle.secondContainerFrame.setVisibility(View.INVISIBLE);
                sortingGamePuzzle.thirdContainerFrame.setVisibility(View.INVISIBLE);
                break;
            case 9:
                ((PuzzleTouchListener)target).puzzle.hintImage.setVisibility(View.VISIBLE);
                break;
            case 10:
                break;
            default:
                // Any kind other than 0 to 10 arrives here. The rock at the current index becomes
                // visible as its slide begins, and the boing is skipped while the activity is
                // paused.
                final ShapeRocketActivity shapeRocketActivity = (ShapeRocketActivity)target;
                if (!shapeRocketActivity.paused) {
                    shapeRocketActivity.soundPlayer.play(R.raw.random_anim_boing);
                }
                shapeRocketActivity.rock[shapeRocketActivity.index].setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        switch (kind) {
            case 0:
                // Kinds 0 to 2 re-enable both tick controls of the ant, bee or fish counting
                // fragment once the animation ends.
                final AntCountingFragment antCountingFragment = (AntCountingFragment)target;
                antCountingFragment.tick1.setEnabled(true);
                antCountingFragment.tick2.setEnabled(true);
                break;
            case 1:
                final BeeCountingFragment beeCountingFragment = (BeeCountingFragment)target;
                beeCountingFragment.tickOne.setEnabled(true);
                beeCountingFragment.tickTwo.setEnabled(true);
                break;
            case 2:
                final FishCountingFragment fishCountingFragment = (FishCountingFragment)target;
                fishCountingFragment.tick1.setEnabled(true);
                fishCountingFragment.tick2.setEnabled(true);
                break;
            case 3:
                // Kind 3 is only built by the kind 4 branch with that kind 4 listener as target,
                // so the activity is reached one level down through obj.target.
                final IndexedAnimationListener obj = (IndexedAnimationListener)target;
                ((ConnectDotsActivity)obj.target).soundPlayer.play(R.raw.random_squeaky_pop);
                final ConnectDotsActivity dotsActivity = (ConnectDotsActivity)obj.target;
                if (dotsActivity.currentCard != null) {
                    dotsActivity.currentCard.setVisibility(View.GONE);
                }
                // The spark plays over the image at currentImageIndex, and its colour filter is
                // then cleared so the image loses its tint.
                dotsActivity.playSparkEffect(dotsActivity, (View)dotsActivity.imageViews.get(dotsActivity.currentImageIndex));
                ((ImageView)dotsActivity.imageViews.get(dotsActivity.currentImageIndex)).setColorFilter(null);
                Log.d("dsds", "hear4");
                break;
            case 4:
                Log.d("dsds", "hear3");
                // Kind 4 runs when a card animation ends. The card image is revealed with a spark
                // and sound, then the current image fades from opaque to transparent over 300 ms,
                // and a kind 3 listener finishes it.
                final ConnectDotsActivity connectDotsActivity = (ConnectDotsActivity)target;
                connectDotsActivity.playSparkEffect(connectDotsActivity, connectDotsActivity.currentCard);
                connectDotsActivity.cardImage.setVisibility(View.VISIBLE);
                connectDotsActivity.cardImage.setColorFilter(null);
                connectDotsActivity.soundPlayer.play(R.raw.random_effect_sparkle);
                final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setInterpolator(new AccelerateInterpolator());
                alphaAnimation.setDuration(300L);
                alphaAnimation.setAnimationListener(new IndexedAnimationListener(this, 3));
                ((ImageView)connectDotsActivity.imageViews.get(connectDotsActivity.currentImageIndex)).startAnimation(alphaAnimation);
                // With cards left (remainingCount of 1 or more), the next step is posted after 700
                // ms and the method returns. At exactly 0 the round ends. A negative count does
                // nothing further.
                if (connectDotsActivity.remainingCount >= 1) {
                    new Handler().postDelayed(new ActivityActionRunnable(this, 17), 700L);
                    return;
                }
                if (connectDotsActivity.remainingCount == 0) {
                    connectDotsActivity.resultHelper.saveProgress(1, 1, connectDotsActivity.getString(R.string.num_connect), false);
                    // nextInt(3) yields 0, 1 or 2. Value 1 opens the sticker book and 2 the
                    // diamond reward; both first store a new ConnectDotsActivity intent in
                    // GameConfig2.nextIntent and finish this activity. Value 0 stays on this
                    // screen with the balloon celebration.
                    final int nextInt = new Random().nextInt(3);
                    Intent intent;
                    if (nextInt == 1) {
                        GameConfig2.nextIntent = new Intent(connectDotsActivity.getApplicationContext(), ConnectDotsActivity.class);
                        connectDotsActivity.finish();
                        intent = new Intent(connectDotsActivity, StickerBookActivity.class);
                    }
                    else if (nextInt == 2) {
                        GameConfig2.nextIntent = new Intent(connectDotsActivity.getApplicationContext(), ConnectDotsActivity.class);
                        connectDotsActivity.finish();
                        intent = new Intent(connectDotsActivity, DiamonRewardActivity.class);
                    }
                    else {
                        connectDotsActivity.soundPlayer.play(R.raw.clap);
                        connectDotsActivity.soundPlayer.stopAll();
                        // Only this branch resets remainingCount to 9 for a further round, since
                        // the other two branches finish the activity.
                        connectDotsActivity.remainingCount = 9;
                        connectDotsActivity.balloonContainer.setVisibility(View.VISIBLE);
                        final BalloonView balloonController = connectDotsActivity.balloonView;
                        // Balloons start only when the view exists and reports ready; otherwise
                        // only the container is made visible.
                        if (balloonController != null && balloonController.isReady()) {
                            AppUtils.logWithValue(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.BALLOON_WIDTH, "dsds");
                            connectDotsActivity.balloonView.start(10);
                        }
                        return;
                    }
                    connectDotsActivity.startActivity(intent);
                    return;
                }
                break;
            case 5:
                final PeekabooAnimationRunnable peekabooAnimationRunnable = (PeekabooAnimationRunnable)target;
                // Enabling parentLayout here pairs with making it visible in the start handler.
                // The peekaboo sound is skipped while paused, but the bear image swap and
                // hideObject always run.
                peekabooAnimationRunnable.peekaboo.parentLayout.setEnabled(true);
                final LostObjectPeekaboo peekaboo = peekabooAnimationRunnable.peekaboo;
                if (!peekaboo.isPaused) {
                    peekaboo.soundPlayer.play(R.raw.peekaboo);
                }
                peekaboo.bearImage.setImageResource(R.drawable.missing_obj_bear_peekaboo);
                peekaboo.hideObject();
                break;
            case 6:
                final OddOneOutAnimationListener2 oddOneOutAnimationListener2 = (OddOneOutAnimationListener2)target;
                // Kind 6 hides the selected UFO's first child, then starts on the UFO the
                // translate animation held by the OddOneOutAnimationListener2 target.
                oddOneOutAnimationListener2.activity.selectedUfo.getChildAt(0).setVisibility(View.INVISIBLE);
                oddOneOutAnimationListener2.activity.selectedUfo.startAnimation(oddOneOutAnimationListener2.translateAnimation);
                break;
            case 7:
                final PixelPuzzleActivity pixelPuzzleActivity = (PixelPuzzleActivity)target;
                ((AnimationDrawable)pixelPuzzleActivity.characterImage.getDrawable()).start();
                PixelPuzzleActivity.isEnabled = true;
                pixelPuzzleActivity.soundPlayer.play(R.raw.random_peeking);
                pixelPuzzleActivity.characterImage.clearAnimation();
                final DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager)pixelPuzzleActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                final int heightPixels = displayMetrics.heightPixels;
                try {
                    // Cell i is read from the keys "row"+i, "column"+i and "Color"+i. Calling
                    // removeAll with the list itself empties it before refilling. A JSONException
                    // is printed, and the cells already added stay in the list.
                    final JSONObject jsonObject = new JSONObject(pixelPuzzleActivity.loadCurrentGridJson());
                    if (!pixelPuzzleActivity.itemList.isEmpty()) {
                        pixelPuzzleActivity.itemList.removeAll(pixelPuzzleActivity.itemList);
                    }
                    for (int i = 0; i < jsonObject.length(); ++i) {
                        pixelPuzzleActivity.itemList.add(new GridCell(jsonObject.getInt("row" + i), jsonObject.getInt("column" + i), jsonObject.getInt("Color" + i)));
                    }
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                }
                // The side length is the screen height less one seventh, rounded down to a
                // multiple of 10, the same as the row and column count set below. For 1080 px:
                // 1080/7 = 154, 1080-154 = 926, 926-926%10 = 920.
                final int n = heightPixels - heightPixels / 7;
                final int n2 = n - n % 10;
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.height = n2;
                layoutParams.width = n2;
                // The square is centred. The MATCH_PARENT sizes set above are
                // overwritten by n2.
                layoutParams.gravity = Gravity.CENTER;
                // A new PixelPuzzleView replaces any earlier one, because removeAllViews runs
                // before addView. PuzzleDittoTask kind 0 runs one second later.
                pixelPuzzleActivity.auxHelper = new PixelPuzzleView(pixelPuzzleActivity);
                pixelPuzzleActivity.auxHelper.setNumRows(10);
                pixelPuzzleActivity.auxHelper.setNumColumns(10);
                pixelPuzzleActivity.auxHelper.setPicture(pixelPuzzleActivity.itemList);
                pixelPuzzleActivity.picContainer.setLayoutParams(layoutParams);
                pixelPuzzleActivity.picContainer.removeAllViews();
                pixelPuzzleActivity.picContainer.addView(pixelPuzzleActivity.auxHelper);
                new Handler().postDelayed(new PuzzleDittoTask(pixelPuzzleActivity, 0), 1000L);
                break;
            case 8:
                final SortingGamePuzzle sortingGamePuzzle = (SortingGamePuzzle)target;
                // Kind 8 undoes its start handler: the containers reappear, canInteract becomes
                // true, roundCount restarts at 0, and the round is loaded, set up and drawn in the
                // order shown.
                sortingGamePuzzle.firstContainerFrame.setVisibility(View.VISIBLE);
                sortingGamePuzzle.secondContainerFrame.setVisibility(View.VISIBLE);
                sortingGamePuzzle.thirdContainerFrame.setVisibility(View.VISIBLE);
                sortingGamePuzzle.canInteract = Boolean.TRUE;
                sortingGamePuzzle.roundCount = 0;
                sortingGamePuzzle.loadDrawables();
                sortingGamePuzzle.setupRound();
                sortingGamePuzzle.showBallImages();
                sortingGamePuzzle.applyBallScales();
                break;
            case 9:
                break;
            case 10:
                final SDGallery sdGallery = (SDGallery)target;
                // imageParent may be null, so it is hidden only when present.
                if (sdGallery.imageParent != null) {
                    sdGallery.imageParent.setVisibility(View.GONE);
                }
                break;
            default:
                final ShapeRocketActivity shapeRocketActivity = (ShapeRocketActivity)target;
                // index advances before the check. With three rocks, an end at index 2 makes it 3,
                // which fails the check, so index resets to 0 and the completion path runs.
                // Otherwise the next rock slides in, and its start event shows it.
                if (++shapeRocketActivity.index < shapeRocketActivity.rock.length) {
                    shapeRocketActivity.slideInCurrentRock();
                }
                else {
                    shapeRocketActivity.index = 0;
                    ShapeRocketActivity.onShapesComplete(shapeRocketActivity);
                    shapeRocketActivity.ob1.setVisibility(View.VISIBLE);
                    shapeRocketActivity.ob2.setVisibility(View.VISIBLE);
                    shapeRocketActivity.ob3.setVisibility(View.VISIBLE);
                    shapeRocketActivity.sp1.setVisibility(View.VISIBLE);
                    shapeRocketActivity.sp2.setVisibility(View.VISIBLE);
                    shapeRocketActivity.sp3.setVisibility(View.VISIBLE);
                    // ShapeRocketTask kind 3 receives this listener and runs 2000 ms later on the
                    // activity's own handler.
                    shapeRocketActivity.handler.postDelayed(new ShapeRocketTask(this, 3), 2000L);
                }
                break;
        }
    }

    /**
     * Arguments come target first and kind second, as in calls such as new
     * IndexedAnimationListener(this, 3).
     */
    public IndexedAnimationListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
