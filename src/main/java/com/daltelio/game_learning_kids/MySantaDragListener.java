/*
 * Handles drag-and-drop for the Santa puzzle screen in two modes. Mode 0 takes toys dropped on
 * three shadow views, and any other mode takes items dropped on the kid view. Both modes hide the
 * dragged view when a drag starts and compare its tag with the target's tag on a drop. On a match
 * they raise the activity's surpriseRoundStart and status counters, play feedback and post a
 * follow-up task two seconds later. When the drag ends, the dragged view is re-enabled, and it is
 * shown again if the drop failed.
 */
package com.daltelio.game_learning_kids;

import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.puzzles.MySantaActivity;

public final class MySantaDragListener implements View.OnDragListener {
    public final int position;
    public final MySantaActivity activity;

    @Override
    public boolean onDrag(View v, DragEvent event) {
        View draggedView;
        // Mode 0 handles drops on the toy shadows, any other mode drops on the kid.
        if (this.position != 0) {
            // The local state given when the drag started is taken as the dragged view.
            draggedView = (View) event.getLocalState();
            int action = event.getAction();
            // Action 1 is ACTION_DRAG_STARTED, handled in the else branch, and 3 below is
            // ACTION_DROP.
            if (action != 1) {
                if (action == 3 && draggedView != null) {
                    // Only a drop on the kid view is judged; a drop on any other view using this
                    // listener puts the item back with the not_this_one sound.
                    if (v == this.activity.findViewById(R.id.kid)) {
                        try {
                            // Equal tags mean the right item for this target. A null tag on the
                            // dragged view throws here and is only logged by the catch.
                            if (draggedView.getTag().equals(v.getTag())) {
                                draggedView.setVisibility(View.INVISIBLE);
                                this.activity.bg_bubble.setVisibility(View.INVISIBLE);
                                ((ImageView) v).setImageResource(((SantaKid) this.activity.imgItems.get(this.activity.roundCount)).second);
                                MySantaActivity.playSparkEffect(this.activity, (ImageView) v);
                                this.activity.soundPlayer.playSound(R.raw.drag_right);
                                this.activity.soundPlayer.playSound(((SantaKid) this.activity.imgItems.get(this.activity.roundCount)).third);
                                MySantaActivity mySantaActivity = this.activity;
                                // A correct drop raises both counters by one, while a wrong item
                                // on the kid lowers surpriseRoundStart by one and leaves status
                                // alone.
                                mySantaActivity.surpriseRoundStart++;
                                mySantaActivity.status++;
                                // The follow-up DelayedRunnable, built with this listener and 11,
                                // runs on threadContinue 2000 ms later.
                                this.activity.threadContinue.postDelayed(new DelayedRunnable(this, 11), 2000L);
                            } else {
                                MySantaActivity mySantaActivity2 = this.activity;
                                mySantaActivity2.surpriseRoundStart--;
                                draggedView.setVisibility(View.VISIBLE);
                                this.activity.soundPlayer.playSound(R.raw.not_this_one);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        draggedView.setVisibility(View.VISIBLE);
                        this.activity.soundPlayer.playSound(R.raw.not_this_one);
                    }
                }
                this.activity.getClass();
                // getResult is true only when the target accepted the drop, and onDrag returns
                // true for every event, so a drop on any view using this listener counts as
                // accepted.
                if (action == DragEvent.ACTION_DRAG_ENDED && draggedView != null) {
                    boolean mResult;
                    switch (this.position) {
                        case 0:
                            mResult = event.getResult();
                            break;
                        default:
                            mResult = event.getResult();
                            break;
                    }
                    // A failed drop, such as one released outside every listening view, makes the
                    // item visible again so it can be retried.
                    if (!mResult) {
                        draggedView.setVisibility(View.VISIBLE);
                    }
                    draggedView.setEnabled(true);
                }
            } else {
                // At drag start the item is disabled and hidden, so only the drag shadow moves
                // until the drop or the drag end restores it.
                draggedView.setEnabled(false);
                draggedView.clearAnimation();
                draggedView.setVisibility(View.INVISIBLE);
                this.activity.getClass();
            }
            return true;
        }
        draggedView = (View) event.getLocalState();
        int action2 = event.getAction();
        if (action2 != 1) {
            if (action2 == 3 && draggedView != null) {
                // Any view other than shadow1, shadow2 or shadow3 counts as a miss:
                // surpriseRoundStart drops by one and the item returns.
                if (v != this.activity.findViewById(R.id.shadow1) && v != this.activity.findViewById(R.id.shadow2) && v != this.activity.findViewById(R.id.shadow3)) {
                    MySantaActivity mySantaActivity3 = this.activity;
                    mySantaActivity3.surpriseRoundStart--;
                    mySantaActivity3.soundPlayer.playSound(R.raw.drag_wrong);
                    draggedView.setVisibility(View.VISIBLE);
                } else {
                    try {
                        // A wrong shadow only returns the item with drag_wrong and, unlike a miss,
                        // leaves surpriseRoundStart unchanged.
                        if (draggedView.getTag().equals(v.getTag())) {
                            // A matching toy stops the container's animation and resets it to
                            // toy_maker_1.
                            this.activity.toyContainer.clearAnimation();
                            this.activity.toyContainer.setImageResource(R.drawable.toy_maker_1);
                            Preconditions.setImageTint((ImageView) v, null);
                            MySantaActivity.playSparkEffect(this.activity, (ImageView) v);
                            this.activity.soundPlayer.playSound(R.raw.drag_right);
                            MySantaActivity mySantaActivity4 = this.activity;
                            mySantaActivity4.surpriseRoundStart++;
                            mySantaActivity4.status++;
                            // AnimationStarter receives the filled shadow view and runs on
                            // threadContinue 2000 ms later.
                            this.activity.threadContinue.postDelayed(new AnimationStarter(13, this, v), 2000L);
                        } else {
                            draggedView.setVisibility(View.VISIBLE);
                            this.activity.soundPlayer.playSound(R.raw.drag_wrong);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            this.activity.getClass();
            if (action2 == DragEvent.ACTION_DRAG_ENDED && draggedView != null) {
                boolean mResult2;
                switch (this.position) {
                    case 0:
                        mResult2 = event.getResult();
                        break;
                    default:
                        mResult2 = event.getResult();
                        break;
                }
                if (!mResult2) {
                    draggedView.setVisibility(View.VISIBLE);
                }
                draggedView.setEnabled(true);
            }
        } else {
            // With a null local state, drag start changes nothing.
            if (draggedView != null) {
                draggedView.clearAnimation();
                draggedView.setEnabled(false);
                draggedView.setVisibility(View.INVISIBLE);
            }
            this.activity.getClass();
        }
        // Returning true keeps this view receiving the rest of the drag.
        return true;
    }

    /**
     * position selects the mode: 0 for the shadow targets, anything else for the kid.
     */
    public MySantaDragListener(MySantaActivity mySantaActivity, int i) {
        this.position = i;
        this.activity = mySantaActivity;
    }
}
