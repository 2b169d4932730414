/*
 * Abstract LifecycleListener whose onDestroy is final and empty, so subclasses cannot override it.
 */
package com.daltelio.game_learning_kids;

public abstract class LifecycleBase implements LifecycleListener {
    @Override
    public final void onDestroy() {
    }
}
