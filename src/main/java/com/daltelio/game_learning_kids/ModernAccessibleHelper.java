package com.daltelio.game_learning_kids;

import java.lang.reflect.AccessibleObject;

/**
 * For newer runtimes, where opening a member may be refused: the refusal is reported with the
 * member named.
 */
public final class ModernAccessibleHelper extends AccessibleObjectHelper {
    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        try {
            accessibleObject.setAccessible(true);
        } catch (RuntimeException e) {
            throw new IllegalStateException("Failed making " + accessibleObject + " accessible", e);
        }
    }
}
