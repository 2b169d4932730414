/*
 * Runs one of fifteen numbered game actions, or a buffered-output flush, on a target object whose
 * class depends on the action code. The constructor fixes the target and code, and run switches on
 * the code, casting the target to the matching listener, activity, pool cleaner or state holder
 * before acting. Most codes drive UI work in the shape, vehicle, puzzle and car-wash activities:
 * showing views, starting animations, playing sounds and resetting round counters. Code 14 loops a
 * pool cleanup until it reports completion, and any code outside 0 to 14 flushes a StateHolder
 * under its lock.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.shapes.ShapeFishActivity;
import com.daltelio.game_learning_kids.shapes.ShapeRobotActivity;
import com.daltelio.game_learning_kids.shapes.ShapeRocketActivity;
import com.daltelio.game_learning_kids.shapes.ShipBuildingActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;
import com.daltelio.game_learning_kids.vehicles.VehicleGarageActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesGameActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesPiecePuzzleActivity;
import com.daltelio.game_learning_kids.vehicles.carwash.CarWashActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.logging.Logger;

public final class GameTaskRunnable implements Runnable
{
    /**
     * Action code read by run; each case casts target to a different class, so the code and target
     * must be paired or the cast throws ClassCastException.
     */
    public final int type;
    /**
     * Object acted on; its runtime class must match what the case for type expects.
     */
    public final Object target;
    
    @Override
    public final void run() {
        switch (this.type) {
            // Codes outside 0 to 14 treat the target as a StateHolder and flush it.
            default: {
                this.flushOutput();
                return;
            }
            // Shows the hand prompt in the fish game and bounces it upward on a loop.
            case 0: {
                final FishAnimationListener fishAnimationListener = (FishAnimationListener)this.target;
                final ShapeFishActivity activity = fishAnimationListener.activity;
                activity.handButton.setVisibility(View.VISIBLE);
                final View handButton = activity.handButton;
                // Moves the view 190 pixels up from its own position and back on each repeat.
                final TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -190.0f);
                DebugLog.applyAnimationSettings(translateAnimation, 1000L, -1, -1);
                handButton.startAnimation(translateAnimation);
                translateAnimation.setRepeatCount(Animation.INFINITE);
                // The listener gets the activity, the hand view and code 3.
                translateAnimation.setAnimationListener(new HookAnimationListener(activity, handButton, 3));
                return;
            }
            // Slides the fish in and reveals the dot and mark views the player works with.
            case 1: {
                final ShapeFishActivity activity = (ShapeFishActivity)this.target;
                ShapeFishActivity.slideInFish(activity);
                activity.blankDots1.setVisibility(View.VISIBLE);
                activity.blankDots2.setVisibility(View.VISIBLE);
                activity.blankDots3.setVisibility(View.VISIBLE);
                activity.markC1.setVisibility(View.VISIBLE);
                activity.c2Image.setVisibility(View.VISIBLE);
                activity.markC3.setVisibility(View.VISIBLE);
                activity.markD1.setVisibility(View.VISIBLE);
                activity.markD2.setVisibility(View.VISIBLE);
                activity.markD3.setVisibility(View.VISIBLE);
                return;
            }
            // Same hand bounce as code 0, for the robot game, with listener code 5.
            case 2: {
                final RobotAnimationListener robotAnimationListener = (RobotAnimationListener)this.target;
                final ShapeRobotActivity activity = robotAnimationListener.activity;
                activity.handButton.setVisibility(View.VISIBLE);
                final View handButton = activity.handButton;
                final TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -190.0f);
                DebugLog.applyAnimationSettings(translateAnimation, 1000L, -1, -1);
                handButton.startAnimation(translateAnimation);
                translateAnimation.setRepeatCount(Animation.INFINITE);
                translateAnimation.setAnimationListener(new HookAnimationListener(activity, handButton, 5));
                return;
            }
            // Same hand bounce for the rocket game; the activity is reached through the listener's
            // target field, with listener code 6.
            case 3: {
                final IndexedAnimationListener indexedAnimationListener = (IndexedAnimationListener)this.target;
                ((ShapeRocketActivity)indexedAnimationListener.target).handButton.setVisibility(View.VISIBLE);
                final ShapeRocketActivity activity = (ShapeRocketActivity)indexedAnimationListener.target;
                final View handButton = activity.handButton;
                final TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -190.0f);
                DebugLog.applyAnimationSettings(translateAnimation, 1000L, -1, -1);
                handButton.startAnimation(translateAnimation);
                translateAnimation.setRepeatCount(Animation.INFINITE);
                translateAnimation.setAnimationListener(new HookAnimationListener(activity, handButton, 6));
                return;
            }
            // Finishes a ship: clears the placed count for the next build and drives both ship
            // layouts off to the right while a clap plays.
            case 4: {
                final GameDragListener2 gameDragListener2 = (GameDragListener2)this.target;
                final ShipBuildingActivity activity = (ShipBuildingActivity)gameDragListener2.host;
                activity.placedCount = 0;
                final View ship1Layout = activity.ship1Layout;
                final View ship2Layout = activity.ship2Layout;
                // One animation object is started on both layouts, so they move 3000 pixels right
                // in step; fillAfter keeps them at the end position.
                final TranslateAnimation animation = new TranslateAnimation(0.0f, 3000.0f, 0.0f, 0.0f);
                animation.setDuration(2000L);
                animation.setFillAfter(true);
                ship1Layout.startAnimation(animation);
                ship2Layout.startAnimation(animation);
                // The end listener, code 13, receives the activity and both layouts.
                animation.setAnimationListener(new AnimationEndStartListener(activity, ship1Layout, ship2Layout, 13));
                ((ShipBuildingActivity)gameDragListener2.host).soundPlayer.play(R.raw.clap);
                return;
            }
            // Re-enables the ship building options.
            case 5: {
                final DragTouchListener2 dragTouchListener2 = (DragTouchListener2)this.target;
                final ShipBuildingActivity activity = (ShipBuildingActivity)dragTouchListener2.host;
                final int idleState = ShipBuildingActivity.STATE_IDLE;
                activity.enableOptions();
                return;
            }
            // Shows the garage hint button and plays its frame animation.
            case 6: {
                final HookAnimationListener hookAnimationListener = (HookAnimationListener)this.target;
                ((VehicleGarageActivity)hookAnimationListener.host).hintButton.setVisibility(View.VISIBLE);
                ((VehicleGarageActivity)hookAnimationListener.host).hintButton.setImageResource(R.drawable.hint_anim_list);
                ((AnimationDrawable)((VehicleGarageActivity)hookAnimationListener.host).hintButton.getDrawable()).start();
                return;
            }
            // Marks the hint as active, enables every shadow view listed in shadowIds and plays
            // the matching prompt.
            case 7: {
                final HookAnimationListener hookAnimationListener = (HookAnimationListener)this.target;
                final VehicleGarageActivity activity = (VehicleGarageActivity)hookAnimationListener.host;
                activity.hintActive = true;
                for (final int shadowId : activity.shadowIds) {
                    activity.findViewById(shadowId).setEnabled(true);
                }
                ((VehicleGarageActivity)hookAnimationListener.host).soundPlayer.play(R.raw.match_the_correct_shadow);
                return;
            }
            // Ends a garage round: shows the result, then starts a fresh round.
            case 8: {
                final GameDragListener2 gameDragListener = (GameDragListener2)this.target;
                final VehicleGarageActivity activity = (VehicleGarageActivity)gameDragListener.host;
                // The result reads correctAnswers and score, so it must run before both are zeroed
                // below.
                activity.progressTracker.showResult(activity.correctAnswers, activity.score, activity.getString(R.string.veh_garage), false);
                final VehicleGarageActivity garage = (VehicleGarageActivity)gameDragListener.host;
                garage.score = 0;
                garage.correctAnswers = 0;
                garage.picture.setVisibility(View.VISIBLE);
                garage.setupRound();
                garage.shadowContainer.setVisibility(View.GONE);
                garage.farmHouse1.setVisibility(View.INVISIBLE);
                garage.farmHouse2.setVisibility(View.VISIBLE);
                ((VehicleGarageActivity)gameDragListener.host).resetRoundViews();
                return;
            }
            // Advances the vehicle queue after an animation: plays a sound unless paused, slides
            // the layout in and shows the next vehicle.
            case 9: {
                final VehiclesAnimationListener vehiclesAnimationListener = (VehiclesAnimationListener)this.target;
                final VehiclesGameActivity activity = vehiclesAnimationListener.activity;
                if (!activity.isPaused) {
                    activity.soundPlayer.play(R.raw.random_anim_boing);
                }
                vehiclesAnimationListener.activity.slideInLayout(vehiclesAnimationListener.activity.vehicleLayout);
                final VehiclesGameActivity game = vehiclesAnimationListener.activity;
                // The front entry is the vehicle just handled; with 3 left, removing it leaves 2
                // and the old second entry becomes index 0.
                if (!game.vehicles.isEmpty()) {
                    game.vehicles.remove(0);
                }
                // When the queue runs out, the animation is stopped so the hidden layout does not
                // keep moving.
                if (game.vehicles.isEmpty()) {
                    game.vehicleLayout.clearAnimation();
                    // The layout keeps its space while hidden.
                    game.vehicleLayout.setVisibility(View.INVISIBLE);
                }
                else {
                    game.dragVehicleView.setImageResource(((ResourceEntry)game.vehicles.get(0)).id);
                    // The tag carries the entry's iconRes, while the shown image comes from its
                    // id.
                    game.dragVehicleView.setTag((Object)((ResourceEntry)game.vehicles.get(0)).iconRes);
                    game.dragVehicleView.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Builds a new 2x2 piece puzzle from the ambulance picture, deals the pieces into
            // shuffled card slots and shows the bushes.
            case 10: {
                final VehiclesPiecePuzzleAnimationListener vehiclePuzzleAnimationListener = (VehiclesPiecePuzzleAnimationListener)this.target;
                final VehiclesPiecePuzzleActivity activity = vehiclePuzzleAnimationListener.activity;
                activity.moveCount = 0;
                final ArrayList placedPieces = activity.placedPieces;
                // Shuffling the slot list puts each piece into a random card, since piece j goes
                // to slot j below.
                Collections.shuffle(placedPieces);
                activity.pieceList.clear();
                final ImageView imageView = activity.findViewById(R.id.ambulance);
                final ArrayList pieceList = new ArrayList(4);
                int pieceNumber = 1;
                try {
                    final Bitmap bitmap = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
                    final int[] drawnBounds = activity.getDrawnBounds(imageView);
                    final int left = drawnBounds[0];
                    final int top = drawnBounds[1];
                    final int width = drawnBounds[2];
                    final int height = drawnBounds[3];
                    Math.abs(left);
                    Math.abs(top);
                    Bitmap.createScaledBitmap(bitmap, width, height, true);
                    // Cut the picture into a 2x2 grid of pieces
                    final int pieceWidth = bitmap.getWidth() / 2;
                    final int pieceHeight = bitmap.getHeight() / 2;
                    int y = 0;
                    for (int row = 0; row < 2; ++row) {
                        int x = 0;
                        for (int column = 0; column < 2; ++column) {
                            final Bitmap piece = Bitmap.createBitmap(bitmap, x, y, pieceWidth, pieceHeight);
                            final PieceView pieceView = new PieceView(activity.getApplicationContext());
                            pieceView.id = String.valueOf(pieceNumber);
                            Log.d("PiecePuzzleActivity", "TAG " + pieceNumber);
                            ++pieceNumber;
                            pieceView.setImageBitmap(piece);
                            pieceList.add(pieceView);
                            x += pieceWidth;
                        }
                        y += pieceHeight;
                    }
                }
                catch (Exception ex) {}
                // Replaces the list cleared above with the freshly cut pieces.
                activity.pieceList = pieceList;
                // placedPieces and collectedPieces must each hold at least as many entries as
                // pieceList, since both are indexed by the piece position.
                if (pieceList.size() > 0) {
                    // Each card gets its piece's bitmap and id on both the front image and the
                    // container; the container starts hidden.
                    for (int j = 0; j < activity.pieceList.size(); ++j) {
                        ((CardViews)placedPieces.get(j)).frontImage.setImageBitmap(((BitmapDrawable)((PieceView)activity.pieceList.get(j)).getDrawable()).getBitmap());
                        ((CardViews)placedPieces.get(j)).frontImage.setTag((Object)((PieceView)activity.pieceList.get(j)).id);
                        ((CardViews)placedPieces.get(j)).container.setTag((Object)((PieceView)activity.pieceList.get(j)).id);
                        ((CardViews)placedPieces.get(j)).container.setVisibility(View.INVISIBLE);
                    }
                    // The collected-piece views get the id tag and stay gone; their bitmap is only
                    // set on API levels above 19.
                    for (int k = 0; k < activity.pieceList.size(); ++k) {
                        final Bitmap pieceBitmap = ((BitmapDrawable)((PieceView)activity.pieceList.get(k)).getDrawable()).getBitmap();
                        final int sdkInt = Build.VERSION.SDK_INT;
                        final ArrayList auxViews = activity.collectedPieces;
                        if (sdkInt > 19) {
                            ((ImageView)auxViews.get(k)).setImageBitmap(pieceBitmap);
                        }
                        ((ImageView)auxViews.get(k)).setTag((Object)((PieceView)activity.pieceList.get(k)).id);
                        ((ImageView)auxViews.get(k)).setVisibility(View.GONE);
                    }
                    // Shakes the ambulance without end while the player waits.
                    final Animation loadAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.shake);
                    loadAnimation.setRepeatCount(Animation.INFINITE);
                    activity.ambulanceView.startAnimation(loadAnimation);
                    activity.animView1.setVisibility(View.GONE);
                    activity.animView2.setVisibility(View.GONE);
                    activity.animView3.setVisibility(View.GONE);
                    activity.animView4.setVisibility(View.GONE);
                    if (!activity.paused) {
                        activity.soundManager.play(R.raw.waiting);
                    }
                    // After 2000 ms the activity runs its action 29.
                    activity.handler.postDelayed(new ActivityActionRunnable(activity, 29), 2000L);
                }
                // The bushes are shown whether or not any pieces were built.
                vehiclePuzzleAnimationListener.activity.bush1Button.setVisibility(View.VISIBLE);
                vehiclePuzzleAnimationListener.activity.bush2Button.setVisibility(View.VISIBLE);
                vehiclePuzzleAnimationListener.activity.bush3Button.setVisibility(View.VISIBLE);
                vehiclePuzzleAnimationListener.activity.bush4Button.setVisibility(View.VISIBLE);
                vehiclePuzzleAnimationListener.activity.bush5Button.setVisibility(View.VISIBLE);
                vehiclePuzzleAnimationListener.activity.bush6Button.setVisibility(View.VISIBLE);
                vehiclePuzzleAnimationListener.activity.bush7Button.setVisibility(View.VISIBLE);
                vehiclePuzzleAnimationListener.activity.bush8Button.setVisibility(View.VISIBLE);
                return;
            }
            // Pauses and then resumes the puzzle sound manager, only when the activity is not
            // paused.
            case 11: {
                final VehiclesPiecePuzzleAnimationListener vehiclePuzzleAnimationListener = (VehiclesPiecePuzzleAnimationListener)this.target;
                final VehiclesPiecePuzzleActivity activity = vehiclePuzzleAnimationListener.activity;
                if (!activity.paused) {
                    activity.soundManager.pause();
                    vehiclePuzzleAnimationListener.activity.soundManager.resume();
                }
                return;
            }
            // Moves the spring view, passing 0 and one sixth of the screen height; a 1200 pixel
            // screen gives 200.
            case 12: {
                final CarWashActivity activity = ((CarWashCarAnimationListener)this.target).activity;
                activity.animateMove(activity.springView, 0, activity.screenHeight / 6, false);
                return;
            }
            // Ends a car wash: about half the time leaves for the sticker book, otherwise sets up
            // another vehicle.
            case 13: {
                final CarWashActivity activity = ((CarWashCarAnimationListener)this.target).activity;
                final int stage = CarWashActivity.toolStage;
                // nextInt(2) returns 0 or 1, so each branch is taken with equal odds.
                if (new Random().nextInt(2) == 1) {
                    // Stores an intent back to the car wash in GameConfig2.nextIntent before this
                    // activity finishes and the sticker book starts.
                    GameConfig2.nextIntent = new Intent(activity.getApplicationContext(), CarWashActivity.class);
                    activity.finish();
                    activity.startActivity(new Intent(activity, StickerBookActivity.class));
                }
                else {
                    activity.setupVehicle();
                }
                return;
            }
            case 14: {
                // Repeats the cleanup until it reports -1, waiting the returned number of nanoseconds in between
                while (true) {
                    final long computeWaitNanos = ((PoolCleaner)this.target).computeWaitNanos(System.nanoTime());
                    if (computeWaitNanos == -1L) {
                        return;
                    }
                    if (computeWaitNanos > 0L) {
                        // Object.wait takes milliseconds plus extra nanoseconds: 2,500,000 ns
                        // becomes 2 ms and 500,000 ns.
                        final long waitMillis = computeWaitNanos / 1000000L;
                        final long remainderNanos = computeWaitNanos - 1000000L * waitMillis;
                        final PoolCleaner cleaner = (PoolCleaner)this.target;
                        // wait requires holding the monitor of the object it is called on, so the
                        // cleaner is locked first.
                        synchronized (cleaner) {
                            try {
                                ((PoolCleaner)this.target).wait(waitMillis, (int)remainderNanos);
                            }
                            catch (InterruptedException ex) {}
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Stores the target and action code; no check is made that they match.
     */
    public GameTaskRunnable(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }
    
    /**
     * Writes pending output of the StateHolder target while holding its lock, recording read and
     * write failures in its flags.
     */
    private void flushOutput() {
        synchronized (this.target) {
            // Does nothing unless the holder is ready and not closed; both flags are read even
            // when the first is false.
            if (!(((StateHolder)this.target).ready & !((StateHolder)this.target).closed)) {
                return;
            }
            // A drain failure only sets failed; the flush below is still attempted.
            try {
                ((StateHolder)this.target).drain();
            }
            catch (IOException ex) {
                ((StateHolder)this.target).failed = true;
            }
            try {
                // Flushes only when there is data and clears the pending count only after a
                // successful flush.
                if (((StateHolder)this.target).hasData()) {
                    ((StateHolder)this.target).flushChunk();
                    ((StateHolder)this.target).pendingCount = 0;
                }
            }
            catch (IOException ex) {
                ((StateHolder)this.target).writeFailed = true;
                final StateHolder holder = (StateHolder)this.target;
                final Logger logger = LogHolder.logger;
                final MemoryBuffer buffer = new MemoryBuffer();
                // After a write failure the sink is replaced by a buffered sink over a fresh
                // memory buffer, so later writes go to memory.
                holder.sink = new RealBufferedSink(buffer);
            }
        }
    }
}
