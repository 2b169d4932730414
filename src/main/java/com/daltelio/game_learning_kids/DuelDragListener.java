/*
 * Handles drag-and-drop onto two boat views and judges each drop by comparing the dragged view's
 * tag with the boat's tag. A matching drop hides the dragged view, raises that boat's count up to
 * 5, updates its progress image and one fish icon, and schedules FishingStepTask step 6 a second
 * later. A mismatch returns the dragged view, resets the count and progress image of the side
 * whose tag differs from it, shakes a boat and schedules two more steps. The dragged view is
 * remembered in a field across events, and an ActionTask is posted after every event except the
 * drag start.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.games.duel_fish.DuelFishingGameActivity;

public final class DuelDragListener implements View.OnDragListener {

    /**
     * Last non-null local state seen, kept so that an event whose local state is null still refers
     * to the view recorded earlier.
     */
    public View draggedView;
    /**
     * Holds all the game state this listener reads and changes: the pause flag, both counts, the
     * image views, the slot list and the handler.
     */
    public final DuelFishingGameActivity activity;

    public DuelDragListener(DuelFishingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onDrag(View hoveredView, DragEvent dragEvent) {

        if (dragEvent.getLocalState() != null) {
            draggedView = (View) dragEvent.getLocalState();
        }

        Log.d("DRAG_TEST", draggedView + " : " + hoveredView);

        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                if (draggedView != null) {
                    draggedView.clearAnimation();
                    // Hides the original view while the drag shadow is shown; a wrong drop makes
                    // it visible again, and a right one leaves it hidden.
                    draggedView.setVisibility(View.INVISIBLE);
                }
                Log.d("ACTION_DRAG_STARTED", draggedView + " : " + hoveredView);
                // Returning true at the start registers interest in the drag, and returning here
                // also skips the ActionTask post at the end of the method.
                return true;

            case DragEvent.ACTION_DRAG_ENTERED:
                Log.d("ACTION_DRAG_ENTERED", draggedView + " : " + hoveredView);
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                break;

            case DragEvent.ACTION_DROP:
                if (draggedView != null) {
                    Log.d("DRAG_TEST1111", draggedView + " : " + hoveredView);

                    // The dragged view must have a non-null tag, and the two tags must be equal
                    // objects, so an Integer tag only matches an Integer of the same value.
                    if (draggedView.getTag().equals(hoveredView.getTag())) {
                        draggedView.setVisibility(View.INVISIBLE);
                        // Only the sound depends on the pause flag; the scoring below still runs
                        // while the activity is paused.
                        if (!activity.paused) {
                            activity.soundPlayer.playSound(R.raw.drag_right);
                        }
                        switch (hoveredView.getId()) {
                            case R.id.boat1:

                                // The count is capped at 5, so further right drops on a full boat
                                // leave the images as they are, but step 6 is still scheduled.
                                if (
                                        activity.tapCount1 < 5
                                ) {
                                    activity.tapCount1++;
                                }

                                ImageView iv1 = activity.timeCounter1;

                                // Each pass that runs sets the same image chosen by tapCount1, so
                                // the net effect is pr_N for count N (count 3 shows pr_3).
                                for (int i = 0; i < 5; i++) {
                                    if (i < activity.tapCount1) {
                                        if (activity.tapCount1 == 1) {
                                            iv1.setImageResource(R.drawable.pr_1);
                                        } else if (activity.tapCount1 == 2) {
                                            iv1.setImageResource(R.drawable.pr_2);
                                        } else if (activity.tapCount1 == 3) {
                                            iv1.setImageResource(R.drawable.pr_3);
                                        } else if (activity.tapCount1 == 4) {
                                            iv1.setImageResource(R.drawable.pr_4);
                                        } else if (activity.tapCount1 == 5) {
                                            iv1.setImageResource(R.drawable.pr_5);
                                        }
                                    }
                                }

                                // Only the fish at the new count's position changes, so drops 1 to
                                // 5 fill fish1 to fish5 one at a time.
                                if (activity.tapCount1 == 1) {
                                    activity.fish1.setImageResource(R.drawable.fish8);
                                } else if (activity.tapCount1 == 2) {
                                    activity.fish2.setImageResource(R.drawable.fish8);
                                } else if (activity.tapCount1 == 3) {
                                    activity.fish3.setImageResource(R.drawable.fish8);
                                } else if (activity.tapCount1 == 4) {
                                    activity.fish4.setImageResource(R.drawable.fish8);
                                } else if (activity.tapCount1 == 5) {
                                    activity.fish5.setImageResource(R.drawable.fish8);
                                }

                                break;
                            // Mirrors boat1 for the second side, using tapCount2, the pred_
                            // images, and fish6 to fish10 with the fish2 drawable.
                            case R.id.boat2:
                                if (
                                        activity.tapCount2 < 5
                                ) {
                                    activity.tapCount2++;
                                }

                                ImageView iv2 = activity.timeCounter2;

                                for (int i = 0; i < 5; i++) {
                                    if (i < activity.tapCount2) {
                                        if (activity.tapCount2 == 1) {
                                            iv2.setImageResource(R.drawable.pred_1);
                                        } else if (activity.tapCount2 == 2) {
                                            iv2.setImageResource(R.drawable.pred_2);
                                        } else if (activity.tapCount2 == 3) {
                                            iv2.setImageResource(R.drawable.pred_3);
                                        } else if (activity.tapCount2 == 4) {
                                            iv2.setImageResource(R.drawable.pred_4);
                                        } else if (activity.tapCount2 == 5) {
                                            iv2.setImageResource(R.drawable.pred_5);
                                        }
                                    }
                                }

                                if (activity.tapCount2 == 1) {
                                    activity.fish6.setImageResource(R.drawable.fish2);
                                } else if (activity.tapCount2 == 2) {
                                    activity.fish7.setImageResource(R.drawable.fish2);
                                } else if (activity.tapCount2 == 3) {
                                    activity.fish8.setImageResource(R.drawable.fish2);
                                } else if (activity.tapCount2 == 4) {
                                    activity.fish9.setImageResource(R.drawable.fish2);
                                } else if (activity.tapCount2 == 5) {
                                    activity.fish10.setImageResource(R.drawable.fish2);
                                }
                                break;
                        }
                        // This runs after either boat branch, and also when the drop target's id
                        // matches neither case.
                        activity.handler.postDelayed(new FishingStepTask(activity, 6), 1000);

                    } else {

                        if (!activity.paused) {
                            activity.soundPlayer.playSound(R.raw.drag_wrong);
                        }
                        Log.d("gjhfjkykf", " :11");

                        draggedView.setVisibility(View.VISIBLE);
                        activity.animateFishView(draggedView);

                        // Only Integer tags 2 or 1 reach a reset branch; any other tag gets the
                        // sound, visibility and animation above and nothing else.
                        if (draggedView.getTag().equals(2)) {
                            // The shake and both posts sit inside this loop, so they run once per
                            // slot view; with three slots, steps 0 and 7 are each posted three
                            // times.
                            for (int i = 0; i < activity.slotViews.size(); i++) {
                                ImageView b = activity.slotViews.get(i);

                                // Slot tags are compared as strings, so both an Integer 1 tag and
                                // a String "1" tag match.
                                if (b.getTag().toString().equals("1")) {
                                    Log.d("WRONG_DRAG", "onDrag: 2");
                                    Log.d("gjhfjkykf", " :12");

                                    hoveredView.setVisibility(View.VISIBLE);
                                    b.setVisibility(View.VISIBLE);
                                    // A tag-2 drag resets side 1: tapCount1 goes to 0 and its
                                    // progress image goes back to pr_0.
                                    activity.tapCount1 = 0;
                                    hoveredView.clearAnimation();
                                    activity.animateFishView(b);
                                    activity.timeCounter1.setImageResource(R.drawable.pr_0);
                                }

                                Animation shakeAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.clockwise);
                                shakeAnimation.setDuration(500); // Set the duration of the animation (in milliseconds)
                                activity.boatButton1.startAnimation(shakeAnimation);


                                // Step 7 is posted with the shorter delay, so it runs about 100 ms
                                // before step 0.
                                activity.handler.postDelayed(new FishingStepTask(activity, 0), 500);
                                activity.handler.postDelayed(new FishingStepTask(activity, 7), 400);

                            }

                        } else if (draggedView.getTag().equals(1)) {
                            for (int i = 0; i < activity.slotViews.size(); i++) {
                                ImageView b = activity.slotViews.get(i);

                                if (b.getTag().toString().equals("2")) {
                                    Log.d("WRONG_DRAG", "onDrag: 1");
                                    Log.d("gjhfjkykf", " :13");

                                    hoveredView.setVisibility(View.VISIBLE);
                                    b.setVisibility(View.VISIBLE);
                                    activity.tapCount2 = 0;
                                    hoveredView.clearAnimation();
                                    activity.animateFishView(b);
                                    activity.timeCounter2.setImageResource(R.drawable.pr_0);
                                }

                            }
                            // Unlike the tag-2 branch, the shake and the two posts here are
                            // outside the loop, so they run once per wrong drop.
                            Animation shakeAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.clockwise);
                            shakeAnimation.setDuration(500); // Set the duration of the animation (in milliseconds)
                            activity.boatButton2.startAnimation(shakeAnimation);
                            activity.handler.postDelayed(new FishingStepTask(activity, 1), 500);
                            // Step 9 at 400 ms runs before step 1 at 500 ms.
                            activity.handler.postDelayed(new FishingStepTask(activity, 9), 400);
                        }

                    }

                }
                break;

            case DragEvent.ACTION_DRAG_ENDED:
            case DragEvent.ACTION_DRAG_LOCATION:
            default:
                break;
        }

        // Every action other than ACTION_DRAG_STARTED runs the end-of-drag handling.
        Log.d("ACTION_DRAG_ENDED", draggedView + " : " + hoveredView);
        if (draggedView != null) {
            // Posting through the view makes the ActionTask run after this callback returns;
            // nothing is queued until a dragged view has been recorded.
            draggedView.post(new ActionTask(this, dragEvent, hoveredView, 5));
        }
        // True is returned for every action, including a drop that was judged wrong, so the drop
        // is always reported as handled.
        return true;
    }
}
