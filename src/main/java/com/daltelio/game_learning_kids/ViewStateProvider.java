/*
 * Extends ProviderHolder with one accessor that returns a StateHolder.
 */
package com.daltelio.game_learning_kids;

public interface ViewStateProvider extends ProviderHolder {
    StateHolder getStateHolder();
}
