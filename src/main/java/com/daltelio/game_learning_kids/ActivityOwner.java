package com.daltelio.game_learning_kids;

/**
 * Activity lifecycle callbacks of the measurement client: each callback hands its work to the
 * session.
 */
public final class ActivityOwner {
    public final AdSession adSession;

    public ActivityOwner(AdSession adSession) {
        this.adSession = adSession;
    }
}
