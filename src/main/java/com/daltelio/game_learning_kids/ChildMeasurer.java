/*
 * Measures one layout widget's companion Android view and reports the result through a
 * ValueBundle. measure turns the bundle's behavior and dimension values into a width spec and a
 * height spec. It may skip measuring when the widget's cached specs and size still fit. Otherwise
 * it calls View.measure, clamps the result to the widget's min and max, applies its dimension
 * ratio, and remeasures exactly if the size moved. The widget keeps its last specs and its
 * measureRequested flag between calls, and the reuse check reads them. Padding and parent sizes
 * come from the public fields, which the second constructor or the caller sets.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;

public final class ChildMeasurer {
    /**
     * Holds a ConstraintLayout, or a WeakReference to the widget when built by the second
     * constructor.
     */
    public final Object container;
    /**
     * Held as Object, but measure casts it to ConstraintLayout to read the optimization level.
     */
    public final Object owner;
    /**
     * Size handed to getChildMeasureSpec for the height; parentWidth does the same for the width.
     */
    public int parentHeight;
    public int parentWidth;
    public int topMargin;
    public int rightMargin;
    public int leftMargin;
    public int bottomMargin;

    public ChildMeasurer(ConstraintLayout grid, ConstraintLayout cl) {
        this.owner = grid;
        this.container = cl;
    }
    /**
     * Results land in lm: hits is the width, speed the height, misses the baseline, soundOn
     * whether a baseline applies, and hasShield whether anything changed. A null widget leaves lm
     * untouched.
     */
    public final void measure(BaseComponent ui, ValueBundle lm) {
        if (ui == null) {
            return;
        }
        int visibility = ui.visibility;
        // Visibility 8 is View.GONE, so the widget reports zero size and zero baseline without
        // being measured.
        if (visibility == 8) {
            lm.hits = 0;
            lm.speed = 0;
            lm.misses = 0;
            return;
        }
        // A widget with no parent is not measured, and lm keeps its previous values.
        if (ui.parent == null) {
            return;
        }
        int horizontalBehavior = lm.score;
        int verticalBehavior = lm.level;
        int horizontalDimension = lm.lives;
        int verticalDimension = lm.timer;
        int verticalPadding = this.leftMargin + this.rightMargin;
        int horizontalPadding = this.topMargin;
        View child = (View) ui.companionView;
        // 0: fixed size, 1: wrap content, 2: sized by constraints, 3: fill parent
        int horizontalKind = RandomUtil.ordinalOf(horizontalBehavior);
        ConstraintAnchor rightAnchor = ui.rightAnchor;
        ConstraintAnchor leftAnchor = ui.leftAnchor;
        int horizontalSpec;
        // 1073741824 is MeasureSpec.EXACTLY, so a fixed-size axis gets exactly the bundle's lives
        // value.
        if (horizontalKind == 0) {
            horizontalSpec = View.MeasureSpec.makeMeasureSpec(horizontalDimension, 1073741824);
        } else if (horizontalKind == 1) {
            // -2 is LayoutParams.WRAP_CONTENT, so getChildMeasureSpec derives a bounded or
            // unspecified spec from parentWidth.
            horizontalSpec = ViewGroup.getChildMeasureSpec(this.parentWidth, horizontalPadding, -2);
        } else if (horizontalKind == 2) {
            // Starts as wrap content; strategies 1 and 2 may replace it with the widget's already
            // computed width.
            horizontalSpec = ViewGroup.getChildMeasureSpec(this.parentWidth, horizontalPadding, -2);
            boolean wrapDefault = ui.matchDefaultWidth == 1;
            int strategy = lm.bonus;
            if (strategy == 1 || strategy == 2) {
                boolean otherDimensionStable = child.getMeasuredHeight() == ui.getHeight();
                // The width is pinned exactly unless all of these hold: the default is wrap
                // (matchDefaultWidth 1), the strategy is 1, the measured height differs from the
                // widget height, and the widget is not resolved horizontally.
                if (lm.bonus == 2 || !wrapDefault || (wrapDefault && otherDimensionStable) || ui.isResolvedHorizontally()) {
                    horizontalDimension = ui.getWidth();
                    horizontalSpec = View.MeasureSpec.makeMeasureSpec(horizontalDimension, 1073741824);
                }
            }
        } else if (horizontalKind == 3) {
            int margins;
            if (leftAnchor != null) {
                margins = leftAnchor.margin + 0;
            } else {
                margins = 0;
            }
            // -1 is LayoutParams.MATCH_PARENT, and the anchor margins are added to the padding so
            // the view fills what remains.
            horizontalSpec = ViewGroup.getChildMeasureSpec(this.parentWidth,
                    horizontalPadding + (rightAnchor != null ? margins + rightAnchor.margin : margins), -1);
        } else {
            // Any other kind gives spec 0, which is UNSPECIFIED with size 0.
            horizontalSpec = 0;
        }

        int verticalKind = RandomUtil.ordinalOf(verticalBehavior);
        int verticalSpec;
        if (verticalKind == 0) {
            verticalSpec = View.MeasureSpec.makeMeasureSpec(verticalDimension, 1073741824);
        } else if (verticalKind == 1) {
            verticalSpec = ViewGroup.getChildMeasureSpec(this.parentHeight, verticalPadding, -2);
        } else if (verticalKind == 2) {
            // Mirrors the width case with the axes swapped: the exact widget height is used unless
            // wrap default, strategy 1, a differing width and no vertical resolution all hold.
            verticalSpec = ViewGroup.getChildMeasureSpec(this.parentHeight, verticalPadding, -2);
            boolean wrapDefault = ui.matchDefaultHeight == 1;
            int strategy = lm.bonus;
            if (strategy == 1 || strategy == 2) {
                boolean otherDimensionStable = child.getMeasuredWidth() == ui.getWidth();
                if (lm.bonus == 2 || !wrapDefault || (wrapDefault && otherDimensionStable) || ui.isResolvedVertically()) {
                    verticalSpec = View.MeasureSpec.makeMeasureSpec(ui.getHeight(), 1073741824);
                }
            }
        } else if (verticalKind == 3) {
            int margins;
            if (leftAnchor != null) {
                margins = ui.topAnchor.margin + 0;
            } else {
                margins = 0;
            }
            // Same fill-parent rule as the width, here adding the top and bottom anchor margins.
            verticalSpec = ViewGroup.getChildMeasureSpec(this.parentHeight,
                    verticalPadding + (rightAnchor != null ? margins + ui.bottomAnchor.margin : margins), -1);
        } else {
            verticalSpec = 0;
        }

        ConstraintWidget parentWidget = (ConstraintWidget) ui.parent;
        // The reuse check below needs all of these: flag 256 in the layout's optimization level,
        // measured sizes equal to the widget's and smaller than the parent's, an unchanged
        // baseline, no pending measure request, and specs that canReuseMeasureSpec accepts.
        ConstraintLayout layout = (ConstraintLayout) this.owner;
        // reuse the previous measurement when the new specs still lead to the same size
        if (parentWidget != null && ViewUtils2.hasFlag(layout.getOptimizationLevel(), 256)
                && child.getMeasuredWidth() == ui.getWidth()
                && child.getMeasuredWidth() < parentWidget.getWidth()
                && child.getMeasuredHeight() == ui.getHeight()
                && child.getMeasuredHeight() < parentWidget.getHeight()
                && child.getBaseline() == ui.baselineDistance
                && !ui.isMeasureRequested()
                && canReuseMeasureSpec(ui.lastHorizontalSpec, horizontalSpec, ui.getWidth())
                && canReuseMeasureSpec(ui.lastVerticalSpec, verticalSpec, ui.getHeight())) {
            // On reuse, the widget's stored size and baseline are copied; soundOn and hasShield
            // are not touched on this path.
            lm.hits = ui.getWidth();
            lm.speed = ui.getHeight();
            lm.misses = ui.baselineDistance;
            return;
        }

        // These compare the raw behavior codes, not the ordinal used above.
        boolean horizontalByConstraints = horizontalBehavior == 3;
        boolean verticalByConstraints = verticalBehavior == 3;
        boolean verticalKnown = verticalBehavior == 4 || verticalBehavior == 1;
        boolean horizontalKnown = horizontalBehavior == 4 || horizontalBehavior == 1;
        // A ratio applies only on an axis sized by constraints, and only when the ratio is
        // positive.
        boolean horizontalUsesRatio = horizontalByConstraints && ui.dimensionRatio > 0.0F;
        boolean verticalUsesRatio = verticalByConstraints && ui.dimensionRatio > 0.0F;

        if (child == null) {
            return;
        }

        BiasLayoutParams params = (BiasLayoutParams) child.getLayoutParams();
        int strategy = lm.bonus;
        int baseline;
        int width;
        int height;
        // With a strategy other than 1 or 2, and both axes sized by constraints with default 0,
        // the view is not measured and the widget gets zero width, height and baseline.
        if (strategy != 1 && strategy != 2 && horizontalByConstraints && ui.matchDefaultWidth == 0
                && verticalByConstraints && ui.matchDefaultHeight == 0) {
            baseline = 0;
            width = 0;
            height = 0;
        } else {
            // Saving the specs and clearing measureRequested is what lets a later call pass the
            // reuse check.
            child.measure(horizontalSpec, verticalSpec);
            ui.lastHorizontalSpec = horizontalSpec;
            ui.lastVerticalSpec = verticalSpec;
            ui.measureRequested = false;
            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();
            baseline = child.getBaseline();
            int minWidth = ui.minWidth;
            if (minWidth > 0) {
                width = Math.max(minWidth, measuredWidth);
            } else {
                width = measuredWidth;
            }
            // Max is applied after min, so it wins when they conflict: measured 40, min 60 and max
            // 50 give 50.
            int maxWidth = ui.maxWidth;
            if (maxWidth > 0) {
                width = Math.min(maxWidth, width);
            }
            int minHeight = ui.minHeight;
            if (minHeight > 0) {
                height = Math.max(minHeight, measuredHeight);
            } else {
                height = measuredHeight;
            }
            int maxHeight = ui.maxHeight;
            if (maxHeight > 0) {
                height = Math.min(maxHeight, height);
            }

            // The ratio correction runs only when flag 1 is absent and rounds half up: height 100
            // with ratio 1.5 gives width 150, and width 101 with ratio 2 gives height (int)(50.5 +
            // 0.5) = 51.
            if (!ViewUtils2.hasFlag(layout.getOptimizationLevel(), 1)) {
                if (horizontalUsesRatio && verticalKnown) {
                    width = (int) (height * ui.dimensionRatio + 0.5F);
                } else if (verticalUsesRatio && horizontalKnown) {
                    height = (int) (width / ui.dimensionRatio + 0.5F);
                }
            }

            // A clamped or ratio-corrected axis gets an exact spec and the view is measured again,
            // so the reported size is the size the view actually took.
            if (measuredWidth != width || measuredHeight != height) {
                if (measuredWidth != width) {
                    horizontalSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
                }
                if (measuredHeight != height) {
                    verticalSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
                }
                child.measure(horizontalSpec, verticalSpec);
                ui.lastHorizontalSpec = horizontalSpec;
                ui.lastVerticalSpec = verticalSpec;
                ui.measureRequested = false;
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
                baseline = child.getBaseline();
            }
        }

        // getBaseline returns -1 when the view has no baseline.
        boolean hasBaseline = baseline != -1;
        // hasShield marks a size change against the incoming lives and timer dimensions.
        lm.hasShield = width != lm.lives || height != lm.timer;
        // needsBaseline forces soundOn to true, but a baseline of -1 still cannot set hasShield
        // below.
        if (params.needsBaseline) {
            hasBaseline = true;
        }
        if (hasBaseline && baseline != -1 && ui.baselineDistance != baseline) {
            lm.hasShield = true;
        }

        lm.hits = width;
        lm.speed = height;
        lm.soundOn = hasBaseline;
        lm.misses = baseline;
    }
    /**
     * Builds a measurer from a widget's anchors: it holds the widget only weakly, fills each
     * margin field with LayoutContext.getMargin of an anchor, and takes parentWidth from the
     * baseline anchor.
     */
    public ChildMeasurer(LayoutOwner measurer, BaseComponent ui, LayoutContext layoutContext, int parentHeight) {
        this.owner = measurer;
        this.container = new WeakReference(ui);
        ConstraintAnchor left = ui.leftAnchor;
        // getClass throws NullPointerException on a null layoutContext before any margin is read.
        layoutContext.getClass();
        this.leftMargin = LayoutContext.getMargin(left);
        this.rightMargin = LayoutContext.getMargin(ui.topAnchor);
        this.topMargin = LayoutContext.getMargin(ui.rightAnchor);
        this.bottomMargin = LayoutContext.getMargin(ui.bottomAnchor);
        this.parentWidth = LayoutContext.getMargin(ui.baselineAnchor);
        this.parentHeight = parentHeight;
    }

    /**
     * Identical specs always match. Otherwise only a move from AT_MOST (Integer.MIN_VALUE) or
     * UNSPECIFIED (0) to an EXACTLY spec qualifies, and only if the new size equals expectedSize.
     * For example, last AT_MOST 500 and new EXACTLY 200 with widget size 200 give true; every
     * other mode pair gives false.
     */
    public static boolean canReuseMeasureSpec(int lastSpec, int spec, int expectedSize) {
        if (lastSpec == spec) {
            return true;
        } else {
            int lastMode = View.MeasureSpec.getMode(lastSpec);
            View.MeasureSpec.getSize(lastSpec);
            int mode = View.MeasureSpec.getMode(spec);
            int size = View.MeasureSpec.getSize(spec);
            if (mode == 1073741824) {
                if (lastMode == Integer.MIN_VALUE || lastMode == 0) {
                    return expectedSize == size;
                }
            }

            return false;
        }
    }
}
