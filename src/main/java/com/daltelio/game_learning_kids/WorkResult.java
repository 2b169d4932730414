package com.daltelio.game_learning_kids;

/** The result of a finished work item that carries output data (a failure); see WorkerResult. */
public abstract class WorkResult extends WorkerResult {
}
