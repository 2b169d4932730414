/*
 * Abstract base that merges the SqlDatabase and MediatorValueProvider contracts without adding
 * members.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractMediator implements SqlDatabase, MediatorValueProvider {}
