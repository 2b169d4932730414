package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the named parameters of an event; instance is the parameter list being built.
 */
public final class EventBuilder {
    public List instance = new ArrayList();

    public final void reset() {
        this.instance = new ArrayList();
    }

    public final void add(ValuePairBuilder parameter) {
        this.instance.add(parameter.build());
    }

    public final List build() {
        return new ArrayList(this.instance);
    }
}
