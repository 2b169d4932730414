/*
 * Forwards the three standard ImageView constructors unchanged, so subclasses can be created in
 * code or inflated from layout XML, with or without a style attribute.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The app's image view base (LabelView, JigImageView).
 */
public class BaseImageView extends ImageView {
    public BaseImageView(Context context) {
        super(context);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
