/*
 * Animation listener that makes an ImageView visible when an animation starts, for any kind; for
 * kind 0 it also hides the view again when the animation ends. Other kinds leave the view visible
 * after the end, and repeats are ignored.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
	public final int kind;
	public final ImageView imageView;

	public VisibilityAnimationListener(int kind, ImageView imageView) {
		this.kind = kind;
		this.imageView = imageView;
	}

	@Override // android.view.animation.Animation.AnimationListener
	public final void onAnimationEnd(Animation animation) {
		switch (this.kind) {
			case 0:
				// The view is hidden but keeps its layout space.
				this.imageView.setVisibility(View.INVISIBLE);
				return;
			default:
				return;
		}
	}

	@Override // android.view.animation.Animation.AnimationListener
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override // android.view.animation.Animation.AnimationListener
	public final void onAnimationStart(Animation animation) {
		// Both branches do the same, so the view is shown at start whatever the kind.
		switch (this.kind) {
			case 0:
				this.imageView.setVisibility(View.VISIBLE);
				return;
			default:
				this.imageView.setVisibility(View.VISIBLE);
				return;
		}
	}
}
