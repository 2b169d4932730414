/*
 * Declares no members; implementing it only adds this type to a class.
 */
package com.daltelio.game_learning_kids;

public interface Tagged {}
