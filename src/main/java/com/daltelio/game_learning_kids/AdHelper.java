package com.daltelio.game_learning_kids;

/**
 * What the store hands back for a review request: the menu keeps it until it starts the review
 * flow with it (see ReviewInfoData).
 */
public abstract class AdHelper {
}
