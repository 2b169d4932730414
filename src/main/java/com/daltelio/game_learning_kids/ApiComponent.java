package com.daltelio.game_learning_kids;

/**
 * Something that hands on to an API client request (DelegatingWrapper).
 */
public interface ApiComponent {
}
