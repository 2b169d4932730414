/*
 * Routes touches from several screens through one handler. The flute and piano cases re-read the
 * key bounds from their views, then hit-test every pointer against them to play notes. The fishing
 * case attaches drag listeners to its fish frames, and any other selector closes the tracing
 * screen's drawer. The flute and piano cases keep pointerNotes across events, so each note stays
 * tied to the finger that started it until ACTION_UP clears all of them.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.music.FluteActivity;
import com.daltelio.game_learning_kids.music.PianoActivity;
import com.daltelio.game_learning_kids.numbers.NumFishingActivity;
import com.daltelio.game_learning_kids.tracing.TracingDraw2Activity;

// Touch listener shared by several activities; the int selects which activity's handling runs.
public final class ActivityTouchListener implements View.OnTouchListener{

    /**
     * Selector read by the switch in onTouch: 0 is flute, 1 is piano, 2 is fishing, and any other
     * value is tracing.
     */
    public final int activity;
    /**
     * Cast to the concrete type that the selector picks, so a mismatched pair throws
     * ClassCastException on the first touch.
     */
    public final Activity targetActivity;
    // The note each finger is on (flute and piano), so two fingers don't replay each other's notes.
    public final SparseArray<String> pointerNotes = new SparseArray<>();
    public ActivityTouchListener(Activity activity, int i) {
        this.activity = i;
        this.targetActivity = activity;
    }

    /**
     * Returning true consumes the gesture, so the view keeps getting MOVE and UP events after
     * DOWN. The only false return is in the fishing case, when more than one pointer is down.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Activity activity = this.targetActivity;
        switch (this.activity) {
            case 0: {
                FluteActivity fluteActivity = (FluteActivity) activity;
                int i = FluteActivity.INITIAL_STATE;
                // Refresh the on-screen bounds of every note view.
                int boundsIndex = 0;
                // Bounds are rebuilt on every event so the hit tests below use the views' current
                // positions. This assumes keyViews and noteRects each hold at least eight entries.
                for (int index = 0; index < 8; index++) {
                    Rect rect = new Rect();
                    fluteActivity.keyViews[index].getGlobalVisibleRect(rect);
                    fluteActivity.noteRects[boundsIndex] = new RectF(rect.left, rect.top, rect.right, rect.bottom);
                    boundsIndex++;
                }
                int pointerCount = motionEvent.getPointerCount();
                // The masked action belongs to the whole event, so whichever branch it selects
                // runs once per pointer, each time with that pointer's coordinates and id.
                for (int pointerIndex = 0; pointerIndex < pointerCount; pointerIndex++) {
                    int x = (int) motionEvent.getX(pointerIndex);
                    int y = (int) motionEvent.getY(pointerIndex);
                    int pointerId = motionEvent.getPointerId(pointerIndex);
                    int actionMasked = motionEvent.getActionMasked();
                    motionEvent.getActionIndex();
                    // ACTION_DOWN comes only with the first finger. Every key whose rectangle
                    // contains the point is played and highlighted, and its note is recorded under
                    // that pointer id.
                    if (actionMasked == MotionEvent.ACTION_DOWN) {
                        LogUtils.logAppended(new StringBuilder("handleTouch: touched"), fluteActivity.noteRects.length, "TOCH_CHECK");
                        int noteIndex = 0;
                        while (true) {
                            ImageView[] views = fluteActivity.keyViews;
                            if (noteIndex >= views.length) {
                                break;
                            }
                            // The != test compares object identity, so a key is skipped only when
                            // its tag is the same object as lastNote, not merely the same text.
                            if (fluteActivity.lastNote == null || views[noteIndex].getTag() != fluteActivity.lastNote) {
                                Log.i("tag", fluteActivity.noteRects[noteIndex] + "contains check " + x + " " + y);
                                if (fluteActivity.noteRects[noteIndex].contains(x, y)) {
                                    fluteActivity.lastNote = fluteActivity.keyViews[noteIndex].getTag().toString().trim();
                                    pointerNotes.put(pointerId, fluteActivity.lastNote);
                                    fluteActivity.playNote(fluteActivity.lastNote);
                                    Log.d("this b0 is: ", fluteActivity.lastNote);
                                    fluteActivity.highlightKey(fluteActivity.lastNote);
                                }
                            }
                            noteIndex++;
                        }
                    } else if (actionMasked != MotionEvent.ACTION_UP) {
                        if (actionMasked == MotionEvent.ACTION_MOVE) {
                            int noteIndex = 0;
                            while (true) {
                                ImageView[] views = fluteActivity.keyViews;
                                if (noteIndex >= views.length) {
                                    break;
                                }
                                // During a move, a note plays when the finger lies in a key whose
                                // tag differs from the note stored for that finger. For example,
                                // finger 1 sliding from key A into key B plays B and stores it, so
                                // later moves compare against B. Moves never change the highlight.
                                if ((pointerNotes.get(pointerId) == null || views[noteIndex].getTag() != pointerNotes.get(pointerId))
                                        && fluteActivity.noteRects[noteIndex].contains(x, y)) {
                                    fluteActivity.lastNote = fluteActivity.keyViews[noteIndex].getTag().toString().trim();
                                    pointerNotes.put(pointerId, fluteActivity.lastNote);
                                    Log.i("tag", "sound playing" + fluteActivity.lastNote);
                                    fluteActivity.playNote(fluteActivity.lastNote);
                                }
                                noteIndex++;
                            }
                        }
                    } else {
                        // ACTION_UP ends the whole gesture: the highlight is cleared, lastNote
                        // becomes empty, and every finger's stored note is forgotten.
                        fluteActivity.highlightKey("");
                        fluteActivity.lastNote = "";
                        pointerNotes.clear();
                    }
                }
                return true;
            }
            case 1: {
                // Follows the same flow as the flute case, using sample, tileRectangles and
                // currentNote instead. The DOWN branch tests the identity check and containment in
                // a single condition.
                PianoActivity pianoActivity = (PianoActivity) activity;
                // Refresh the on-screen bounds of every key view.
                int boundsIndex = 0;
                for (int index = 0; index < 8; index++) {
                    Rect rect = new Rect();
                    pianoActivity.sample[index].getGlobalVisibleRect(rect);
                    pianoActivity.tileRectangles[boundsIndex] = new RectF(rect.left, rect.top, rect.right, rect.bottom);
                    boundsIndex++;
                }
                int pointerCount = motionEvent.getPointerCount();
                for (int pointerIndex = 0; pointerIndex < pointerCount; pointerIndex++) {
                    int x = (int) motionEvent.getX(pointerIndex);
                    int y = (int) motionEvent.getY(pointerIndex);
                    int pointerId = motionEvent.getPointerId(pointerIndex);
                    int actionMasked = motionEvent.getActionMasked();
                    motionEvent.getActionIndex();
                    if (actionMasked == MotionEvent.ACTION_DOWN) {
                        LogUtils.logAppended(new StringBuilder("handleTouch: touched"), pianoActivity.tileRectangles.length, "TOCH_CHECK");
                        int keyIndex = 0;
                        while (true) {
                            ImageView[] views = pianoActivity.sample;
                            if (keyIndex >= views.length) {
                                break;
                            }
                            if ((pianoActivity.currentNote == null || views[keyIndex].getTag() != pianoActivity.currentNote)
                                    && pianoActivity.tileRectangles[keyIndex].contains(x, y)) {
                                pianoActivity.currentNote = pianoActivity.sample[keyIndex].getTag().toString().trim();
                                pointerNotes.put(pointerId, pianoActivity.currentNote);
                                pianoActivity.playNote(pianoActivity.currentNote);
                                pianoActivity.highlightKey(pianoActivity.currentNote);
                            }
                            keyIndex++;
                        }
                    } else if (actionMasked != MotionEvent.ACTION_UP) {
                        if (actionMasked == MotionEvent.ACTION_MOVE) {
                            int keyIndex = 0;
                            while (true) {
                                ImageView[] views = pianoActivity.sample;
                                if (keyIndex >= views.length) {
                                    break;
                                }
                                if ((pointerNotes.get(pointerId) == null || views[keyIndex].getTag() != pointerNotes.get(pointerId))
                                        && pianoActivity.tileRectangles[keyIndex].contains(x, y)) {
                                    pianoActivity.currentNote = pianoActivity.sample[keyIndex].getTag().toString().trim();
                                    pointerNotes.put(pointerId, pianoActivity.currentNote);
                                    pianoActivity.playNote(pianoActivity.currentNote);
                                }
                                keyIndex++;
                            }
                        }
                    } else {
                        // As in the flute case, lifting the finger resets the highlight, the
                        // current note and all per-pointer notes.
                        pianoActivity.highlightKey("");
                        pianoActivity.currentNote = "";
                        pointerNotes.clear();
                    }
                }
                return true;
            }
            case 2:
                NumFishingActivity numFishingActivity = (NumFishingActivity) activity;
                // With two or more pointers, returning false leaves the event unconsumed, and no
                // drag listeners are attached for it.
                if (motionEvent.getPointerCount() > 1) {
                    System.out.println("Multitouch detected!");
                    return false;
                }
                // Each single-pointer event installs a fresh DragTouchListener3 on all eight fish
                // frames. A view holds one touch listener, so this replaces whatever each frame
                // had before.
                numFishingActivity.firstFishFrame.setOnTouchListener(new DragTouchListener3(numFishingActivity));
                numFishingActivity.secondFishFrame.setOnTouchListener(new DragTouchListener3(numFishingActivity));
                numFishingActivity.thirdFishFrame.setOnTouchListener(new DragTouchListener3(numFishingActivity));
                numFishingActivity.fourthFishFrame.setOnTouchListener(new DragTouchListener3(numFishingActivity));
                numFishingActivity.fifthFishFrame.setOnTouchListener(new DragTouchListener3(numFishingActivity));
                numFishingActivity.sixthFishFrame.setOnTouchListener(new DragTouchListener3(numFishingActivity));
                numFishingActivity.seventhFishFrame.setOnTouchListener(new DragTouchListener3(numFishingActivity));
                numFishingActivity.eighthFishFrame.setOnTouchListener(new DragTouchListener3(numFishingActivity));
                return true;
            default:
                // Any touch on the tracing screen closes the drawer and sets drawerOpen to false,
                // which keeps the flag in step with the layout.
                TracingDraw2Activity tracingDraw2Activity = (TracingDraw2Activity) activity;
                tracingDraw2Activity.drawerLayout.closeDrawer(tracingDraw2Activity.drawer);
                tracingDraw2Activity.drawerOpen = false;
                return true;
        }
    }
}
