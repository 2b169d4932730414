/*
 * Drives the round cycle of VehiclesPiecePuzzleActivity from animation callbacks. With kind 0, the
 * start callback resets the round by re-dealing shuffled puzzle slots, wiring drag listeners and
 * playing the vehicle's sound, and the end callback schedules a follow-up task one second later.
 * With any other kind, the start callback plays the sound and schedules another task. Its end
 * callback advances to the next vehicle, picks a random reward after the third, and slides the
 * next vehicle in unless animating is set. All state lives in the activity's fields, which both
 * callbacks read and change.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesPiecePuzzleActivity;

import java.util.Collections;

public final class VehiclesPiecePuzzleAnimationListener
        implements Animation.AnimationListener {

    public final int kind;

    public final VehiclesPiecePuzzleActivity activity;

    public VehiclesPiecePuzzleAnimationListener(VehiclesPiecePuzzleActivity activity, int i) {
        kind = i;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                // GameTaskRunnable gets this listener and the code 10, and runs after 1000 ms.
                activity.handler.postDelayed(new GameTaskRunnable(this, 10), 1000L);
                break;

            default:
                VehiclesPiecePuzzleActivity puzzle = activity;
                puzzle.soundManager.stop();
                // The index advances before the image refresh and the threshold test, so a step
                // from 2 to 3 triggers the reward draw.
                puzzle.currentIndex++;
                puzzle.ambulanceView.setImageResource(puzzle.getCurrentVehicleImageId());
                if (puzzle.currentIndex >= 3) {
                    // The draw picks the outcome: 2 opens the diamond reward screen, 1 the sticker
                    // book, and any other value stays here with a balloon celebration.
                    int nextInt = RandomUtil.nextInt(3);
                    if (nextInt != 2) {
                        if (nextInt != 1) {
                            // Resetting to 0 restarts the vehicle sequence, and setting animating
                            // keeps the slide-in below from running.
                            puzzle.currentIndex = 0;
                            puzzle.animating = true;
                            // Balloons start only when the view exists and its previous run has
                            // finished, so a running celebration is not restarted; the clap plays
                            // either way.
                            if (puzzle.balloonView != null && puzzle.balloonView.isFinished()) {
                                StringBuilder stringBuilder = new StringBuilder("TempData.BALLOON_WIDTH: ");
                                stringBuilder.append(TempData.BALLOON_WIDTH);
                                Log.d("dsds", stringBuilder.toString());
                                puzzle.balloonContainer.setVisibility(View.VISIBLE);
                                puzzle.balloonView.begin(20);
                            }
                            puzzle.soundManager.play(R.raw.clap);
                            puzzle.soundManager.resume();
                        } else {
                            // Before finishing, an Intent for this puzzle activity is stored in
                            // GameConfig2.pendingIntent, and then the sticker book starts.
                            GameConfig2.pendingIntent = new Intent(puzzle.getApplicationContext(), VehiclesPiecePuzzleActivity.class);
                            puzzle.finish();
                            Intent intent = new Intent(puzzle, StickerBookActivity.class);
                            puzzle.startActivity(intent);
                        }
                    } else {
                        GameConfig2.pendingIntent = new Intent(puzzle.getApplicationContext(), VehiclesPiecePuzzleActivity.class);
                        puzzle.finish();
                        Intent intent = new Intent(puzzle, DiamonRewardActivity.class);
                        puzzle.startActivity(intent);
                    }
                }

                // Skipped while animating is set, including when the celebration branch above sets
                // it; otherwise the next vehicle slides in.
                if (!puzzle.animating) {
                    puzzle.slideInVehicle(puzzle.ambulanceView);
                }
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (kind) {
            case 0: {
                VehiclesPiecePuzzleActivity puzzle = activity;
                puzzle.ambulanceView.setImageResource(puzzle.getCurrentVehicleImageId());

                // Reset components
                puzzle.unusedSlots.clear();
                // All eight frame, balloon and piece triples are rebuilt each round, so the
                // shuffle can choose a fresh set of four.
                puzzle.unusedSlots.add(new CardViews(puzzle.frame1, puzzle.balloon1, puzzle.piece1View));
                puzzle.unusedSlots.add(new CardViews(puzzle.frame2, puzzle.balloon2, puzzle.piece2View));
                puzzle.unusedSlots.add(new CardViews(puzzle.frame3, puzzle.balloon3, puzzle.piece3View));
                puzzle.unusedSlots.add(new CardViews(puzzle.frame4, puzzle.balloon4, puzzle.piece4View));
                puzzle.unusedSlots.add(new CardViews(puzzle.frame5, puzzle.balloon5, puzzle.piece5View));
                puzzle.unusedSlots.add(new CardViews(puzzle.frame6, puzzle.balloon6, puzzle.piece6View));
                puzzle.unusedSlots.add(new CardViews(puzzle.frame7, puzzle.balloon7, puzzle.piece7View));
                puzzle.unusedSlots.add(new CardViews(puzzle.frame8, puzzle.balloon8, puzzle.piece8View));
                Collections.shuffle(puzzle.unusedSlots);

                puzzle.placedPieces.clear();
                // placedPieces gets new CardViews over the same views as the first four shuffled
                // entries, so the two lists hold distinct objects that share views; container,
                // frontImage and backImage hold the frame, balloon and piece passed in above.
                puzzle.placedPieces.add(new CardViews(
                        ((CardViews) puzzle.unusedSlots.get(0)).container,
                        ((CardViews) puzzle.unusedSlots.get(0)).frontImage,
                        ((CardViews) puzzle.unusedSlots.get(0)).backImage));
                puzzle.placedPieces.add(new CardViews(
                        ((CardViews) puzzle.unusedSlots.get(1)).container,
                        ((CardViews) puzzle.unusedSlots.get(1)).frontImage,
                        ((CardViews) puzzle.unusedSlots.get(1)).backImage));
                puzzle.placedPieces.add(new CardViews(
                        ((CardViews) puzzle.unusedSlots.get(2)).container,
                        ((CardViews) puzzle.unusedSlots.get(2)).frontImage,
                        ((CardViews) puzzle.unusedSlots.get(2)).backImage));
                puzzle.placedPieces.add(new CardViews(
                        ((CardViews) puzzle.unusedSlots.get(3)).container,
                        ((CardViews) puzzle.unusedSlots.get(3)).frontImage,
                        ((CardViews) puzzle.unusedSlots.get(3)).backImage));

                ((CardViews) puzzle.unusedSlots.get(0)).container
                        .setOnTouchListener(new DragTouchListener2(puzzle));
                ((CardViews) puzzle.unusedSlots.get(1)).container
                        .setOnTouchListener(new DragTouchListener2(puzzle));
                ((CardViews) puzzle.unusedSlots.get(2)).container
                        .setOnTouchListener(new DragTouchListener2(puzzle));
                ((CardViews) puzzle.unusedSlots.get(3)).container
                        .setOnTouchListener(new DragTouchListener2(puzzle));

                // Only the first four shuffled containers got touch listeners above; the four
                // target slots each get their own GameDragListener2 with the code 17.
                puzzle.slot1View.setOnDragListener(new GameDragListener2(puzzle, 17));
                puzzle.slot2View.setOnDragListener(new GameDragListener2(puzzle, 17));
                puzzle.slot3View.setOnDragListener(new GameDragListener2(puzzle, 17));
                puzzle.slot4View.setOnDragListener(new GameDragListener2(puzzle, 17));

                DisplayMetrics displayMetrics = new DisplayMetrics();
                puzzle.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // pendingCount takes the display height in pixels, for example 1920 on a 1080 by
                // 1920 portrait screen.
                puzzle.pendingCount = displayMetrics.heightPixels;
                puzzle.collectedPieces.clear();
                // collectedPieces is refilled with the same four animation views every round.
                puzzle.collectedPieces.add(puzzle.animView1);
                puzzle.collectedPieces.add(puzzle.animView2);
                puzzle.collectedPieces.add(puzzle.animView3);
                puzzle.collectedPieces.add(puzzle.animView4);
                puzzle.handTapView.setVisibility(View.GONE);

                // Any current sound is stopped first, and the new one comes from the height field
                // of the LayoutSpec at currentIndex; while paused, no sound starts.
                if (!puzzle.paused) {
                    puzzle.soundManager.stop();
                    puzzle.soundManager.play(((LayoutSpec) puzzle.vehicleList.get(puzzle.currentIndex)).height);
                }
                VehiclesPiecePuzzleActivity.disableBushes(puzzle);
                break;
            }
            default: {
                VehiclesPiecePuzzleActivity puzzle = activity;
                if (!puzzle.paused) {
                    // Unlike the kind 0 path, the current sound is not stopped before this one
                    // plays.
                    puzzle.soundManager.play(((LayoutSpec) puzzle.vehicleList.get(puzzle.currentIndex)).height);
                }
                VehiclesPiecePuzzleActivity.disableBushes(puzzle);
                // Code 11 goes to GameTaskRunnable here, again after 1000 ms.
                puzzle.handler.postDelayed(new GameTaskRunnable(this, 11), 1000L);
                break;
            }
        }
    }
}
