package com.daltelio.game_learning_kids;

/** The result of a finished work item that carries output data (a failure); see AbstractHolder2. */
public abstract class WorkResult extends AbstractHolder2 {
}
