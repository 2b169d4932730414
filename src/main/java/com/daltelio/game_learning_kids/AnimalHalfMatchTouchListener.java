/*
 * Starts drags for the animal pieces and chooses which slot listener receives them. Mode 0 is a
 * setup touch that gives the three left animals mode 1 and the three right animals mode 2. On a
 * press, mode 1 gives the left slot AnimalHalfMatchDragListener mode 0 and the right slot a
 * GameDragListener, and mode 2 does the reverse. The touched view then starts a drag carrying
 * itself as local state and hides. The drag listeners read that view back as rootView.
 */
package com.daltelio.game_learning_kids;

import android.content.ClipData;
import android.content.ClipDescription;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.daltelio.game_learning_kids.animals.AnimalHalfMatchActivity;

public final class AnimalHalfMatchTouchListener implements View.OnTouchListener {
    /**
     * 0 means setup, 1 means a left animal, and any other value means a right animal.
     */
    public int i;
    public final AnimalHalfMatchActivity activity;

    public AnimalHalfMatchTouchListener(AnimalHalfMatchActivity animalHalfMatchActivity, int i) {
        this.i = i;
        this.activity = animalHalfMatchActivity;
    }

    // Any mode other than 2 becomes the left-hand drag mode 1
    public AnimalHalfMatchTouchListener(AnimalHalfMatchActivity animalHalfMatchActivity, int i, int ignored) {
        this(animalHalfMatchActivity, i != 2 ? 1 : 2);
    }


    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AnimalHalfMatchActivity adt = this.activity;
        int i = this.i;
        // Result returned to the touch system; true consumes the event.
        boolean isRounded = false ;
        switch (i) {
            case 0:
                // A multi-finger touch is not consumed and installs nothing.
                if (motionEvent.getPointerCount() > 1) {
                    System.out.println("Multitouch detected!");
                } else {
                    adt.leftAnimalOne.setOnTouchListener(new AnimalHalfMatchTouchListener(adt, 1));
                    adt.leftAnimalTwo.setOnTouchListener(new AnimalHalfMatchTouchListener(adt, 1));
                    adt.leftAnimalThree.setOnTouchListener(new AnimalHalfMatchTouchListener(adt, 1));
                    adt.rightAnimalOne.setOnTouchListener(new AnimalHalfMatchTouchListener(adt, 2));
                    adt.rightAnimalTwo.setOnTouchListener(new AnimalHalfMatchTouchListener(adt, 2));
                    adt.rightAnimalThree.setOnTouchListener(new AnimalHalfMatchTouchListener(adt, 2));
                    isRounded = true;

                }
                return isRounded;
            case 1:
                int iAction = motionEvent.getAction();
                // 0 is MotionEvent.ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE.
                if (iAction == 0) {
                    adt.soundManager.playSound(R.raw.click);
                    adt.parentLayout.setOnTouchListener(new DragTouchListener3(this, 3));
                    System.out.println("ACTION_DOWN");
                    // Installed on every press, overwriting the DeclineDragListener or
                    // NoOpDragListener a previous drop left on the slots. The side being dragged
                    // therefore always reaches the placement logic.
                    adt.droppedImageLeft.setOnDragListener(new AnimalHalfMatchDragListener(adt, 0));
                    adt.droppedImageRight.setOnDragListener(new GameDragListener(this,1));

                    String[] clipString = new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN};
                    // The clip carries the view's tag as both label and text, but the slot
                    // listeners read the tag from the local view.
                    ClipData.Item clipItem = new ClipData.Item(view.getTag().toString());
                    ClipData shadowBuilder = new ClipData(view.getTag().toString(), clipString, clipItem);
                    View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                    Log.i("tag", "getting view" + view);
                    Log.i("tag", " checking view status" + view);
                    // startDragAndDrop exists from API 24. Older systems use startDrag with the
                    // same clip, shadow and local state, and no flags.
                    if (Build.VERSION.SDK_INT >= 24) {
                        DragCompat.startDragAndDrop(view, shadowBuilder, dragShadowBuilder, view);
                    } else {
                        view.startDrag(shadowBuilder, dragShadowBuilder, view, 0);
                    }

                    view.clearAnimation();
                    // Hidden after the drag begins, so only the shadow is seen; DRAG_ENDED or a
                    // reset step shows the view again.
                    view.setVisibility(View.INVISIBLE);
                    isRounded = true;
                } else if (iAction == 1) {

                    // Lifting the finger restores the piece.
                    view.setVisibility(View.VISIBLE);
                    isRounded = true;
                } else if (iAction != 2) {
                    // Other actions, e.g. ACTION_CANCEL, are not consumed.
                    isRounded = false;
                } else {
                    isRounded = true;
                }
                return isRounded;
            default:
                int iAction2 = motionEvent.getAction();
                if (iAction2 == 0) {
                    adt.soundManager.playSound(R.raw.click);
                    // Right-side twin of mode 1: the right slot gets the placement listener and
                    // the left slot a GameDragListener. Unlike mode 1, this path leaves the parent
                    // layout's touch listener unchanged.
                    adt.droppedImageRight.setOnDragListener(new AnimalHalfMatchDragListener(adt, 1));
                    adt.droppedImageLeft.setOnDragListener(new GameDragListener(this,2));
                    System.out.println("ACTION_DOWN");
                    String[] clipString = new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN};
                    ClipData.Item clipItem = new ClipData.Item(view.getTag().toString());
                    ClipData shadowBuilder = new ClipData(view.getTag().toString(), clipString, clipItem);
                    View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                    Log.i("tag", "getting view" + view);
                    Log.i("tag", " checking view status" + view);
                    if (Build.VERSION.SDK_INT >= 24) {
                        DragCompat.startDragAndDrop(view, shadowBuilder, dragShadowBuilder, view);
                    } else {
                        view.startDrag(shadowBuilder, dragShadowBuilder, view, 0);
                    }

                    view.clearAnimation();
                    view.setVisibility(View.INVISIBLE);
                    isRounded = true;
                } else if (iAction2 == 1) {

                    view.setVisibility(View.VISIBLE);
                    isRounded = true;
                } else if (iAction2 != 2) {
                    isRounded = false;
                } else {
                    isRounded = true;
                }
                return isRounded;
        }
    }
}
