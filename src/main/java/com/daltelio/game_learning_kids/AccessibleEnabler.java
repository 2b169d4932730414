/*
 * Implements makeAccessible by calling setAccessible(true), which turns off Java access checks on
 * the given reflective object.
 */
package com.daltelio.game_learning_kids;

import java.lang.reflect.AccessibleObject;

public final class AccessibleEnabler extends AccessibleObjectHelper {
    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
