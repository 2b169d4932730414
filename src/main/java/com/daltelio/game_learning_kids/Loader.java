package com.daltelio.game_learning_kids;

/**
 * Which version of a module to load. The local version is filled in as primary or as
 * defaultValue and the remote one as secondary or as primaryValue, depending on the policy that
 * made it; result is -1 for local, 1 for remote, 0 for neither.
 */
public final class Loader {
    public int primary;
    public int secondary;
    public int defaultValue;
    public int primaryValue;
    public int result;

    public int localVersion() {
        return this.primary != 0 ? this.primary : this.defaultValue;
    }

    public int remoteVersion() {
        return this.secondary != 0 ? this.secondary : this.primaryValue;
    }
}
