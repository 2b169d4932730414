package com.daltelio.game_learning_kids;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

/** The values a transition captured for one view, and the transitions that captured them. */
public final class TransitionValues {
    public final View view;
    public final HashMap<String, Object> values = new HashMap<String, Object>();
    public final ArrayList targetedTransitions = new ArrayList();

    public TransitionValues(View view) {
        this.view = view;
    }
}
