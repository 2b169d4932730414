/*
 * Starts a drag of the touched view, carrying its tag as plain-text clip data and the view itself
 * as local state for the drag listener. Mode 0 only drags; any other mode first clears and hides
 * the activity's second hint image. Lifting the finger shows and re-enables the view.
 */
package com.daltelio.game_learning_kids;

import android.content.ClipData;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.daltelio.game_learning_kids.puzzles.MySantaActivity;

public final class MySantaTouchListener implements View.OnTouchListener {
    public int mode;
    public final MySantaActivity activity;

    public MySantaTouchListener(MySantaActivity mySantaActivity, int i, int extra) {
        // Maps i == 1 to mode 1 and every other value to mode 0; extra is not used, so i = 2 gives
        // mode 0.
        this(mySantaActivity, i == 1 ? 1 : 0);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                int action = motionEvent.getAction();
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP; moves and other actions do nothing
                // but are still consumed.
                if (action != 0) {
                    if (action == 1) {
                        view.setVisibility(View.VISIBLE);
                        view.setEnabled(true);
                    }
                } else {
                    System.out.println("ACTION_DOWN");
                    String[] strArr = {"text/plain"};
                    // The view needs a non-null tag, or toString throws here before any drag
                    // starts.
                    ClipData.Item item = new ClipData.Item(view.getTag().toString());
                    ClipData clipData = new ClipData(view.getTag().toString(), strArr, item);
                    View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                    Log.d("TOUCH_TEST", "onTouch: " + view.getTag().toString().trim());
                    // Passing the view as local state is what lets the drop handler hide it,
                    // restore it and compare tags with it.
                    view.startDrag(clipData, dragShadowBuilder, view, 0);
                }
                return true;
            default:
                int action2 = motionEvent.getAction();
                if (action2 == 0) {
                    System.out.println("ACTION_DOWN");
                    MySantaActivity mySantaActivity = this.activity;
                    mySantaActivity.hintImage2.clearAnimation();
                    mySantaActivity.hintImage2.setVisibility(View.GONE);
                    String[] strArr2 = {"text/plain"};
                    ClipData.Item item2 = new ClipData.Item(view.getTag().toString());
                    ClipData clipData2 = new ClipData(view.getTag().toString(), strArr2, item2);
                    View.DragShadowBuilder dragShadowBuilder2 = new View.DragShadowBuilder(view);
                    Log.d("TOUCH_TEST", "onTouch: " + view.getTag().toString().trim());
                    view.startDrag(clipData2, dragShadowBuilder2, view, 0);
                } else if (action2 == 1) {
                    view.setVisibility(View.VISIBLE);
                    view.setEnabled(true);
                }
                return true;
        }


    }

    public MySantaTouchListener(MySantaActivity mySantaActivity, int i) {
        this.mode = i;
        this.activity = mySantaActivity;
    }
}
