/*
 * Callback handed a raw-typed ArrayList once the list is ready.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;

public interface ListCallback {
    void onListReady(ArrayList list);
}
