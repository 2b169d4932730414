/*
 * Shares one static WeakHashMap, whose entries drop once their keys are garbage collected.
 */
package com.daltelio.game_learning_kids;

import java.util.WeakHashMap;

public abstract class WeakMapHolder {
    public static final WeakHashMap cache = new WeakHashMap();
}
