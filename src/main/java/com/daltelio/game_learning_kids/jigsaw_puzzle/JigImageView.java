/*
 * An image view that, after the base class measures, takes the full width and height its parent
 * offers whenever the measure spec is bounded, and keeps the base size only for an unspecified
 * dimension.
 */
package com.daltelio.game_learning_kids.jigsaw_puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.daltelio.game_learning_kids.BaseImageView;

public class JigImageView extends BaseImageView {

    public JigImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec,
                                final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        Log.v("JigImageView :", String.format("w %d h %d", width, height));

        // Both AT_MOST and EXACTLY give the spec size, so an AT_MOST width of 600 yields 600 even
        // when the image is narrower.
        setMeasuredDimension(
                MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? getMeasuredWidth() : width,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? getMeasuredHeight() : height);
    }

}
