/*
 * Places animal halves into two target slots when a drag is dropped. Mode 0 handles the left slot
 * inside onDrag, and any other mode handles the right slot through handleDragEvent. Both paths
 * share state on the activity. rootView is reloaded from the drag's local state on every event,
 * and each slot's tag holds the placed animal's tag, or 0 when the slot is empty. isFlagSet
 * records whether a drop was taken, so DRAG_ENDED can hide or restore the dragged piece. The first
 * drop fills one slot and swaps both slots' listeners. A drop on the second slot compares tags and
 * queues either the success sequence or the retry sequence.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import com.daltelio.game_learning_kids.animals.AnimalHalfMatchActivity;

public final class AnimalHalfMatchDragListener implements View.OnDragListener {
    /**
     * 0 sends events to the left-slot logic in onDrag; every other value goes to handleDragEvent
     * for the right slot.
     */
    public final int mode;
    /**
     * Activity whose shared fields this listener and AnimalHalfMatchStepTask both read and write.
     */
    public final AnimalHalfMatchActivity activity;

    public AnimalHalfMatchDragListener(AnimalHalfMatchActivity activity, int m) {
        mode = m;
        this.activity = activity;
    }

    /**
     * Right-slot handler for every mode except 0. It returns nothing, so onDrag answers true for
     * every event, which keeps this listener receiving the rest of the drag after DRAG_STARTED.
     */
    private void handleDragEvent(View v, DragEvent event) {
        Boolean bool;
        AnimalHalfMatchActivity adt = this.activity;
        String str;
        Log.i("tag", "ON drag is called" + adt.rootView);
        // The local state is the dragged animal view itself, passed in by
        // AnimalHalfMatchTouchListener when it starts the drag. Reading it on every event keeps
        // rootView pointing at the piece now in flight.
        adt.rootView = (View) event.getLocalState();
        Log.i("tag", "ON drag is called checking view" + adt.rootView);
        Log.i("tag", "sction started" + event.getAction());
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                // Hovering in or out is not a drop, so any earlier acceptance is cleared; only a
                // completed DROP can set the flag back to true.
                adt.isFlagSet = false;
                str = "drag entered";
                Log.i("tag", str);
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                adt.isFlagSet = false;
                str = "drag exited";
                Log.i("tag", str);
                break;
            case DragEvent.ACTION_DROP:
                // Cleared first, so every early return below leaves the piece to be shown again at
                // DRAG_ENDED unless a branch sets the flag to true.
                bool = false;
                adt.isFlagSet = bool;
                Log.i("tag", "drop result strated");
                // A drag without a local view carries no piece to place, so the drop is ignored.
                if (adt.rootView == null) {
                    return;
                }
                Log.i("tag", "before parent checking view tag" + adt.rootView.getTag());
                Log.i("tag", "v s tag" + v.getTag());
                // Only the right slot view takes the drop here; a drop on any other view under
                // this listener just makes the piece visible again after this block.
                if (v == activity.findViewById(R.id.dropedimgright)) {
                    try {
                        adt.isFlagSet = false;
                        Log.i("tag", " view tag" + adt.rootView.getTag());

                        Log.i("tag", "v s tag" + v.getTag());

                        Log.i("tag", "key and value" + adt.shuffleList + adt.rootView.getTag().toString());

                        // Both slots are empty, so this is the first half of a pair. Tags are
                        // compared through toString, so an Integer tag 7 set by setTag matches a
                        // string tag "7".
                        if (adt.droppedImageLeft.getTag().toString().contentEquals("0") && adt.droppedImageRight.getTag().toString().contentEquals("0")) {
                            adt.soundManager.playSound(R.raw.drawer_close);
                            adt.viewRight.setVisibility(View.VISIBLE);
                            String k = (adt.rootView.getTag().toString());
                            // Saved so that AnimalHalfMatchStepTask mode 0 can show this first
                            // piece again if the second half is wrong.
                            adt.spareView = adt.rootView;
                            Log.i("tag", "vew to get in string" + k);
                            // A non-numeric tag throws NumberFormatException here, which the catch
                            // below prints and swallows.
                            int i = Integer.parseInt(k);

                            Log.i("tag", "view in int" + i);
                            // The right slot shows the image animalMap holds for the tag, while
                            // the left slot uses the parsed tag itself as the resource. A missing
                            // key unboxes null, throws, and lands in the catch.
                            adt.viewRight.setImageResource(adt.animalMap.get(i));
                            adt.backgroundRightCard.setVisibility(View.VISIBLE);
                            // Storing the tag marks the slot as filled; the later equality check
                            // against the other slot reads it.
                            adt.droppedImageRight.setTag(i);
                            adt.isFlagSet = true;
                            adt.droppedImageRight.setOnDragListener(null);
                            // Both slots get DeclineDragListener in place of this placement logic.
                            // The touch listener puts the placement listener back on the next
                            // press of an animal.
                            adt.droppedImageRight.setOnDragListener(new DeclineDragListener(0));
                            adt.droppedImageLeft.setOnDragListener(new DeclineDragListener(1));
                        }
                        // True when the left slot already holds a half, meaning this drop
                        // completes a pair. Right after a first placement on the right, the left
                        // tag is still "0" and the right tag no longer is, so this test fails and
                        // control reaches the end of the try.
                        if (!adt.droppedImageLeft.getTag().toString().contentEquals("0") || adt.droppedImageRight.getTag().toString().contentEquals("0")) {
                            Handler jumpTimerHandler = adt.handler;
                            // Match when the dragged piece has the same tag as the half on the
                            // left, e.g. left tag 4 and dragged tag "4".
                            if (adt.rootView.getTag().toString().contentEquals(adt.droppedImageLeft.getTag().toString())) {
                                Log.i("tag", "drop match true");
                                adt.viewRight.setVisibility(View.VISIBLE);
                                String k = (adt.rootView.getTag().toString());
                                Log.i("tag", "vew to get in string" + k);
                                // A success leaves nothing to restore, so the saved first piece is
                                // forgotten.
                                adt.spareView = null;
                                adt.soundManager.playSound(R.raw.drawer_close);
                                int i = Integer.parseInt(k);

                                Log.i("tag", "view in int" + i);
                                adt.viewRight.setImageResource(adt.animalMap.get(i));
                                adt.backgroundRightCard.setVisibility(View.VISIBLE);
                                adt.droppedImageRight.setTag(i);
                                adt.isFlagSet = true;
                                adt.droppedImageRight.setOnDragListener(new DeclineDragListener(2));
                                adt.droppedImageLeft.setOnDragListener(new DeclineDragListener(3));
                                // Targets stay disabled while the delayed steps run; step 2
                                // re-enables them.
                                adt.disableTargets();
                                // The right tag was just set to the same value, so this test holds
                                // on this path. It queues TaskRunner2 at 400 ms, the happy
                                // animation (step 1) at 700 ms, and the slot reset with key
                                // removal (step 2) at 3950 ms.
                                if (adt.droppedImageLeft.getTag().toString().contentEquals(adt.droppedImageRight.getTag().toString())) {
                                    jumpTimerHandler.postDelayed(new TaskRunner2(this,15), 400L);
                                    new Handler().postDelayed(new AnimalHalfMatchStepTask(this, 1), 700L);
                                    jumpTimerHandler.postDelayed(new AnimalHalfMatchStepTask(this, 2), 3950L);
                                    return;
                                } else {
                                    return;
                                }

                            } else if (!adt.rootView.getTag().toString().contentEquals(adt.droppedImageLeft.getTag().toString())) {
                                // A wrong half lowers the activity's matchStep counter by one.
                                adt.matchStep--;


                                adt.disableTargets();
                                adt.soundManager.playSound(R.raw.not_this_one);
                                // The wrong image is still shown in the right slot so the child
                                // sees what was dropped.
                                adt.viewRight.setVisibility(View.VISIBLE);
                                String k = (adt.rootView.getTag().toString());

                                Log.i("tag", "vew to get in string" + k);
                                int i = Integer.parseInt(k);

                                Log.i("tag", "view in int" + i);
                                adt.viewRight.setImageResource(adt.animalMap.get(i));
                                adt.backgroundRightCard.setVisibility(View.VISIBLE);
                                // Both tags go back to 0 at once, so the next attempt starts from
                                // two empty slots, while the images stay on screen until step 0
                                // hides them.
                                adt.droppedImageLeft.setTag(0);
                                adt.droppedImageRight.setTag(0);
                                adt.isFlagSet = true;
                                adt.droppedImageRight.setOnDragListener(new DeclineDragListener(4));
                                adt.droppedImageLeft.setOnDragListener(new DeclineDragListener(5));
                                // The shake (the default step, here mode 3) runs at 1200 ms. Step
                                // 0 at 1700 ms then stops it and restores spareView and rootView,
                                // so the wrong image stays visible for over a second.
                                jumpTimerHandler.postDelayed(new AnimalHalfMatchStepTask(this,3), 1200L);
                                jumpTimerHandler.postDelayed(new AnimalHalfMatchStepTask(this,0), 1700L);
                                return;
                            } else {
                                adt.rootView.setVisibility(View.VISIBLE);
                            }
                        }
                        // Reached whenever no branch above returned, including right after a first
                        // placement. The flag is cleared here, so DRAG_ENDED makes the dragged
                        // piece visible.
                        adt.isFlagSet = false;
                        return;
                    } catch (Exception e11) {
                        // Any exception, e.g. from a bad tag or a null map lookup, ends handling
                        // with isFlagSet left at whatever value it had reached.
                        e11.printStackTrace();
                        return;
                    }
                }
                // Dropped on some other view: the piece reappears where it started.
                adt.rootView.setVisibility(View.VISIBLE);
                return;
            case DragEvent.ACTION_DRAG_ENDED:

                Log.i("tag", "drag ended " + adt.rootView);
                Log.i("tag", "handle status" + adt.isFlagSet);

                // A taken drop hides the dragged piece, because its image now sits in a slot.
                // Otherwise the piece becomes visible again, undoing the hide done when the drag
                // began.
                if (adt.isFlagSet) {
                    if (adt.isFlagSet) {
                        adt.rootView.setVisibility(View.INVISIBLE);
                        return;
                    }
                    return;
                }

                adt.rootView.setVisibility(View.VISIBLE);
                return;

            case DragEvent.ACTION_DRAG_STARTED:
                // A new drag starts with no acceptance recorded.
                bool = false;
                adt.isFlagSet = bool;
                str = "drag started";
                Log.i("tag", str);
                break;

        }
    }


    /**
     * Always returns true, so both slots keep getting events for the whole drag. Mode 0 holds the
     * left-slot logic inline, mirroring handleDragEvent with the two slots swapped, under the log
     * tag "tag_me".
     */
    @Override
    public final boolean onDrag(View v, DragEvent event) {
        switch (mode) {
            case 0:
                AnimalHalfMatchActivity cupCakenavigator = this.activity;
                String str;
                Log.i("tag_me", "ON drag is called" + cupCakenavigator.rootView);
                cupCakenavigator.rootView = (View) event.getLocalState();
                Log.i("tag_me", "ON drag is called checking view" + cupCakenavigator.rootView);
                Log.i("tag_me", "sction started" + event.getAction());
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_ENTERED:

                        cupCakenavigator.isFlagSet = false;
                        str = "drag entered";
                        Log.i("tag_me", str);
                        return true;

                    case DragEvent.ACTION_DRAG_EXITED:

                        cupCakenavigator.isFlagSet = false;
                        str = "drag exited";
                        Log.i("tag_me", str);
                        return true;

                    case DragEvent.ACTION_DRAG_STARTED:

                        cupCakenavigator.isFlagSet = false;
                        str = "drag started";
                        Log.i("tag_me", str);
                        return true;

                    case DragEvent.ACTION_DROP:
                        cupCakenavigator.isFlagSet = false;
                        Log.i("tag_me", "drop result strated");
                        if (cupCakenavigator.rootView == null) {
                            return true;
                        }


                        Log.i("tag_me", "before parent checking view tag" + cupCakenavigator.rootView.getTag());

                        Log.i("tag_me", "v s tag" + v.getTag());
                        // Only the left slot view takes the drop on this path.
                        if (v == cupCakenavigator.findViewById(R.id.dropedimgleft)) {
                            try {
                                Log.i("tag_me", " view tag" + cupCakenavigator.rootView.getTag());


                                Log.i("tag_me", "v s tag" + v.getTag());
                                Log.i("tag_me", "key and value" + cupCakenavigator.shuffleList + cupCakenavigator.rootView.getTag().toString());

                                // Both slots are empty, so this is the first half, placed on the
                                // left. The left slot uses the parsed tag directly as the image
                                // resource, with no animalMap lookup.
                                if (cupCakenavigator.droppedImageRight.getTag().toString().contentEquals("0") && cupCakenavigator.droppedImageLeft.getTag().toString().contentEquals("0")) {
                                    cupCakenavigator.soundManager.playSound(R.raw.drawer_close);
                                    cupCakenavigator.viewLeft.setVisibility(View.VISIBLE);
                                    String k = (cupCakenavigator.rootView.getTag().toString());
                                    Log.i("tag_me", "vew to get in string" + k);
                                    int i = Integer.parseInt(k);

                                    Log.i("tag_me", "view in int" + i);
                                    cupCakenavigator.viewLeft.setImageResource(i);
                                    cupCakenavigator.backgroundLeftCard.setVisibility(View.VISIBLE);
                                    cupCakenavigator.droppedImageLeft.setTag(i);
                                    cupCakenavigator.isFlagSet = true;
                                    // Remembers the first-placed animal so that AnimalHalfMatchStepTask
                                    // mode 0 can show it again after a mismatch.
                                    cupCakenavigator.spareView = cupCakenavigator.rootView;
                                    cupCakenavigator.droppedImageLeft.setOnDragListener(null);
                                    cupCakenavigator.droppedImageRight.setOnDragListener(new NoOpDragListener(0));
                                    cupCakenavigator.droppedImageLeft.setOnDragListener(new NoOpDragListener(1));
                                }
                                // Mirror of the right-side test: true when the right slot already
                                // holds a half. After a first left placement the left tag is set
                                // and the right is still "0", so this fails and the flag is
                                // cleared at the end of the try.
                                if (cupCakenavigator.droppedImageLeft.getTag().toString().contentEquals("0") || !cupCakenavigator.droppedImageRight.getTag().toString().contentEquals("0")) {
                                    Handler jumpTimerHandler = cupCakenavigator.handler;
                                    // Match when the dragged tag equals the right slot's tag.
                                    if (cupCakenavigator.rootView.getTag().toString().contentEquals(cupCakenavigator.droppedImageRight.getTag().toString())) {
                                        Log.i("tag_me", "drop match true");

                                        cupCakenavigator.soundManager.playSound(R.raw.drawer_close);
                                        cupCakenavigator.viewLeft.setVisibility(View.VISIBLE);
                                        String k = (cupCakenavigator.rootView.getTag().toString());
                                        Log.i("tag_me", "vew to get in string" + k);
                                        int i = Integer.parseInt(k);

                                        Log.i("tag_me", "view in int" + i);
                                        cupCakenavigator.viewLeft.setImageResource(i);
                                        cupCakenavigator.backgroundLeftCard.setVisibility(View.VISIBLE);
                                        cupCakenavigator.droppedImageLeft.setTag(i);
                                        cupCakenavigator.isFlagSet = true;
                                        cupCakenavigator.droppedImageLeft.setOnDragListener(null);
                                        cupCakenavigator.droppedImageRight.setOnDragListener(new NoOpDragListener(2));
                                        cupCakenavigator.droppedImageLeft.setOnDragListener(new NoOpDragListener(3));
                                        cupCakenavigator.spareView = null;
                                        cupCakenavigator.disableTargets();
                                        // True on this path, since the left tag was just set to
                                        // the right slot's value. The success sequence uses
                                        // AnimalHalfMatchRunnable at the same 400, 700 and 3950 ms
                                        // delays as the right side.
                                        if (cupCakenavigator.droppedImageLeft.getTag().toString().contentEquals(cupCakenavigator.droppedImageRight.getTag().toString())) {
                                            jumpTimerHandler.postDelayed(new AnimalHalfMatchRunnable(this, 0), 400L);
                                            jumpTimerHandler.postDelayed(new AnimalHalfMatchRunnable(this, 1), 700L);
                                            new Handler().postDelayed(new AnimalHalfMatchRunnable(this, 2), 3950L);
                                        }
                                        return true;
                                    } else if (!cupCakenavigator.rootView.getTag().toString().contentEquals(cupCakenavigator.droppedImageRight.getTag().toString())) {
                                        // Mismatch on the left: the counter drops, the wrong image
                                        // shows, and both tags return to 0.
                                        cupCakenavigator.matchStep--;

                                        cupCakenavigator.viewLeft.setVisibility(View.VISIBLE);
                                        cupCakenavigator.soundManager.playSound(R.raw.not_this_one);
                                        String k = (cupCakenavigator.rootView.getTag().toString());
                                        Log.i("tag_me", "vew to get in string" + k);
                                        int i = Integer.parseInt(k);

                                        Log.i("tag_me", "view in int" + i);
                                        cupCakenavigator.viewLeft.setImageResource(i);
                                        cupCakenavigator.backgroundLeftCard.setVisibility(View.VISIBLE);

                                        cupCakenavigator.isFlagSet = true;
                                        cupCakenavigator.droppedImageLeft.setTag(0);
                                        cupCakenavigator.droppedImageRight.setTag(0);
                                        cupCakenavigator.disableTargets();
                                        // On a left-side mismatch the left listener is only
                                        // removed, not replaced. The right side installs
                                        // DeclineDragListener instead.
                                        cupCakenavigator.droppedImageLeft.setOnDragListener(null);
                                        // The retry steps use the same 1200 and 1700 ms delays the
                                        // right side uses for its shake and reset.
                                        new Handler().postDelayed(new AnimalHalfMatchRunnable(this,3), 1200L);
                                        jumpTimerHandler.postDelayed(new AnimalHalfMatchRunnable(this,4), 1700L);

                                        return true;
                                    } else {

                                        cupCakenavigator.rootView.setVisibility(View.VISIBLE);
                                    }
                                }
                                cupCakenavigator.isFlagSet = false;
                                return true;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return true;
                            }
                        }
                        cupCakenavigator.rootView.setVisibility(View.VISIBLE);
                        return true;

                    case DragEvent.ACTION_DRAG_ENDED:
                        Log.i("tag_me", "drag ended " + cupCakenavigator.rootView);
                        Log.i("tag_me", "handle status" + cupCakenavigator.isFlagSet);
                        // Same rule as the right side: hide the piece if the drop was taken,
                        // otherwise show it again.
                        if (cupCakenavigator.isFlagSet) {
                            if (cupCakenavigator.isFlagSet) {
                                cupCakenavigator.rootView.setVisibility(View.INVISIBLE);
                                return true;
                            }
                            return true;
                        }

                        cupCakenavigator.rootView.setVisibility(View.VISIBLE);
                        return true;

                }
                // Any other action, such as DRAG_LOCATION, is accepted with no change.
                return true;

            default:
                // Every mode but 0 takes the right-slot path; the right-animal touch listener
                // installs mode 1.
                handleDragEvent(v, event);
                return true;

        }
    }
}
