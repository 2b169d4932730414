/*
 * Stores per-view layout and transform settings in four data groups, alongside a version number, a
 * map of extras, and static fields shared by all instances. clone makes a copy by building a new
 * instance and copying the groups field by field; only the referenced-id array gets a deep copy.
 * copyStateTo pushes the layout group onto a BiasLayoutParams and finishes by calling its
 * applyParams. The static fields belong to the class, so neither method reads or writes them.
 */
package com.daltelio.game_learning_kids;

import java.util.Arrays;
import java.util.HashMap;

public final class GameState {

    public final ParamsData layoutParams;

    public final RenderStateData renderState;

    public final LayoutStateData layoutState;

    public final TransformStateData transformState;

    /**
     * Carried over unchanged by clone.
     */
    public int version;

    /** Where the rocket screen's balloon run stands; cleared when that screen is left. */
    public static int currentIndex;
    /**
     * Static, like currentIndex, so the value is shared by every GameState and is never touched by
     * clone or copyStateTo.
     */
    public static int count;
    public static boolean isFinished;

    /**
     * Raw HashMap. clone gives the new state a fresh empty map and does not copy these entries.
     */
    public HashMap extras;

    /**
     * Each instance owns four new data objects, so a clone can write into its own groups and never
     * shares the source's group objects.
     */
    public GameState() {
        this.layoutParams = new ParamsData();
        this.renderState = new RenderStateData();
        this.layoutState = new LayoutStateData();
        this.transformState = new TransformStateData();
        this.extras = new HashMap();
    }

