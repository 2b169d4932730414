/*
 * Bundles one deferred UI action as a Runnable: the int kind picks a branch of run(), and target,
 * secondary and tertiary carry the objects that branch casts and acts on. Most kinds restore a
 * dragged view after a drag ends, either by comparing the drop result and view tags against a host
 * screen's own view or by asking a drag listener whether the drop was rejected. Other kinds start
 * or stop animations, hide views or set images. Callers must pass objects whose runtime types
 * match the casts for the chosen kind, or run() throws ClassCastException.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.games.hide_n_seek.HideandSeekActivity;
import com.daltelio.game_learning_kids.music.XylophoneActivity;
import com.daltelio.game_learning_kids.numbers.Brick_Wall_1020;
import com.daltelio.game_learning_kids.puzzles.LostObjectPeekaboo;
import com.daltelio.game_learning_kids.puzzles.RopeWayActivity;
import com.daltelio.game_learning_kids.puzzles.SortingGamePuzzle;
import com.daltelio.game_learning_kids.shapes.ShapeCarActivity;
import com.daltelio.game_learning_kids.shapes.ShapeChickenActivity;
import com.daltelio.game_learning_kids.shapes.ShapeCrocodileActivity;
import com.daltelio.game_learning_kids.shapes.ShapeRobotActivity;
import com.daltelio.game_learning_kids.shapes.ShapeRocketActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesGameActivity;

import java.util.ArrayList;

public final class ImageRunnable implements Runnable {
    /**
     * Selects the branch of run(); values 0 to 24 have their own case, and any other value falls
     * to the default drop check.
     */
    public final int kind;
    public final Object target;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Arguments arrive as target, tertiary, secondary, kind, so the middle two are swapped
     * relative to the field order; callers must pass them in this order for each case's casts to
     * line up.
     */
    public ImageRunnable(Object target, Object tertiary, Object secondary, int kind) {
        this.kind = kind;
        this.target = target;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }

    /**
     * Fixed to kind 5, whose branch starts the animation on the layout; the peekaboo screen is
     * stored as target, but that branch reads only the layout and the animation.
     */
    public ImageRunnable(LostObjectPeekaboo peekaboo, ConstraintLayout layout, TranslateAnimation animation) {
        this.kind = 5;
        this.target = peekaboo;
        this.secondary = layout;
        this.tertiary = animation;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object secondary = this.secondary;
        Object tertiary = this.tertiary;
        switch (kind) {
            case 0:
                HideandSeekActivity activity = (HideandSeekActivity) target;
                // Two different animations: tertiary drives the first eye view and secondary
                // drives the second.
                activity.closeEye13.startAnimation((TranslateAnimation) tertiary);
                activity.closeEye23.startAnimation((TranslateAnimation) secondary);
                return;
            // GONE hides both the image and the layout and also removes the space they took in the
            // layout.
            case 1:
                ((ImageView) tertiary).setVisibility(View.GONE);
                ((ConstraintLayout) secondary).setVisibility(View.GONE);
                Log.d("dsds", "called 3");
                return;
            case 2:
                int initialIndex = XylophoneActivity.INITIAL_INDEX;
                XylophoneActivity xylophone = (XylophoneActivity) ((MathMoleClickListener) target).host;
                // Drag-end rule shared by cases 3, 6, 11, 13, 14 and 19 to 24: getResult() is
                // false when the drag ended without an accepting drop, and then the host's
                // placeholder reappears unless its tag equals the dragged view's tag. Example: a
                // drag released away from every target gives false, the tags differ, so the
                // placeholder is shown again. The host view must carry a non-null tag because
                // equals is called on it.
                if (!((DragEvent) tertiary).getResult()
                        && !xylophone.placeholderView.getTag().equals(((View) secondary).getTag())) {
                    xylophone.placeholderView.setVisibility(View.VISIBLE);
                }
                return;
            case 3:
                int zeroValue = Brick_Wall_1020.ZERO;
                Brick_Wall_1020 brickWall = (Brick_Wall_1020) ((MathMoleClickListener) target).host;
                // Same rule as case 2, but the brick wall's draggedItem is the view restored, and
                // a debug log marks each restore.
                if (!((DragEvent) tertiary).getResult()
                        && !brickWall.draggedItem.getTag().equals(((View) secondary).getTag())) {
                    Log.d("gjhfjkykf", "true");
                    brickWall.draggedItem.setVisibility(View.VISIBLE);
                }
                return;
            case 4:
                MathMoleClickListener listener = (MathMoleClickListener) target;
                DragEvent event = (DragEvent) tertiary;
                View view = (View) secondary;
                // Leaves the decision to the listener; the secondary view becomes visible again
                // only when isDragRejected reports the drop as rejected.
                if (listener.isDragRejected(event))
                    view.setVisibility(View.VISIBLE);
                return;
            case 5:
                ((View) secondary).startAnimation((TranslateAnimation) tertiary);
                return;
            case 6:
                int initialValue = RopeWayActivity.INITIAL_VALUE;
                RopeWayActivity ropeWay = (RopeWayActivity) ((MathMoleClickListener) target).host;
                // Same drag-end rule as case 2, restoring the rope way's first trolley view.
                if (!((DragEvent) tertiary).getResult()
                        && !ropeWay.trolleyView1.getTag().equals(((View) secondary).getTag())) {
                    ropeWay.trolleyView1.setVisibility(View.VISIBLE);
                }
                return;
            case 7:
                SortingGamePuzzle puzzle = (SortingGamePuzzle) target;
                // Plays the sound first, then animates frames 0 and 1 with the same tertiary
                // animation and frame 2 with secondary; containerFrames must hold at least three
                // frames, or get(2) throws IndexOutOfBoundsException.
                puzzle.soundPlayer.playSound(R.raw.colortouch10);
                ArrayList<ConstraintLayout> containerFrames = puzzle.containerFrames;
                containerFrames.get(0).startAnimation((TranslateAnimation) tertiary);
                containerFrames.get(1).startAnimation((TranslateAnimation) tertiary);
                containerFrames.get(2).startAnimation((TranslateAnimation) secondary);
                return;
            // Stops both frame animations; case 17 does exactly the same.
            case 8:
                ((AnimationDrawable) tertiary).stop();
                ((AnimationDrawable) secondary).stop();
                return;
            case 9:
                if (((GameDragListener2) target).isDropRejected((DragEvent) tertiary))
                    ((View) secondary).setVisibility(View.VISIBLE);
                return;
            // Stops the running frame animation, then replaces the drawable with a fixed image, so
            // the view ends on a still picture and not on whichever frame the animation stopped
            // at.
            case 10:
                ((AnimationDrawable) tertiary).stop();
                ((ImageView) secondary).setImageResource(R.drawable.seq_dog_normal_b);
                return;
            case 11:
                int defaultState = CardRevealController.INITIAL;
                CardRevealController revealController = (CardRevealController) ((GameDragListener2) target).host;
                // Same rule as the placeholder cases above, with draggedView as the view to restore.
                if (!((DragEvent) tertiary).getResult()
                        && !revealController.draggedView.getTag().equals(((View) secondary).getTag()))
                    revealController.draggedView.setVisibility(View.VISIBLE);
                return;
            // Same stop-then-set-image step as case 10, using the happy duck drawable; case 16
            // repeats it exactly.
            case 12:
                ((AnimationDrawable) tertiary).stop();
                ((ImageView) secondary).setImageResource(R.drawable.duck_happy);
                return;
            case 13:
                int initialState = DuckPuzzleFragment.INITIAL_STATE;
                DuckPuzzleFragment puzzleFragment = (DuckPuzzleFragment) ((GameDragListener2) target).host;
                if (!((DragEvent) tertiary).getResult()
                        && !puzzleFragment.draggedView.getTag().equals(((View) secondary).getTag()))
                    puzzleFragment.draggedView.setVisibility(View.VISIBLE);
                return;
            case 14:
                int defaultArg = LionFragment.DEFAULT_ARG;
                LionFragment lionFragment = (LionFragment) ((GameDragListener2) target).host;
                if (!((DragEvent) tertiary).getResult()
                        && !lionFragment.container.getTag().equals(((View) secondary).getTag()))
                    lionFragment.container.setVisibility(View.VISIBLE);
                return;
            // Shows an already decoded bitmap in the gallery holder's ImageView; tertiary must be
            // the holder and secondary the Bitmap.
            case 15:
                ((GalleryViewHolder) tertiary).imageView.setImageBitmap((Bitmap) secondary);
                return;
            case 16:
                ((AnimationDrawable) tertiary).stop();
                ((ImageView) secondary).setImageResource(R.drawable.duck_happy);
                return;
            case 17:
                ((AnimationDrawable) tertiary).stop();
                ((AnimationDrawable) secondary).stop();
                return;
            // Identical to case 9: the listener decides, and only a rejected drop restores the
            // view.
            case 18:
                if (((GameDragListener2) target).isDropRejected((DragEvent) tertiary))
                    ((View) secondary).setVisibility(View.VISIBLE);
                return;
            case 19:
                int noValue = ShapeCarActivity.NO_VALUE;
                ShapeCarActivity carActivity = (ShapeCarActivity) ((GameDragListener2) target).host;
                if (!((DragEvent) tertiary).getResult()
                        && !carActivity.draggedView.getTag().equals(((View) secondary).getTag()))
                    carActivity.draggedView.setVisibility(View.VISIBLE);
                return;
            case 20:
                int noFlags = ShapeChickenActivity.NO_FLAGS;
                ShapeChickenActivity chickenActivity = (ShapeChickenActivity) ((GameDragListener2) target).host;
                if (!((DragEvent) tertiary).getResult()
                        && !chickenActivity.selectedView.getTag().equals(((View) secondary).getTag()))
                    chickenActivity.selectedView.setVisibility(View.VISIBLE);
                return;
            case 21:
                int startState = ShapeCrocodileActivity.START_STATE;
                ShapeCrocodileActivity crocodileActivity = (ShapeCrocodileActivity) ((GameDragListener2) target).host;
                if (!((DragEvent) tertiary).getResult()
                        && !crocodileActivity.overlayView.getTag().equals(((View) secondary).getTag()))
                    crocodileActivity.overlayView.setVisibility(View.VISIBLE);
                return;
            case 22:
                int defaultZero = ShapeRobotActivity.DEFAULT_ZERO;
                ShapeRobotActivity robotActivity = (ShapeRobotActivity) ((GameDragListener2) target).host;
                if (!((DragEvent) tertiary).getResult()
                        && !robotActivity.activeView.getTag().equals(((View) secondary).getTag()))
                    robotActivity.activeView.setVisibility(View.VISIBLE);
                return;
            case 23:
                int rocketDefaultState = ShapeRocketActivity.DEFAULT_STATE;
                ShapeRocketActivity rocketActivity = (ShapeRocketActivity) ((GameDragListener2) target).host;
                if (!((DragEvent) tertiary).getResult()
                        && !rocketActivity.activeView.getTag().equals(((View) secondary).getTag()))
                    rocketActivity.activeView.setVisibility(View.VISIBLE);
                return;
            case 24:
                int defaultIndex = VehiclesGameActivity.DEFAULT_INDEX;
                VehiclesGameActivity vehiclesActivity = (VehiclesGameActivity) ((GameDragListener2) target).host;
                if (!((DragEvent) tertiary).getResult()
                        && !vehiclesActivity.draggedView.getTag().equals(((View) secondary).getTag()))
                    vehiclesActivity.draggedView.setVisibility(View.VISIBLE);
                return;
            // Catches every kind outside 0 to 24, negatives included, and applies the
            // listener-based rejection check, so target must be a GameDragListener2 here.
            default:
                if (((GameDragListener2) target).isDropRejected((DragEvent) tertiary))
                    ((View) secondary).setVisibility(View.VISIBLE);
        }
    }
}
