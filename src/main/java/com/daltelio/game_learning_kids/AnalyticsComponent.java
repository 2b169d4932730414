package com.daltelio.game_learning_kids;

/**
 * A component of the measurement core that a scheduled action can be aimed at: the ad exposure
 * tracker or the screen tracker.
 */
public interface AnalyticsComponent {
}
