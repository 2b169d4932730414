/*
 * Declares a final class that adds no members to what it inherits from TypeUtils.
 */
package com.daltelio.game_learning_kids;

public final class IntentListActivity extends TypeUtils {
}
