/*
 * Immutable holder for a mode number, two child content factories and an enabled flag. The
 * constructor takes the mode first, then the two factories, then the flag.
 */
package com.daltelio.game_learning_kids;

public final class ChildContentSpec {
    public final ChildContentFactory primaryFactory;
    public final ChildContentFactory secondaryFactory;
    public final boolean enabled;
    public final int mode;

    public ChildContentSpec(int mode, ChildContentFactory childContentFactory, ChildContentFactory childContentFactory2, boolean enabled) {
        this.mode = mode;
        this.primaryFactory = childContentFactory;
        this.secondaryFactory = childContentFactory2;
        this.enabled = enabled;
    }
}
