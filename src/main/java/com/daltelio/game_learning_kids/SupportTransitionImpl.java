package com.daltelio.game_learning_kids;

/** Fragment transitions over the app's own transition classes; loaded by ViewUtils. */
public class SupportTransitionImpl extends TransitionCompatImpl {
    public SupportTransitionImpl() {
        super();
    }
}
