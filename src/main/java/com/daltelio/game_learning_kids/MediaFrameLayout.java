/*
 * FrameLayout that accepts a scale type and media content but ignores both, so it only lays out
 * the children added to it.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class MediaFrameLayout extends FrameLayout {

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        //do nothing
    }

    public MediaFrameLayout(Context context) {
        super(context);
    }

    public void setMediaContent(MediaContent content) {
        //do nothing
    }
}
