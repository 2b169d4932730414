package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

/** A linear layout (the base of the layouts that draw a foreground over their children). */
public class BaseLayout extends LinearLayoutCompat {
    public BaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
