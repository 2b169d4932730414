/*
 * Declares an empty marker type; implementing it adds no methods.
 */
package com.daltelio.game_learning_kids;

public interface AnalyticsConnector {
}
