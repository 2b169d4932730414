/*
 * Lists the alignment choices: none, each edge, baseline and the centers.
 */
package com.daltelio.game_learning_kids;

public enum Alignment {
	NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y;
}
