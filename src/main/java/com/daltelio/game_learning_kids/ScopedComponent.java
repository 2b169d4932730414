package com.daltelio.game_learning_kids;

/**
 * A measurement component that belongs to one AnalyticsCore (owner) and is initialized once.
 */
public abstract class ScopedComponent {
    public final AnalyticsCore owner;
    public boolean initialized;

    public ScopedComponent(AnalyticsCore owner) {
        this.owner = owner;
    }
}
