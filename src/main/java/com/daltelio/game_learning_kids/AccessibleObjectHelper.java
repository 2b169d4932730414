package com.daltelio.game_learning_kids;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibleObjectHelper {
    /**
     * Chosen once when the class loads by comparing JavaVersion.JAVA_SPEC with 9.
     */
    public static final AccessibleObjectHelper accessor = JavaVersion.JAVA_SPEC < 9 ? new AccessibleEnabler() : new ModernAccessibleHelper();

    public abstract void makeAccessible(AccessibleObject accessibleObject);
}
