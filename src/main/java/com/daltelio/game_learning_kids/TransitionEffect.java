package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * One special effect of a fragment change (an animation or transition of its view). The animators
 * it started are listed in activeAnimators; complete() marks it done once and runs the completion
 * steps in order.
 */
public final class TransitionEffect {
    public final ArrayList activeAnimators = new ArrayList();
    public final ArrayList completionSteps = new ArrayList();
    public boolean completed;

    public final void complete() {
        if (completed) {
            return;
        }
        completed = true;
        for (Object step : completionSteps) {
            ((Runnable) step).run();
        }
    }
}
