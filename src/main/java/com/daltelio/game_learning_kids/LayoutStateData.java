/*
 * Holds plain public fields and has no methods. Most ids, margins and modes start at UNSET, while
 * sizes and limits start at 0, scales at 1, and the barrier and auto size flags start on.
 */
package com.daltelio.game_learning_kids;

/**
 * The layout part of a GameState: constraint targets, margins, sizes, biases and the other values
 * that GameState.copyStateTo writes onto a BiasLayoutParams. Ids start unset (-1), biases centred.
 */
public final class LayoutStateData {
    /**
     * Marks a value that has no setting. It is also stored in float fields such as alphaValue and
     * the default ratios, where it widens to -1.0f.
     */
    public static final int UNSET = -1;

    public boolean barrierAllowsGone = true;
    public int layoutHeight;
    public int layoutWidth;
    public int leftMargin = UNSET;
    public int rightMargin = UNSET;
    public float circleAngle = 0.0f;
    public int startToStartId = UNSET;
    public int startToEndId = UNSET;
    public int endToStartId = UNSET;
    public int endToEndId = UNSET;
    public int topToTopId = UNSET;
    public int topToBottomId = UNSET;
    public int bottomToTopId = UNSET;
    public int bottomToBottomId = UNSET;
    public int baselineToBaselineId = UNSET;
    public int circleConstraintId = UNSET;
    /**
     * Unlike most other ids, this one starts at 0 rather than UNSET.
     */
    public int circleRadiusRefId = 0;
    public int startToBottomId = UNSET;
    public int endToTopId = UNSET;
    public float verticalBias = 0.5f;
    public float horizontalBias = 0.5f;
    public String constraintTag = null;
    public String dimensionRatioFlag = null;
    public int visibilityMode = UNSET;
    public float alphaValue = UNSET;
    public int goneStartMargin = UNSET;
    public int goneEndMargin = UNSET;
    public int goneTopMarginId = UNSET;
    /**
     * Starts at 0 while goneTopMarginId starts at UNSET, so the two sides differ until they are
     * set.
     */
    public int goneBottomMarginId = 0;
    public int elevationValue = 0;
    public int wrapBehaviorId = 0;
    public int minWidthValue = 0;
    public int minHeightValue = 0;
    public int maxWidthValue = 0;
    public int maxHeightValue = 0;
    public int guidelineBeginId = UNSET;
    public int guidelineEndId = UNSET;
    public int goneLeftMargin = UNSET;
    public int goneRightMargin = UNSET;
    public int goneBaselineMargin = UNSET;
    public float widthDefaultRatio = UNSET;
    public float heightDefaultRatio = UNSET;
    public int widthConstraintMode = 0;
    public int heightConstraintMode = 0;
    public int widthPercentMode = 0;
    public int heightPercentMode = 0;
    public int widthMinId = 0;
    public int heightMinId = 0;
    public int widthMaxId = 0;
    public int heightMaxId = 0;
    /**
     * Scales start at 1, the identity, so an unset scale leaves the size unchanged.
     */
    public float scaleXValue = 1.0f;
    public float scaleYValue = 1.0f;
    public int transitionPathId = UNSET;
    public int transitionEasingMode = UNSET;
    public int pivotTargetId = UNSET;
    public String transitionName = null;
    /**
     * Null until assigned; no default array is made.
     */
    public int[] referencedIds;
    public String tagText;
    public boolean pivotEnabled = false;
    public boolean visibilityOverride = false;
    public boolean autoSizeEnabled = true;
}
