package com.daltelio.game_learning_kids;

/**
 * Type of one event of a crash session, the key its encoder is registered under.
 */
public abstract class EventModel {
}
