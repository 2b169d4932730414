/*
 * Abstract Resources subclass whose protected constructor passes null to the superclass
 * constructor.
 */
package com.daltelio.game_learning_kids;

import android.content.res.Resources;

public abstract class BaseResources extends Resources {
    public static final int ZERO = 0;

    protected BaseResources() {
        super(null);
    }
}
