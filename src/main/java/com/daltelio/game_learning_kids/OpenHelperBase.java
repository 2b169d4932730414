/*
 * Abstract base joining SqlDatabase and ValueProvider3, adding no members.
 */
package com.daltelio.game_learning_kids;

public abstract class OpenHelperBase implements SqlDatabase, ValueProvider3 {}
