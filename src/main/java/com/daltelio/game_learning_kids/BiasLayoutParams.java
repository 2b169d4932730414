package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Layout params of a child of a ConstraintLayout (size, margins, constraints, biases), as the game
 * screens create them for views they add. The extra fields carry a saved constraint state
 * (GameState.copyStateTo) until applyParams validates it.
 */
public class BiasLayoutParams extends ConstraintLayout.LayoutParams {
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
    public int circleRadiusRefId = 0;
    public int startToBottomId = UNSET;
    public int endToTopId = UNSET;
    public int goneBaselineMarginValue = UNSET;
    public int goneRightMarginValue = UNSET;
    public int goneLeftMarginValue = UNSET;
    public int goneTopMarginId = UNSET;
    public int guidelineBeginId = UNSET;
    public int leftMarginValue = UNSET;
    public int rightMarginValue = UNSET;
    public String dimensionRatioFlag = null;
    public int visibilityMode = UNSET;
    public float alphaValue = UNSET;
    public String constraintTag = null;
    public float widthDefaultRatio = UNSET;
    public float heightDefaultRatio = UNSET;
    public int widthConstraintMode = CHAIN_SPREAD;
    public int heightConstraintMode = CHAIN_SPREAD;
    public boolean pivotEnabled = false;
    public boolean visibilityOverride = false;
    public int widthPercentMode = MATCH_CONSTRAINT_SPREAD;
    public int heightPercentMode = MATCH_CONSTRAINT_SPREAD;
    public int widthMinId = 0;
    public int heightMinId = 0;
    public int widthMaxId = 0;
    public int heightMaxId = 0;
    public float scaleXValue = 1.0f;
    public float scaleYValue = 1.0f;
    public String transitionName = null;
    /** Set while measuring when the child's baseline is needed. */
    public boolean needsBaseline = false;

    public BiasLayoutParams(int width, int height) {
        super(width, height);
    }

    public BiasLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BiasLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    /** Resolves the constraints after the fields were set, before the params are used. */
    public void applyParams() {
        validate();
    }
}
