/*
 * Runnable that holds an owner and three argument slots and, when run, chooses one of two jobs by
 * its kind code. Kind 0 sends an event to a named transport backend. It looks up the backend, lets
 * the backend prepare the event, queues a CursorCallback on the runtime's scheduler and reports
 * the result to a failure listener. Any other kind ends a drag in the colour-treat game. On a
 * rejected drop where the two views' tags differ, it shows the third view again, plays a sound and
 * resets the target's second child to the idle monster image.
 */
package com.daltelio.game_learning_kids;

import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.colors.ColorTreatActivity;

import java.util.logging.Logger;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Chooses the branch in run(): 0 schedules a transport event, and any other value handles a
     * drag result.
     */
    public final int kind;
    public final Object first;
    public final Object owner;
    public final Object second;
    public final Object third;

    /**
     * The constructor takes the owner first, then the three slots in order, then the kind code
     * last.
     */
    public DispatchRunnable4(Object owner, Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = owner;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        String format;
        int i = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        Object obj4 = this.owner;
        switch (i) {
            case 0:
                TransportRuntime transportRuntime = (TransportRuntime) obj4;
                TransportContext transportContext = (TransportContext) obj3;
                FailureListener failureListener = (FailureListener) obj2;
                Event event = (Event) obj;
                // Dereferences the runtime, so a null owner fails here with a NullPointerException
                // before any lookup.
                transportRuntime.getClass();
                Logger logger = TransportRuntime.LOGGER;
                try {
                    TransportBackend transportBackend = transportRuntime.backendRegistry.get(transportContext.backendName);
                    // An unregistered backend name does not throw; it is logged and handed to the
                    // listener as an IllegalArgumentException.
                    if (transportBackend == null) {
                        format = String.format("Transport backend '%s' is not registered", new Object[]{transportContext.backendName});
                        logger.warning(format);
                        failureListener.onFailure(new IllegalArgumentException(format));
                        return;
                    }
                    Event prepare = ((TransportBackendImpl) transportBackend).prepare(event);
                    Object logger2 = transportRuntime.scheduler;
                    CursorCallback runnable = new CursorCallback(transportRuntime, transportContext, prepare, 0);
                    DatabaseHelper databaseHelper = (DatabaseHelper) logger2;
                    databaseHelper.enqueue(runnable);
                    // A null argument marks success: the listener receives null once the event is
                    // queued without error.
                    failureListener.onFailure(null);
                    return;
                } catch (Exception e) {
                    format = "Error scheduling event ";
                    format = format + e.getMessage();
                    logger.warning(format);
                    failureListener.onFailure(e);
                    return;
                }
            default:
                MathMoleClickListener mathMoleClickListener = (MathMoleClickListener) obj4;
                DragEvent dragEvent = (DragEvent) obj3;
                View view = (View) obj2;
                View view2 = (View) obj;
                // Both tags are trimmed before the comparison, so "red" and "red " count as equal
                // and the reset is skipped.
                if (mathMoleClickListener.isDragRejected(dragEvent) && !view.getTag().toString().trim().equals(view2.getTag().toString().trim())) {
                    view2.setVisibility(View.VISIBLE);
                    ColorTreatActivity colorTreatActivity = (ColorTreatActivity) mathMoleClickListener.host;
                    // Index 1 requires the target group to hold at least two children, with the
                    // second being an ImageView, or the casts fail.
                    View childAt = ((ViewGroup) view).getChildAt(1);
                    colorTreatActivity.soundPlayer.play();
                    ((ImageView) childAt).setImageResource(R.drawable.monster_idle);
                }
                // Runs whether or not the drop was rejected, so the third view becomes usable
                // again in every case.
                view2.setEnabled(true);
        }
    }
}
