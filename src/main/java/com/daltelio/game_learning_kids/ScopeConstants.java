/*
 * Shared ScopeKey constants, one for each combination of parent (AppHelper.instanceFive or null)
 * and the boolean flag, created once at class load.
 */
package com.daltelio.game_learning_kids;

public abstract class ScopeConstants {
    public static final ScopeKey coreScope = new ScopeKey(AppHelper.instanceFive, false);
    public static final ScopeKey coreScopeAlternate = new ScopeKey(AppHelper.instanceFive, true);
    public static final ScopeKey noParentDefault = new ScopeKey(null, false);
    public static final ScopeKey noParentAlternate = new ScopeKey(null, true);
}
