/*
 * Empty final class with no fields, methods or declared constructor.
 */
package com.daltelio.game_learning_kids;

public final class Placeholder {

}
