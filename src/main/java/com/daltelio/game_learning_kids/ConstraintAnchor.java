package com.daltelio.game_learning_kids;

/**
 * One side (or the baseline) of a component, optionally connected to an anchor of another
 * component (target) at a margin. solverVariable is the anchor's position in the solver.
 */
public final class ConstraintAnchor {
    public final BaseComponent owner;
    public final int type;
    public ConstraintAnchor target;
    public int margin;
    public RenderNode solverVariable;

    public ConstraintAnchor(BaseComponent owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    public final void connect(ConstraintAnchor target, int margin) {
        this.target = target;
        this.margin = margin;
    }
}
