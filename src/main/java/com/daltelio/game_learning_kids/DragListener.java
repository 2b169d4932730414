/*
 * Handles drag-and-drop events for the number-balancing screen, with behavior chosen by the
 * variant given at construction. Each event first records the dragged view from the event's local
 * state into the activity's shared spareView field. A drop then compares that view's tag with the
 * target's tag to accept or reject the item, and plays a matching sound. Both variants post an
 * ActionTask to the dragged view after every non-start event. Any non-zero variant also installs
 * fresh variant-1 listeners on both boxes at that point.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.numbers.NumBalancingActivity;

public final class DragListener implements View.OnDragListener {
    /**
     * 0 selects the first switch branch; any other value takes the default branch.
     */
    public final int variant;
    /**
     * Activity whose spareView, soundManager and box layouts are read and written on every event.
     */
    public final NumBalancingActivity activity;

    public DragListener(NumBalancingActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        int i = this.variant;
        NumBalancingActivity numBalancingActivity = this.activity;
        switch (i) {
            case 0:
                // Events without local state leave spareView as recorded by an earlier event, so
                // the dragged view persists across events through the activity field.
                if (dragEvent.getLocalState() != null) {
                    numBalancingActivity.spareView = (View) dragEvent.getLocalState();
                }
                // The returned value is compared against DragEvent action codes: 1 is
                // ACTION_DRAG_STARTED, 3 is ACTION_DROP and 5 is ACTION_DRAG_ENTERED.
                int action = RandomUtil.logDragEvent(numBalancingActivity.spareView, new StringBuilder(), " : ", view, "DRAG_TEST", dragEvent);
                if (action != 1) {
                    if (action == 3) {
                        if (numBalancingActivity.spareView != null) {
                            RandomUtil.logDragAction(numBalancingActivity.spareView, new StringBuilder(), " : ", view, "DRAG_TEST1111");
                            // A drop counts as correct only when both views carry equal tags;
                            // spareView's tag must be non-null here. A match hides the dragged
                            // view, shows the target and notifies the activity through
                            // onItemDropped.
                            if (numBalancingActivity.spareView.getTag().equals(view.getTag())) {
                                numBalancingActivity.spareView.setVisibility(View.INVISIBLE);
                                view.setVisibility(View.VISIBLE);
                                NumBalancingActivity.onItemDropped(numBalancingActivity, (ConstraintLayout) view);
                                numBalancingActivity.soundManager.playSound(R.raw.drag_right);
                            } else {
                                // Wrong target: the dragged view is made visible again so the item
                                // shows once more.
                                numBalancingActivity.soundManager.playSound(R.raw.drag_wrong);
                                numBalancingActivity.spareView.setVisibility(View.VISIBLE);
                                Log.d("DRAG_TEST1111", "NOT_EQUAL");
                            }
                        } else {
                            Log.d("DRAG_TEST1111", "NULL");
                        }
                    } else if (action != 4 && action == 5) {
                        RandomUtil.logDragAction(numBalancingActivity.spareView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENTERED");
                    }
                    // Runs for every code other than 1, including drops and enters, not only when
                    // the drag ends.
                    RandomUtil.logDragAction(numBalancingActivity.spareView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENDED");
                    final View spareView = numBalancingActivity.spareView;
                    if (spareView != null) {
                        // post queues the task on the view's message queue, so it runs after this
                        // callback returns rather than during event dispatch.
                        spareView.post(new ActionTask(this, dragEvent, view, 8));
                    }
                } else {
                    // Drag started: stops any running animation on the dragged view, which must
                    // already be set from local state or an earlier event.
                    numBalancingActivity.spareView.clearAnimation();
                    RandomUtil.logDragAction(numBalancingActivity.spareView, RandomUtil.createTraceBuilder(numBalancingActivity.spareView, 4), " : ", view, "ACTION_DRAG_STARTED");
                }
                // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
                // receiving the rest of the drag's events.
                return true;
            default:
                if (dragEvent.getLocalState() != null) {
                    numBalancingActivity.spareView = (View) dragEvent.getLocalState();
                }
                final int action2 = RandomUtil.logDragEvent(numBalancingActivity.spareView, new StringBuilder(), " : ", view, "DRAG_TEST_EX", dragEvent);
                if (action2 != 1) {
                    // Same drop rule as variant 0, but a null spareView on drop is silently
                    // skipped rather than logged.
                    if (action2 != 3) {
                        if (action2 != 4 && action2 == 5) {
                            RandomUtil.logDragAction(numBalancingActivity.spareView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENTERED_EX");
                        }
                    } else if (numBalancingActivity.spareView != null) {
                        RandomUtil.logDragAction(numBalancingActivity.spareView, new StringBuilder(), " : ", view, "DRAG_TEST_EX1111");
                        if (numBalancingActivity.spareView.getTag().equals(view.getTag())) {
                            numBalancingActivity.spareView.setVisibility(View.INVISIBLE);
                            view.setVisibility(View.VISIBLE);
                            NumBalancingActivity.onItemDropped(numBalancingActivity, (ConstraintLayout) view);
                            numBalancingActivity.soundManager.playSound(R.raw.drag_right);
                        } else {
                            numBalancingActivity.soundManager.playSound(R.raw.drag_wrong);
                            numBalancingActivity.spareView.setVisibility(View.VISIBLE);
                        }
                    }
                    RandomUtil.logDragAction(numBalancingActivity.spareView, new StringBuilder(), " : ", view, "ACTION_DRAG_ENDED");
                    // After every non-start event both boxes get new, separate variant-1 listeners
                    // sharing this activity, replacing whatever listener each held.
                    DragListener dragListener = new DragListener(numBalancingActivity, 1);
                    numBalancingActivity.box1Layout.setOnDragListener(dragListener);
                    numBalancingActivity.box2Layout.setOnDragListener(new DragListener(numBalancingActivity, 1));
                    final View spareView = numBalancingActivity.spareView;
                    if (spareView != null) {
                        spareView.post(new ActionTask(this, dragEvent, view, 9));
                    }
                } else {
                    numBalancingActivity.spareView.clearAnimation();
                    RandomUtil.logDragAction(numBalancingActivity.spareView, RandomUtil.createTraceBuilder(numBalancingActivity.spareView, 4), " : ", view, "ACTION_DRAG_STARTED_EX");
                }
                return true;
        }
    }
}
