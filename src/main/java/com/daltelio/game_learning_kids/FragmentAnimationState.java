package com.daltelio.game_learning_kids;

import android.view.View;

/**
 * Animation state of a fragment: besides the animator, the view whose exit is still pending
 * (null once it finished).
 */
public class FragmentAnimationState extends TransitionState {
    public View pendingView;
}
