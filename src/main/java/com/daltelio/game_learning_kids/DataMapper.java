/*
 * Contract pairing a key with a change applied between two lists.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public interface DataMapper {
    String getKey();
    void applyChanges(List oldList, List newList);
}
