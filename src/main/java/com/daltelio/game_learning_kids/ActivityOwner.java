package com.daltelio.game_learning_kids;

/**
 * Activity lifecycle callbacks of the measurement client: each callback hands its work to the
 * client's session, which is also its host.
 */
public final class ActivityOwner {
    public final AdSession adSession;
    public final AdSession host;

    public ActivityOwner(AdSession adSession) {
        this.adSession = adSession;
        this.host = adSession;
    }
}
