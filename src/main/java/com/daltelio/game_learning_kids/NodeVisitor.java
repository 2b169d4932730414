/*
 * Declares two callbacks, one for a changed value and one for each visited key-path node.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;

public interface NodeVisitor {
    void onValueChanged(ValueCallback valueCallback, Object obj);

    void visitNode(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2);
}
