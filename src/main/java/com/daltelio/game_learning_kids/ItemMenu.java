package com.daltelio.game_learning_kids;

import android.view.Menu;

/** The menu that a window panel shows. */
public interface ItemMenu extends Menu {
}
