package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.music.FluteActivity;
import com.daltelio.game_learning_kids.music.PianoActivity;
import com.daltelio.game_learning_kids.numbers.NumFishingActivity;
import com.daltelio.game_learning_kids.tracing.TracingDraw2Activity;

// Touch listener shared by several activities; the int selects which activity's handling runs.
public final class ActivityTouchListener implements View.OnTouchListener{

    public final int activity;
    public final Activity targetActivity;
    public ActivityTouchListener(Activity activity, int i) {
        this.activity = i;
        this.targetActivity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Activity activity = this.targetActivity;
        switch (this.activity) {
            case 0: {
                FluteActivity fluteActivity = (FluteActivity) activity;
                int i = FluteActivity.INITIAL_STATE;
                // Refresh the on-screen bounds of every note view.
                int boundsIndex = 0;
                for (int index = 0; index < 8; index++) {
                    Rect rect = new Rect();
                    fluteActivity.noteViews[index].getGlobalVisibleRect(rect);
                    fluteActivity.noteBounds[boundsIndex] = new RectF(rect.left, rect.top, rect.right, rect.bottom);
                    boundsIndex++;
                }
                int pointerCount = motionEvent.getPointerCount();
                for (int pointerIndex = 0; pointerIndex < pointerCount; pointerIndex++) {
                    int x = (int) motionEvent.getX(pointerIndex);
                    int y = (int) motionEvent.getY(pointerIndex);
                    motionEvent.getPointerId(pointerIndex);
                    int actionMasked = motionEvent.getActionMasked();
                    motionEvent.getActionIndex();
                    if (actionMasked == MotionEvent.ACTION_DOWN) {
                        LogUtils.logAppended(new StringBuilder("handleTouch: touched"), fluteActivity.noteBounds.length, "TOCH_CHECK");
                        int noteIndex = 0;
                        while (true) {
                            ImageView[] views = fluteActivity.noteViews;
                            if (noteIndex >= views.length) {
                                break;
                            }
                            if (fluteActivity.currentNote == null || views[noteIndex].getTag() != fluteActivity.currentNote) {
                                Log.i("tag", fluteActivity.noteBounds[noteIndex] + "contains check " + x + " " + y);
                                if (fluteActivity.noteBounds[noteIndex].contains(x, y)) {
                                    fluteActivity.currentNote = fluteActivity.noteViews[noteIndex].getTag().toString().trim();
                                    fluteActivity.playNote(fluteActivity.currentNote);
                                    Log.d("this b0 is: ", fluteActivity.currentNote);
                                    fluteActivity.showPressedNote(fluteActivity.currentNote);
                                }
                            }
                            noteIndex++;
                        }
                    } else if (actionMasked != MotionEvent.ACTION_UP) {
                        if (actionMasked == MotionEvent.ACTION_MOVE) {
                            int noteIndex = 0;
                            while (true) {
                                ImageView[] views = fluteActivity.noteViews;
                                if (noteIndex >= views.length) {
                                    break;
                                }
                                if ((fluteActivity.currentNote == null || views[noteIndex].getTag() != fluteActivity.currentNote)
                                        && fluteActivity.noteBounds[noteIndex].contains(x, y)) {
                                    fluteActivity.currentNote = fluteActivity.noteViews[noteIndex].getTag().toString().trim();
                                    Log.i("tag", "sound playing" + fluteActivity.currentNote);
                                    fluteActivity.playNote(fluteActivity.currentNote);
                                }
                                noteIndex++;
                            }
                        }
                    } else {
                        fluteActivity.showPressedNote("");
                        fluteActivity.currentNote = "";
                    }
                }
                return true;
            }
            case 1: {
                PianoActivity pianoActivity = (PianoActivity) activity;
                int i2 = PianoActivity.INITIAL_INDEX;
                // Refresh the on-screen bounds of every key view.
                int boundsIndex = 0;
                for (int index = 0; index < 8; index++) {
                    Rect rect = new Rect();
                    pianoActivity.keyViews[index].getGlobalVisibleRect(rect);
                    pianoActivity.keyBounds[boundsIndex] = new RectF(rect.left, rect.top, rect.right, rect.bottom);
                    boundsIndex++;
                }
                int pointerCount = motionEvent.getPointerCount();
                for (int pointerIndex = 0; pointerIndex < pointerCount; pointerIndex++) {
                    int x = (int) motionEvent.getX(pointerIndex);
                    int y = (int) motionEvent.getY(pointerIndex);
                    motionEvent.getPointerId(pointerIndex);
                    int actionMasked = motionEvent.getActionMasked();
                    motionEvent.getActionIndex();
                    if (actionMasked == MotionEvent.ACTION_DOWN) {
                        LogUtils.logAppended(new StringBuilder("handleTouch: touched"), pianoActivity.keyBounds.length, "TOCH_CHECK");
                        int keyIndex = 0;
                        while (true) {
                            ImageView[] views = pianoActivity.keyViews;
                            if (keyIndex >= views.length) {
                                break;
                            }
                            if ((pianoActivity.currentKey == null || views[keyIndex].getTag() != pianoActivity.currentKey)
                                    && pianoActivity.keyBounds[keyIndex].contains(x, y)) {
                                pianoActivity.currentKey = pianoActivity.keyViews[keyIndex].getTag().toString().trim();
                                pianoActivity.playKey(pianoActivity.currentKey);
                                pianoActivity.showPressedKey(pianoActivity.currentKey);
                            }
                            keyIndex++;
                        }
                    } else if (actionMasked != MotionEvent.ACTION_UP) {
                        if (actionMasked == MotionEvent.ACTION_MOVE) {
                            int keyIndex = 0;
                            while (true) {
                                ImageView[] views = pianoActivity.keyViews;
                                if (keyIndex >= views.length) {
                                    break;
                                }
                                if ((pianoActivity.currentKey == null || views[keyIndex].getTag() != pianoActivity.currentKey)
                                        && pianoActivity.keyBounds[keyIndex].contains(x, y)) {
                                    pianoActivity.currentKey = pianoActivity.keyViews[keyIndex].getTag().toString().trim();
                                    pianoActivity.playKey(pianoActivity.currentKey);
                                }
                                keyIndex++;
                            }
                        }
                    } else {
                        pianoActivity.showPressedKey("");
                        pianoActivity.currentKey = "";
                    }
                }
                return true;
            }
            case 2:
                NumFishingActivity numFishingActivity = (NumFishingActivity) activity;
                int i3 = NumFishingActivity.START_INDEX;
                if (motionEvent.getPointerCount() > 1) {
                    System.out.println("Multitouch detected!");
                    return false;
                }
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
                TracingDraw2Activity tracingDraw2Activity = (TracingDraw2Activity) activity;
                tracingDraw2Activity.drawerLayout.closeDrawer(tracingDraw2Activity.drawer);
                tracingDraw2Activity.drawerOpen = false;
                return true;
        }
    }
}
