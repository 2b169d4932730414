package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/** Auto-complete text view with the app theme's tinting. */
public abstract class BaseAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public BaseAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
