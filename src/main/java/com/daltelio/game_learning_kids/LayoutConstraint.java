package com.daltelio.game_learning_kids;

import java.util.LinkedHashMap;

/**
 * One row of the solver: constantValue plus the sum of coefficient * variable is zero.
 * Substituting a resolved variable folds it into the constant; substituting another row replaces
 * that row's defining variable by the row's terms.
 */
public class LayoutConstraint {
    public RenderNode variable;
    public float constantValue;
    public final LinkedHashMap<RenderNode, Float> terms = new LinkedHashMap<RenderNode, Float>();

    public final void add(RenderNode node, float coefficient) {
        Float current = terms.get(node);
        float sum = (current == null ? 0.0f : current) + coefficient;
        if (sum == 0.0f) {
            terms.remove(node);
        } else {
            terms.put(node, sum);
            node.addChild(this);
        }
    }

    /** Folds the resolved node's value into the constant. */
    public void resolve(LayoutContext context, RenderNode node, boolean removeFromNode) {
        Float coefficient = terms.remove(node);
        if (coefficient != null && node.resolved) {
            constantValue += coefficient * node.weight;
            if (removeFromNode) {
                node.removeChild(this);
            }
        }
    }

    /** Replaces the definition's variable in this row by the definition's terms. */
    public void update(LayoutContext context, LayoutConstraint definition, boolean removeFromNode) {
        if (definition.variable == null) {
            return;
        }
        Float coefficient = terms.remove(definition.variable);
        if (coefficient == null) {
            return;
        }
        if (removeFromNode) {
            definition.variable.removeChild(this);
        }
        constantValue += coefficient * definition.constantValue;
        for (RenderNode node : definition.terms.keySet()) {
            add(node, coefficient * definition.terms.get(node));
        }
    }
}
