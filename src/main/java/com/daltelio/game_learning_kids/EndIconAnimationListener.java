/*
 * Animator listener that toggles the end icon of the owner's text input layout: kind 0 shows the
 * icon when an animation starts, and kind 1 hides it when one ends. Every other pairing of kind
 * and callback falls through to AnimatorListenerAdapter's empty default.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndIconAnimationListener extends AnimatorListenerAdapter {
	public final int kind;
    public final ClearTextEndIconDelegate owner;

	@Override
	public final void onAnimationEnd(Animator animator) {
		switch (this.kind) {
			case 1:
				((EndIconDelegate) this.owner).textInputLayout.setEndIconVisible(false);
				return;
			default:
				super.onAnimationEnd(animator);
				return;
		}
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		switch (this.kind) {
			case 0:
				((EndIconDelegate) this.owner).textInputLayout.setEndIconVisible(true);
				return;
			default:
				super.onAnimationStart(animator);
				return;
		}
	}

	public EndIconAnimationListener(ClearTextEndIconDelegate clearTextEndIconDelegate, int i) {
		super();
		this.kind = i;
		this.owner = clearTextEndIconDelegate;
	}
}
