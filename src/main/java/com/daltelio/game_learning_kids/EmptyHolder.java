/*
 * Declares no fields or methods, so its instances carry no state of their own.
 */
package com.daltelio.game_learning_kids;

public final class EmptyHolder {
}
