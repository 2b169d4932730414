package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.daltelio.game_learning_kids.jigsaw_puzzle.JigsawPuzzleActivity;

/**
 * Drags a DraggableView by rewriting its RelativeLayout margins. The view is kept inside the top,
 * left, bottom and right limits, and it snaps onto its target when released close enough.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final int bottomLimit;
    public final int rightLimit;
    public float touchOffsetX;
    public float touchOffsetY;
    public final JigsawPuzzleActivity activity;

    public DragTouchListener(JigsawPuzzleActivity activity) {
        this.activity = activity;

        // Set screen boundaries for the draggable view

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;

        // Example: on a screen 1920 pixels high, 1920 / 5 * 4 = 1536. On one 1080 pixels wide, the
        // right limit is 972.
        bottomLimit = Math.round((screenHeight / 5f) * 4);  // four fifths of the screen height
        rightLimit = Math.round((screenWidth / 10f) * 9); // nine tenths of the screen width
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();

        // Calculate the target radius for snapping to the view layout
        double width = Math.pow(view.getWidth(), 2);
        double height = Math.pow(view.getHeight(), 2);

        // Example: a 300 x 400 view has a diagonal of 500, so the snap radius is 50 pixels.
        double radius = Math.sqrt(width + height) / 10; // a tenth of the view's diagonal

        DraggableView layout = ((DraggableView) view);
        // A locked view still consumes the touch, so nothing underneath reacts to it.
        if (!layout.dragEnabled) {
            return true;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();

        int action = event.getAction();

        // Masking drops the pointer index bits. Unlisted actions such as cancel do nothing but are
        // still consumed.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The offset keeps the grab point under the finger. Without it, the view's corner
                // would jump to the touch point on the first move.
                touchOffsetX = x - params.leftMargin;
                touchOffsetY = y - params.topMargin;

                layout.bringToFront();

                break;
            case MotionEvent.ACTION_UP:  // drag released, snap if close to the target
                // Both axes must be within the radius, so the snap area is a square around the
                // target, not a circle.
                int diffX = StrictMath.abs(layout.viewX - params.leftMargin);
                int diffY = StrictMath.abs(layout.viewY - params.topMargin);

                if (diffX <= radius && diffY <= radius) {
                    // update layout params to input final location
                    params.leftMargin = layout.viewX;
                    params.topMargin = layout.viewY;
                    layout.setLayoutParams(params);  // final snapping on input loc

                    // Later touches return early at the dragEnabled check, so a placed piece
                    // cannot be moved again.
                    layout.dragEnabled = false;  // after snapping done, then block touch

                    // perform a bounce animation
                    Animation bounceAnim = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
                    bounceAnim.setDuration(50);  // make it quick
                    layout.startAnimation(bounceAnim);

                    // bring it to the back so not overlap on other items
                    ViewGroup parent = (ViewGroup) layout.getParent();
                    if (parent != null) {
                        // Re-adding at index 0 draws the piece beneath its siblings.
                        parent.removeView(layout);
                        parent.addView(layout, 0);
                    }

                    // follow-up work once the bounce has played
                    new Handler().postDelayed(new SwitchRunnable2(5, this, layout), 300);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // Update the layout parameters with the new position
                params.leftMargin = (int) (x - touchOffsetX);
                params.topMargin = (int) (y - touchOffsetY);

                // Check if the layout is out of the screen boundaries and adjust its position
                if (params.topMargin < 0) {
                    params.topMargin = 0;
                } else if (params.topMargin + layout.height > bottomLimit) {
                    // The view's bottom edge, not its top, is held at bottomLimit.
                    params.topMargin = bottomLimit - layout.height;
                }

                // Check if the layout is out of the right screen boundaries and adjust its position
                if (params.leftMargin > rightLimit) {
                    // Only the left edge is checked here, so a view can still reach past
                    // rightLimit by its own width.
                    params.leftMargin = rightLimit;
                }
                // keep at least one pixel of left margin
                if (params.leftMargin < 1) {
                    params.leftMargin = 1;
                }

                Log.d("TouchListener", layout.label + " margin left " + params.leftMargin + " margin top " + params.topMargin + " X " + x + " Y " + y);

                view.setLayoutParams(params);

                break;
        }

        return true;
    }
}
