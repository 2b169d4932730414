package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

/**
 * What the event editing rules did to one event: the event as it came, as it is now, and the
 * events they created.
 */
public final class EvaluationState {
    public Object original;
    public Object current;
    public final List created = new ArrayList();
}
