package com.daltelio.game_learning_kids;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A drawer listener that follows the drawer with one position from 0 (closed) to 1 (open): a
 * slide passes its offset, and opening and closing pin the ends. onIdle is told whenever the
 * drawer's drag state changes.
 */
public interface ToggleDrawerListener extends DrawerLayout.DrawerListener {
    void onSlide(float slideOffset);

    void onIdle();

    @Override
    default void onDrawerSlide(View drawerView, float slideOffset) {
        onSlide(slideOffset);
    }

    @Override
    default void onDrawerOpened(View drawerView) {
        onSlide(1.0f);
    }

    @Override
    default void onDrawerClosed(View drawerView) {
        onSlide(0.0f);
    }

    @Override
    default void onDrawerStateChanged(int newState) {
        onIdle();
    }
}
