/*
 * Empty abstract base type with no fields or methods declared.
 */
package com.daltelio.game_learning_kids;

public abstract class WorkerResult {
}
