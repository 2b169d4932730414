/*
 * Implementers write the four abstract methods; destroyActionMode needs no override because it
 * forwards to onDestroyActionMode.
 */
package com.daltelio.game_learning_kids;

import android.view.MenuItem;

/** Callbacks of an action mode's life. */
public interface ActionModeCallback {
    boolean onCreateActionMode(ActionModeBase mode, MenuBuilder menu);

    boolean onPrepareActionMode(ActionModeBase mode, MenuBuilder menu);

    boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

    void onDestroyActionMode(ActionModeBase mode);

    /** Another name for onDestroyActionMode. */
    default void destroyActionMode(ActionModeBase mode) {
        // Overriding only onDestroyActionMode therefore covers callers of either name.
        onDestroyActionMode(mode);
    }
}
