package com.daltelio.game_learning_kids;

/**
 * The advertising id of the device and whether the user limits ad tracking.
 */
public final class AdIdInfo {
    public final String id;
    public final boolean limitAdTracking;

    public AdIdInfo(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }
}