    /**
     * Builds the copy through the constructor instead of super.clone, so the class needs no
     * Cloneable. The result is typed as Object, so callers must cast it to GameState.
     */
    @Override
    public final Object clone() {
        GameState state = new GameState();
        // Writes go into the new state's own layoutState, which its constructor created.
        LayoutStateData out = state.layoutState;

        // Plain assignments copy primitives by value. Any object-typed field, such as
        // constraintTag or transitionName, ends up referencing the same object as in the source.
        out.barrierAllowsGone = this.layoutState.barrierAllowsGone;
        out.layoutHeight = this.layoutState.layoutHeight;
        out.layoutWidth = this.layoutState.layoutWidth;
        out.leftMargin = this.layoutState.leftMargin;
        out.rightMargin = this.layoutState.rightMargin;
        out.circleAngle = this.layoutState.circleAngle;
        out.startToStartId = this.layoutState.startToStartId;
        out.startToEndId = this.layoutState.startToEndId;
        out.endToStartId = this.layoutState.endToStartId;
        out.endToEndId = this.layoutState.endToEndId;
        out.topToTopId = this.layoutState.topToTopId;
        out.topToBottomId = this.layoutState.topToBottomId;
        out.bottomToTopId = this.layoutState.bottomToTopId;
        out.bottomToBottomId = this.layoutState.bottomToBottomId;
        out.baselineToBaselineId = this.layoutState.baselineToBaselineId;
        out.circleConstraintId = this.layoutState.circleConstraintId;
        out.circleRadiusRefId = this.layoutState.circleRadiusRefId;
        out.startToBottomId = this.layoutState.startToBottomId;
        out.endToTopId = this.layoutState.endToTopId;

        out.verticalBias = this.layoutState.verticalBias;
        out.horizontalBias = this.layoutState.horizontalBias;
        out.constraintTag = this.layoutState.constraintTag;

        out.dimensionRatioFlag = this.layoutState.dimensionRatioFlag;
        out.visibilityMode = this.layoutState.visibilityMode;
        out.alphaValue = this.layoutState.alphaValue;
        out.goneStartMargin = this.layoutState.goneStartMargin;
        out.goneEndMargin = this.layoutState.goneEndMargin;

        out.goneTopMarginId = this.layoutState.goneTopMarginId;
        out.goneBottomMarginId = this.layoutState.goneBottomMarginId;
        out.elevationValue = this.layoutState.elevationValue;
        out.wrapBehaviorId = this.layoutState.wrapBehaviorId;
        out.minWidthValue = this.layoutState.minWidthValue;
        out.minHeightValue = this.layoutState.minHeightValue;
        out.maxWidthValue = this.layoutState.maxWidthValue;
        out.maxHeightValue = this.layoutState.maxHeightValue;
        out.guidelineBeginId = this.layoutState.guidelineBeginId;
        out.guidelineEndId = this.layoutState.guidelineEndId;
        out.goneLeftMargin = this.layoutState.goneLeftMargin;
        out.goneRightMargin = this.layoutState.goneRightMargin;
        out.goneBaselineMargin = this.layoutState.goneBaselineMargin;

        out.widthDefaultRatio = this.layoutState.widthDefaultRatio;
        out.heightDefaultRatio = this.layoutState.heightDefaultRatio;
        out.widthConstraintMode = this.layoutState.widthConstraintMode;
        out.heightConstraintMode = this.layoutState.heightConstraintMode;
        out.widthPercentMode = this.layoutState.widthPercentMode;
        out.heightPercentMode = this.layoutState.heightPercentMode;
        out.widthMinId = this.layoutState.widthMinId;
        out.heightMinId = this.layoutState.heightMinId;
        out.widthMaxId = this.layoutState.widthMaxId;
        out.heightMaxId = this.layoutState.heightMaxId;
        out.scaleXValue = this.layoutState.scaleXValue;
        out.scaleYValue = this.layoutState.scaleYValue;
        out.transitionPathId = this.layoutState.transitionPathId;
        out.transitionEasingMode = this.layoutState.transitionEasingMode;
        out.pivotTargetId = this.layoutState.pivotTargetId;
        out.transitionName = this.layoutState.transitionName;

        // referencedIds is the one field given a new array, made by Arrays.copyOf at the same
        // length. For example, {3, 7} becomes a separate {3, 7}, so later edits to either array do
        // not reach the other; null stays null.
        if (this.layoutState.referencedIds != null)
            out.referencedIds = Arrays.copyOf(this.layoutState.referencedIds, this.layoutState.referencedIds.length);
        else
            out.referencedIds = null;

        out.tagText = this.layoutState.tagText;
        out.pivotEnabled = this.layoutState.pivotEnabled;
        out.visibilityOverride = this.layoutState.visibilityOverride;
        out.autoSizeEnabled = this.layoutState.autoSizeEnabled;

        // Four render fields, four params fields and twelve transform fields are copied. Any other
        // fields in those classes keep whatever the freshly constructed objects start with.
        RenderStateData renderOut = state.renderState;
        renderOut.dimension = renderState.dimension;
        renderOut.intValue = renderState.intValue;
        renderOut.pivotRatio = renderState.pivotRatio;
        renderOut.elevation = renderState.elevation;

        ParamsData paramsOut = state.layoutParams;
        paramsOut.animateRelativeTo = layoutParams.animateRelativeTo;
        paramsOut.transitionEasing = layoutParams.transitionEasing;
        paramsOut.motionStagger = layoutParams.motionStagger;
        paramsOut.pathMotionArc = layoutParams.pathMotionArc;

        TransformStateData transformOut = state.transformState;
        transformOut.rotation = transformState.rotation;
        transformOut.rotationX = transformState.rotationX;
        transformOut.rotationY = transformState.rotationY;
        transformOut.scaleX = transformState.scaleX;
        transformOut.scaleY = transformState.scaleY;
        transformOut.pivotX = transformState.pivotX;
        transformOut.pivotY = transformState.pivotY;
        transformOut.pivotTarget = transformState.pivotTarget;
        transformOut.translationX = transformState.translationX;
        transformOut.translationY = transformState.translationY;
        transformOut.applyElevation = transformState.applyElevation;
        transformOut.elevation = transformState.elevation;

        // The version is copied last, just before the new state is returned.
        state.version = version;
        return state;
    }

