/*
 * An annotation with no members, kept at runtime so reflection can detect it.
 */
package com.daltelio.game_learning_kids;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface RuntimeAnnotation {
}
