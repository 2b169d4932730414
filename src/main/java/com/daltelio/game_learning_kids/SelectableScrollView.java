/*
 * Abstract horizontal scroll view that is also an item-selection listener, so concrete subclasses
 * must implement both selection callbacks.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class SelectableScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {

    protected SelectableScrollView(Context context) {
        super(context);
    }
}