    /**
     * Mutates params in place from the layout group only and returns nothing. renderState,
     * layoutParams, transformState, version and extras are not read here.
     */
    public final void copyStateTo(final BiasLayoutParams params) {

        // The constraint target ids map one to one onto the params fields of the same names.
        params.startToStartId = layoutState.startToStartId;
        params.startToEndId = layoutState.startToEndId;
        params.endToStartId = layoutState.endToStartId;
        params.endToEndId = layoutState.endToEndId;
        params.topToTopId = layoutState.topToTopId;
        params.topToBottomId = layoutState.topToBottomId;
        params.bottomToTopId = layoutState.bottomToTopId;
        params.bottomToBottomId = layoutState.bottomToBottomId;
        params.baselineToBaselineId = layoutState.baselineToBaselineId;
        params.circleConstraintId = layoutState.circleConstraintId;
        params.circleRadiusRefId = layoutState.circleRadiusRefId;
        params.startToBottomId = layoutState.startToBottomId;
        params.endToTopId = layoutState.endToTopId;

        params.leftMargin = layoutState.goneBottomMarginId;
        params.rightMargin = layoutState.elevationValue;
        params.topMargin = layoutState.wrapBehaviorId;
        params.bottomMargin = layoutState.minWidthValue;

        params.goneBaselineMarginValue = layoutState.goneBaselineMargin;
        params.goneRightMarginValue = layoutState.goneRightMargin;
        params.guidelineBeginId = layoutState.guidelineBeginId;
        params.goneLeftMarginValue = layoutState.goneLeftMargin;

        params.verticalBias = layoutState.verticalBias;
        params.horizontalBias = layoutState.horizontalBias;

        params.dimensionRatioFlag = layoutState.dimensionRatioFlag;
        params.visibilityMode = layoutState.visibilityMode;
        params.alphaValue = layoutState.alphaValue;
        params.constraintTag = layoutState.constraintTag;

        params.goneStartMargin = layoutState.goneStartMargin;
        params.goneEndMargin = layoutState.goneEndMargin;

        params.widthDefaultRatio = layoutState.widthDefaultRatio;
        params.heightDefaultRatio = layoutState.heightDefaultRatio;

        params.heightConstraintMode = layoutState.heightConstraintMode;
        params.widthConstraintMode = layoutState.widthConstraintMode;

        params.pivotEnabled = layoutState.pivotEnabled;
        params.visibilityOverride = layoutState.visibilityOverride;

        params.widthPercentMode = layoutState.widthPercentMode;
        params.heightPercentMode = layoutState.heightPercentMode;
        params.widthMinId = layoutState.widthMinId;
        params.heightMinId = layoutState.heightMinId;
        params.widthMaxId = layoutState.widthMaxId;
        params.heightMaxId = layoutState.heightMaxId;

        params.scaleXValue = layoutState.scaleXValue;
        params.scaleYValue = layoutState.scaleYValue;

        params.goneTopMarginId = layoutState.goneTopMarginId;
        params.circleAngle = layoutState.circleAngle;

        params.leftMarginValue = layoutState.leftMargin;
        params.rightMarginValue = layoutState.rightMargin;

        params.width = layoutState.layoutHeight;
        params.height = layoutState.layoutWidth;

        // A null transitionName leaves the name params already had, instead of clearing it.
        if (!(layoutState.transitionName == null))
            params.transitionName = layoutState.transitionName;

        // Start and end margins go through the setter methods, after all the direct field writes
        // above.
        params.setMarginStart(layoutState.maxWidthValue);
        params.setMarginEnd(layoutState.minHeightValue);

        // applyParams runs last so it sees every value written above; calling it any earlier would
        // apply a partly copied state.
        params.applyParams();
    }

}
