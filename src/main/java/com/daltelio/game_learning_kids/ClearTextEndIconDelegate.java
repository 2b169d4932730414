/*
 * Adds a clear-text end icon to a TextInputLayout and animates it in and out. initialize must run
 * first: it sets the icon, its description and click handler, registers the edit-text and end-icon
 * listeners, and builds showAnimator and hideAnimator, which stay null until then. animateEndIcon
 * picks between the two animations, and onSuffixVisibilityChanged forwards suffix visibility
 * changes to it.
 */
package com.daltelio.game_learning_kids;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.google.android.material.textfield.TextInputLayout;

public final class ClearTextEndIconDelegate extends EndIconDelegate {
    /**
     * Both animators are created only in initialize, so animateEndIcon needs initialize to have
     * run.
     */
    public AnimatorSet showAnimator;
    public ValueAnimator hideAnimator;
    public final TextChangeWatcher editTextFocusListener = new TextChangeWatcher(this, 1);
    public final FocusChangeDispatcher layoutChangeListener = new FocusChangeDispatcher(this, 1);
    public final EndIconSetup textWatcher = new EndIconSetup(this, 0);
    public final IndexedTarget stateChangeListener = new IndexedTarget(this, 0);

    public ClearTextEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /**
     * A show request is ignored while showAnimator is still running, but a hide request always
     * cancels the show and restarts hideAnimator. For example, with the icon already visible and z
     * true, i becomes 1, so the show starts and is ended at once, leaving the animated values at
     * their end points without visible motion.
     */
    public final void animateEndIcon(boolean z) {
        // Skip straight to the end state when the icon already has the requested visibility.
        int i = 0;
        if (super.textInputLayout.isEndIconVisible() == z) {
            i = 1;
        }
        if (z && !this.showAnimator.isRunning()) {
            this.hideAnimator.cancel();
            this.showAnimator.start();
            if (i != 0) {
                this.showAnimator.end();
            }
        } else if (!z) {
            this.showAnimator.cancel();
            this.hideAnimator.start();
            if (i != 0) {
                this.hideAnimator.end();
            }
        }
    }

    @Override
    public final void initialize() {
        TextInputLayout textInputLayout = super.textInputLayout;
        textInputLayout.setEndIconDrawable(ContextCompatDrawable.getDrawable(this.context, R.drawable.mtrl_ic_cancel));
        textInputLayout.setEndIconContentDescription(textInputLayout.getResources().getText(R.string.clear_text_end_icon_content_description));
        textInputLayout.setEndIconOnClickListener(new ClickRouter2(this, 2));
        textInputLayout.addOnEditTextAttachedListener(this.textWatcher);
        // The attach listener fires only for EditTexts attached later, so one that is already
        // attached is configured here directly.
        if (textInputLayout.getEditText() != null) {
            this.textWatcher.configureEndIcon(textInputLayout);
        }
        textInputLayout.addOnEndIconChangedListener(this.stateChangeListener);
        // Show plays a 150 ms spring scale from 0.8 to 1 together with a 100 ms linear fade from 0
        // to 1. Hide is a single 100 ms linear animator from 1 to 0 that uses the same listener
        // variant as the fade.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.8f, 1.0f);
        ofFloat.setInterpolator(Interpolators.SPRING);
        ofFloat.setDuration(150);
        ofFloat.addUpdateListener(new AlphaScaleListener(this, 1));
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat2.setInterpolator(Interpolators.LINEAR);
        ofFloat2.setDuration(100);
        ofFloat2.addUpdateListener(new AlphaScaleListener(this, 0));
        this.showAnimator = new AnimatorSet();
        this.showAnimator.playTogether(ofFloat, ofFloat2);
        this.showAnimator.addListener(new EndIconAnimationListener(this, 0));
        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat3.setInterpolator(Interpolators.LINEAR);
        ofFloat3.setDuration(100);
        ofFloat3.addUpdateListener(new AlphaScaleListener(this, 0));
        this.hideAnimator = ofFloat3;
        ofFloat3.addListener(new EndIconAnimationListener(this, 1));
    }

    @Override
    public final void onSuffixVisibilityChanged(boolean z) {
        TextInputLayout textInputLayout = super.textInputLayout;
        // A null suffix text makes the call a no-op.
        if (textInputLayout.getSuffixText() == null) {
            return;
        }
        animateEndIcon(z);
    }
}
