package com.daltelio.game_learning_kids;

/**
 * Receives the outcome of a sign-in made for an API client.
 */
public interface GoogleApiAvailabilityCache {
    void onConnectionResult(Account2 result);
}
