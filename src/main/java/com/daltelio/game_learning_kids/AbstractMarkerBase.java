/*
 * Abstract base that implements SqlDatabase3 and declares no members.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractMarkerBase implements SqlDatabase3 {
}
