package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

/**
 * The debug gesture of an ad view: a tap with two fingers shows the ad's debug details (ad unit
 * and request info) in the log. context, primaryId and secondaryId name the app and ad unit the
 * details belong to.
 */
public final class Presenter {
    public final Context context;
    public String primaryId;
    public String secondaryId;
    /** The ad unit id, the debug signals and the request agent shown with the details. */
    public String adUnitId;
    public String debugSignals;
    public String requestAgent;

    public Presenter(Context context) {
        this.context = context;
    }

    /** A second finger going down is the debug gesture. */
    public final void handleTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
            submit();
        }
    }

    public final void submit() {
        Log.i("Ads", "Debug details: ad unit " + this.adUnitId + ", signals " + this.debugSignals + ", agent " + this.requestAgent);
    }
}
