package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * Told the items that finished loading (those ready to show).
 */
public interface ItemsLoadedListener {
    void onItemsLoaded(List<?> items);
}
