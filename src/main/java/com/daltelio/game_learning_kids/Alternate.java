/*
 * Runtime-retained annotation with a required value and optional alternate strings, empty by
 * default.
 */
package com.daltelio.game_learning_kids;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Alternate {
    String[] alternate() default {};
    String value();
}
