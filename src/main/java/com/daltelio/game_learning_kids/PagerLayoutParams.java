package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Layout values of a pager's child: decor views (isDecor) stay in place while pages scroll;
 * position is the page's adapter position.
 */
public class PagerLayoutParams extends ViewGroup.LayoutParams {
    public boolean isDecor;
    public int position;
    public int gravity;
    public float widthFactor;

    public PagerLayoutParams() {
        super(MATCH_PARENT, MATCH_PARENT);
    }

    public PagerLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
