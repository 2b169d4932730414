/*
 * Static wrapper around View.saveAttributeDataForStyleable, which records the attribute set and
 * resolved typed array a view was styled with, for inspection tools.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public abstract class StyleableAttributeSaver {
	public static void saveAttributes(View view, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
		view.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, defStyleAttr, defStyleRes);
	}
}
