/*
 * Runtime-retained annotation that tags an element with a LifecycleEvent, readable through
 * reflection.
 */
package com.daltelio.game_learning_kids;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Binding {
    LifecycleEvent value();
}
