/*
 * Final subclass of ExecutorBase that adds no members of its own.
 */
package com.daltelio.game_learning_kids;

public final class ExecutorImpl extends ExecutorBase {
}
