package com.daltelio.game_learning_kids;

/**
 * Holds a {@link MenuItemData}.
 */
public interface ItemDataHolder {

    /**
     * @return The item data currently held.
     */
    MenuItemData getItemData();

    /**
     * Set the current data.
     *
     * @param data The data to hold.
     */
    void setItemData(MenuItemData data);
}
