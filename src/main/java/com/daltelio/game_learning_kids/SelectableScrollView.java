package com.daltelio.game_learning_kids;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class SelectableScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {

    /**
     * Takes no arguments and hands the superclass a null Context.
     */
    protected SelectableScrollView() {
        super(null);
    }
}
