/*
 * Mutable holder of two boolean flags and two int limits, with no logic.
 */
package com.daltelio.game_learning_kids;

public final class Freshness
{
    public boolean isImmutable;
    public boolean isPrivate;
    public int maxAge;
    public int maxStale;
}
