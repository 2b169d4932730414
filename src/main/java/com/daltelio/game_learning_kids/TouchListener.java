/*
 * Each instance handles one gesture kind, chosen by kind % 5, and works by reading and writing
 * fields of the shared StickerView. A gesture's down event must be seen before its moves: down
 * stores the start offset, last position or angle offset that the moves then read. Moves change
 * margins, size or rotation directly on the sticker. The drop kind hands the sticker's child index
 * to removeListener and clears that listener. Every kind returns true, so the listener takes the
 * whole gesture.
 */
package com.daltelio.game_learning_kids;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Touches on a sticker of the scene designer and on its buttons. Kinds 0 to 4 serve a sticker
 * picked back up from the scene, 5 to 9 a new one; both act the same: 0/5 the sticker itself
 * (dragged by its margins), 1/6 the scale button (moving right or down grows it, left or up
 * shrinks it), 2/7 the rotate button (turns it around its centre), 3/8 the drop button (paints
 * it onto the scene) and 4/9 the flip button (mirrors the picture).
 */
public final class TouchListener implements View.OnTouchListener {
    public final StickerView sticker;
    public final int kind;

    public TouchListener(StickerView sticker, int kind) {
        this.sticker = sticker;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        StickerView sticker = this.sticker;
        // The sticker's own layout params are edited in place and then reapplied with
        // setLayoutParams.
        RelativeLayout.LayoutParams params = sticker.layoutParams;
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        int action = event.getActionMasked();
        switch (kind % 5) {
            case 0:
                if (action == MotionEvent.ACTION_DOWN) {
                    sticker.parentLayout = (RelativeLayout) sticker.getParent();
                    // The offset between the finger and the sticker's margins keeps the sticker
                    // from jumping to the finger. With raw x 300 and left margin 250 the offset is
                    // 50, so a move to 320 sets the margin to 270.
                    sticker.dragStartX = rawX - params.leftMargin;
                    sticker.dragStartY = rawY - params.topMargin;
                    sticker.activePointer = event.getPointerId(0);
                    if (sticker.removeListener != null) {
                        sticker.removeListener.onDragStarted();
                    }
                } else if (action == MotionEvent.ACTION_MOVE) {
                    params.leftMargin = rawX - sticker.dragStartX;
                    params.topMargin = rawY - sticker.dragStartY;
                    sticker.setLayoutParams(params);
                } else if (action == MotionEvent.ACTION_UP) {
                    if (sticker.removeListener != null) {
                        sticker.removeListener.onDragEnded();
                    }
                }
                return true;
            case 1:
                if (action == MotionEvent.ACTION_DOWN) {
                    sticker.parentLayout = (RelativeLayout) sticker.getParent();
                    // lastTouchX holds x + y, so moving right or down raises the sum and moving
                    // left or up lowers it.
                    sticker.lastTouchX = rawX + rawY;
                    sticker.startSize = sticker.currentSize;
                } else if (action == MotionEvent.ACTION_MOVE && sticker.parentLayout != null) {
                    int position = rawX + rawY;
                    if (position > sticker.lastTouchX) {
                        // One scaleUp or scaleDown call is made per move event, however far the
                        // finger travelled.
                        sticker.scaleUp();
                    } else if (position < sticker.lastTouchX) {
                        sticker.scaleDown();
                    }
                    sticker.lastTouchX = position;
                    sticker.setLayoutParams(params);
                }
                return true;
            case 2: {
                // The centre comes from the margins plus half of currentSize, so the sticker is
                // taken as a square. The parent's screen position is added because the margins are
                // relative to the parent while raw touch points are on the screen.
                float centerX = params.leftMargin + sticker.currentSize / 2.0f;
                float centerY = params.topMargin + sticker.currentSize / 2.0f;
                View parent = (View) sticker.getParent();
                if (parent != null) {
                    int[] location = new int[2];
                    parent.getLocationOnScreen(location);
                    centerX += location[0];
                    centerY += location[1];
                }
                // atan2 gives degrees from -180 to 180, with 0 pointing right; the value grows
                // clockwise on screen because y grows downward.
                float touchAngle = (float) Math.toDegrees(Math.atan2(rawY - centerY, rawX - centerX));
                if (action == MotionEvent.ACTION_DOWN) {
                    // The offset stops the sticker from snapping to the finger. With the sticker
                    // at 30 degrees and a touch at 90 the offset is 60, so moving the finger to
                    // 100 turns the sticker to 40.
                    sticker.rotationOffset = touchAngle - sticker.angle;
                } else if (action == MotionEvent.ACTION_MOVE) {
                    sticker.angle = touchAngle - sticker.rotationOffset;
                    sticker.setRotation(sticker.angle);
                }
                return true;
            }
            case 3:
                if (action == MotionEvent.ACTION_UP) {
                    sticker.parentLayout = (RelativeLayout) sticker.getParent();
                    StickerEventListener listener = sticker.removeListener;
                    if (sticker.parentLayout != null && listener != null) {
                        // The listener is cleared before the call, so a second tap on drop does
                        // nothing.
                        sticker.removeListener = null;
                        listener.onDrop(sticker.parentLayout.indexOfChild(sticker));
                    }
                }
                return true;
            default:
                if (action == MotionEvent.ACTION_UP) {
                    // Only stickerImage is mirrored; a scaleX of -1 flips the picture and leaves
                    // the buttons as they are.
                    sticker.flipped = !sticker.flipped;
                    sticker.stickerImage.setScaleX(sticker.flipped ? -1.0f : 1.0f);
                }
                return true;
        }
    }
}
