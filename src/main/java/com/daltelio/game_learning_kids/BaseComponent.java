/*
 * Holds one layout component's state and answers questions the solver asks about it. The
 * constructor builds a HorizontalRun and a BarrierRun for this component and stores each under two
 * field names. An axis counts as resolved when its resolution flag is 2 or when both ends of that
 * axis's run are resolved. isChained tests whether an anchor's target component points back along
 * the opposite side. layout clears the anchors' solver variables, and reset also disconnects the
 * component and zeroes its position and size.
 */
package com.daltelio.game_learning_kids;

/**
 * One component of a constraint layout: its anchors, dimension types (1 fixed, 2 wrap content,
 * 3 match constraints, 4 match parent) and match-constraint behaviours, bias, ratio and the runs
 * the solver resolves it with. horizontal/vertical name the same runs as horizontalRun and
 * verticalRun; horizontalLeft and the other side names name the same anchors as leftAnchor etc.
 */
public abstract class BaseComponent extends ConstraintWidget {
    public BaseComponent parent;
    public Object companionView;
    public int x;
    public int y;
    public int visibility;
    public int minWidth;
    public int minHeight;
    public int maxWidth = Integer.MAX_VALUE;
    public int maxHeight = Integer.MAX_VALUE;
    public int matchDefaultWidth;
    public int matchDefaultHeight;
    public int[] dimensionTypes = {1, 1};
    /**
     * Same array object as dimensionTypes, so a write through either name changes both.
     */
    public int[] dimensionBehaviors = dimensionTypes;
    public int horizontalBehavior;
    public int verticalBehavior;
    public float horizontalBias = 1.0f;
    public float verticalBias = 1.0f;
    public float horizontalBiasPercent = 0.5f;
    public float verticalBiasPercent = 0.5f;
    public float dimensionRatio;
    public int dimensionRatioSide = -1;
    public int horizontalResolution = -1;
    public int verticalResolution = -1;
    public int baselineDistance;
    public int measuredWidth;
    public boolean measuredHeight;
    public int lastHorizontalSpec;
    public int lastVerticalSpec;
    public boolean measureRequested = true;
    public boolean resolved;

    /**
     * Each anchor's type equals its index in anchors, which isChained relies on when it looks up
     * the opposite side.
     */
    public final ConstraintAnchor leftAnchor = new ConstraintAnchor(this, 0);
    public final ConstraintAnchor rightAnchor = new ConstraintAnchor(this, 1);
    public final ConstraintAnchor topAnchor = new ConstraintAnchor(this, 2);
    public final ConstraintAnchor bottomAnchor = new ConstraintAnchor(this, 3);
    public final ConstraintAnchor baselineAnchor = new ConstraintAnchor(this, 4);
    public final ConstraintAnchor horizontalLeft = leftAnchor;
    public final ConstraintAnchor horizontalRight = rightAnchor;
    public final ConstraintAnchor verticalTop = topAnchor;
    public final ConstraintAnchor verticalBottom = bottomAnchor;
    public final ConstraintAnchor[] anchors = {leftAnchor, rightAnchor, topAnchor, bottomAnchor, baselineAnchor};

    public final WidgetRun horizontalRun;
    public final WidgetRun verticalRun;
    public final ViewHolderSource horizontal;
    public final ViewHolderSource vertical;
    public WidgetDependency horizontalDependency;
    public WidgetDependency verticalDependency;

    public BaseComponent() {
        // Both runs get this component at construction, so each component owns exactly one run per
        // axis.
        HorizontalRun horizontalRun = new HorizontalRun(this);
        BarrierRun verticalRun = new BarrierRun(this);
        this.horizontalRun = horizontalRun;
        this.verticalRun = verticalRun;
        this.horizontal = horizontalRun;
        this.vertical = verticalRun;
    }

    public boolean isMeasureRequested() {
        // A visibility of 8 turns off measuring even while measureRequested is true.
        return measureRequested && visibility != 8;
    }

    public boolean isResolvedHorizontally() {
        // && binds before ||: a resolution of 2 is enough alone; otherwise both start and end must
        // be resolved. For example, a resolution of -1 with only start resolved gives false.
        return horizontalResolution == 2 || horizontalRun.start.resolved && horizontalRun.end.resolved;
    }

    public boolean isResolvedVertically() {
        return verticalResolution == 2 || verticalRun.start.resolved && verticalRun.end.resolved;
    }

    /** Whether the horizontal side is chained: both sides connect to components that connect back. */
    public boolean isHorizontalDependent() {
        // Either side being chained is enough; a single side connected to the parent does not
        // count.
        return isChained(leftAnchor) || isChained(rightAnchor);
    }

    public boolean isVerticalDependent() {
        return isChained(topAnchor) || isChained(bottomAnchor);
    }

    public static boolean isChained(ConstraintAnchor anchor) {
        ConstraintAnchor target = anchor.target;
        // No target, or a target on the parent, means no chain on this side.
        if (target == null || target.owner == anchor.owner.parent) {
            return false;
        }
        // Flipping the low bit pairs the sides: 0 (left) gives 1 (right), 2 (top) gives 3
        // (bottom).
        int opposite = anchor.type ^ 1;
        ConstraintAnchor back = target.owner.anchors[opposite];
        // True only when the neighbour's opposite anchor targets a component that is this anchor's
        // owner.
        return back.target != null && back.target.owner == anchor.owner;
    }

    /** Forgets the anchors' solver positions. */
    public void layout(ItemMapper mapper) {
        // The mapper is not read; only the anchors' solver variables are cleared.
        for (ConstraintAnchor anchor : anchors) {
            anchor.solverVariable = null;
        }
    }

    /** Back to an unconnected component of no size. */
    public void reset() {
        // Dimension types, biases, ratio and min/max limits are left as they are; only
        // connections, position, size and resolution state are cleared.
        for (ConstraintAnchor anchor : anchors) {
            anchor.target = null;
            anchor.margin = 0;
            anchor.solverVariable = null;
        }
        parent = null;
        x = 0;
        y = 0;
        width = 0;
        height = 0;
        resolved = false;
        horizontalResolution = -1;
        verticalResolution = -1;
        measureRequested = true;
    }
}
