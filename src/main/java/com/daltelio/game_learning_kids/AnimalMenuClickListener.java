package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.AdapterView;

import com.daltelio.game_learning_kids.animals.AnimalPlayActivity;

/**
 * Item click listener for the animal menu; it currently takes no action on a click.
 */
public final class AnimalMenuClickListener implements AdapterView.OnItemClickListener {

    /**
     * Handles a click on a grid item. Only reads the current value and does nothing else.
     *
     * @param parent   Parent AdapterView
     * @param view     Clicked view
     * @param position Position of the item
     * @param id       Row id of the item
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // This is the only effect of a click: the value goes into a local that is never read, so
        // position and id are ignored.
        int effectiveSelection = AnimalPlayActivity.INITIAL_VALUE;
    }
}
