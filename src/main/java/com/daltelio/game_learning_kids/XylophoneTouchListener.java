/*
 * Touch handler for the xylophone screen that works in one of two modes, chosen by index. With
 * index 0 it copies the on-screen rectangles of the eight key images into the activity's
 * dropRects, then plays each key a finger touches or slides onto, tracking a key per pointer as
 * well as the activity's currentKey. With any other index it starts a drag of the touched view,
 * using its tag as the clip text, hides the hint hand and plays a click.
 */
package com.daltelio.game_learning_kids;

import android.content.ClipData;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.daltelio.game_learning_kids.music.XylophoneActivity;

public final class XylophoneTouchListener implements View.OnTouchListener {

    /**
     * 0 selects key playing; any other value selects drag mode.
     */
    public final int index;
    public final com.daltelio.game_learning_kids.music.XylophoneActivity activity;
    /**
     * Maps a pointer id to the key name that pointer last played, so a finger sliding within one
     * key does not play it again.
     */
    private final SparseArray<String> pointerKeys = new SparseArray<>();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        switch (this.index) {
            case 0:
                int rectsIndex = 0;
                // The rectangles are rebuilt on every event, so they follow any layout change; the
                // loop requires keyImages and dropRects to hold at least eight entries.
                for (int i = 0; i < 8; ++i) {
                    Rect imageRect = new Rect();
                    this.activity.keyImages[i].getGlobalVisibleRect(imageRect);
                    // getGlobalVisibleRect fills in the key's visible area in screen coordinates,
                    // which is copied into a RectF for the contains checks below.
                    RectF rect = new RectF((float) imageRect.left, (float) imageRect.top, (float) imageRect.right, (float) imageRect.bottom);
                    this.activity.dropRects[rectsIndex] = rect;
                    ++rectsIndex;
                }
                int rectsLength = XylophoneActivity.INITIAL_INDEX;

                // Play each key a pointer enters; DOWN also marks it pressed, UP clears it
                int pointerCount = event.getPointerCount();
                // Each active pointer is checked, but the action is read once for the whole event,
                // so every pointer is handled as the same DOWN, MOVE or UP.
                for (int pointer = 0; pointer < pointerCount; pointer++) {
                    int x = (int) event.getX(pointer);
                    int y = (int) event.getY(pointer);
                    int pointerId = event.getPointerId(pointer);
                    int actionMasked = event.getActionMasked();
                    event.getActionIndex();
                    if (actionMasked == MotionEvent.ACTION_DOWN) {
                        UiUtils.appendAndLog(new StringBuilder("handleTouch: touched"), activity.dropRects.length, "TOCH_CHECK");
                        for (int key = 0; key < activity.keyImages.length; key++) {
                            // On DOWN, a key under the finger is skipped while its tag matches
                            // currentKey; otherwise it is played, recorded for this pointer and
                            // highlighted.
                            if ((activity.currentKey == null || activity.keyImages[key].getTag() != activity.currentKey)
                                    && activity.dropRects[key].contains(x, y)) {
                                // The assignment inside the call stores the trimmed tag as
                                // currentKey before playKey receives it.
                                activity.playKey(activity.currentKey = activity.keyImages[key].getTag().toString().trim());
                                pointerKeys.put(pointerId, activity.currentKey);
                                activity.highlightKey(activity.currentKey);
                            }
                        }
                    } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                        for (int key = 0; key < activity.keyImages.length; key++) {
                            // On MOVE, the comparison uses this pointer's own last key, so each
                            // finger triggers keys on its own; sliding into a different key
                            // records that key and plays it.
                            if ((pointerKeys.get(pointerId) == null || activity.keyImages[key].getTag() != pointerKeys.get(pointerId))
                                    && activity.dropRects[key].contains(x, y)) {
                                pointerKeys.put(pointerId, activity.keyImages[key].getTag().toString().trim());
                                activity.playKey(activity.currentKey = pointerKeys.get(pointerId));
                            }
                        }
                    } else if (actionMasked == MotionEvent.ACTION_UP) {
                        // An UP resets the highlight, currentKey and every pointer's record, so
                        // the next DOWN can play the same key again.
                        activity.highlightKey("");
                        activity.currentKey = "";
                        pointerKeys.clear();
                    }
                }
                return true;
            default:
                int action = event.getAction();
                // 0 and 1 are the ACTION_DOWN and ACTION_UP values.
                if (action == 0) {
                    System.out.println("ACTION_DOWN");
                    String[] mimeTypes = new String[]{"text/plain"};
                    // The view's tag serves as both the clip label and its single text item; the
                    // view itself is passed as the drag's local state and is also stored as
                    // placeholderView.
                    ClipData dragData = new ClipData(v.getTag().toString(), mimeTypes, new ClipData.Item(v.getTag().toString()));
                    activity.placeholderView = v;
                    UiUtils.startDrag(v, dragData, v, 0);
                    activity.hintHand.clearAnimation();
                    activity.hintHand.setVisibility(View.INVISIBLE);
                    activity.soundPlayer.play(R.raw.button_click);
                } else if (action == 1) {
                    // On release, the touched view is made visible again.
                    v.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
        }
    }
    /**
     * The activity supplies the key images, rectangles, hint hand and sound player used above.
     */
    public XylophoneTouchListener(XylophoneActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
