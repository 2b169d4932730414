package com.daltelio.game_learning_kids;

/**
 * Interface that turns an ItemDescriptor into a SqlDatabase through createItem.
 */
public interface ItemFactory {
    SqlDatabase createItem(ItemDescriptor itemDescriptor);
}
