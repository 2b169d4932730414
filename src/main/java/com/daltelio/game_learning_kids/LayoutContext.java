package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * The layout solver's system: one variable (RenderNode) per anchor and the rows relating them.
 * An equality fixes a variable to a value at once.
 */
public class LayoutContext {
    public final ArrayList variables = new ArrayList();
    public final ArrayList rows = new ArrayList();

    /** The anchor's margin, 0 without an anchor. */
    public static int getMargin(ConstraintAnchor anchor) {
        return anchor == null ? 0 : anchor.margin;
    }

    /** The anchor's variable, made on first use. */
    public RenderNode createVariable(ConstraintAnchor anchor) {
        if (anchor.solverVariable == null) {
            RenderNode variable = new RenderNode(5);
            variable.rank = variables.size();
            variables.add(variable);
            anchor.solverVariable = variable;
        }
        return anchor.solverVariable;
    }

    /** Fixes the variable to the value; the rows that use it fold it in. */
    public void addEquality(RenderNode variable, int value) {
        variable.resolve(this, value);
    }
}
