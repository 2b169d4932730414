/*
 * Margin-aware layout params for child views.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ViewLayoutParams extends ViewGroup.MarginLayoutParams {
	public ViewLayoutParams() {
		// -1 is MATCH_PARENT, so default params fill the parent in both width and height.
		super(-1, -1);
	}

	public ViewLayoutParams(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public ViewLayoutParams(ViewGroup.LayoutParams layoutParams) {
		super(layoutParams);
	}
}
