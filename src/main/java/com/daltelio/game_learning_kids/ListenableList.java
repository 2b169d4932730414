/*
 * A raw List that also declares listener registration, copying, index lookup and snapshotting.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public interface ListenableList extends List {
    void addListener(Preconditions2 listener);

    ListenableList copy();

    Object itemAt(int value1);

    List snapshot();
}
