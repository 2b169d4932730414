/*
 * Lookup that takes two strings and returns a string result.
 */
package com.daltelio.game_learning_kids;

public interface KeyValueLookup {
    String lookup(String s, String s2);
}
