package com.daltelio.game_learning_kids;

/**
 * Two roles, chosen by the constructor:
 * <ul>
 * <li>(name, class, id): a screen of the app as measurement events carry it (_sn, _sc, _si);
 * cached marks a screen whose engagement time is not yet reported;</li>
 * <li>(ConsentManager): the measurement component that keeps the screen state, initialized once.</li>
 * </ul>
 */
public final class StateNode {
    public final String screenName;
    public final String screenClass;
    public final long screenId;
    public boolean cached;
    public final ConsentManager manager;
    public boolean initialized;

    public StateNode(String screenName, String screenClass, long screenId) {
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.screenId = screenId;
        this.manager = null;
    }

    public StateNode(ConsentManager manager) {
        this.screenName = null;
        this.screenClass = null;
        this.screenId = 0L;
        this.manager = manager;
    }

    public final void init() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        this.initialized = true;
    }
}
