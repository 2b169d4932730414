package com.daltelio.game_learning_kids;

/**
 * A linked entry map that also names its eldest entry as eldest.
 */
public class EldestTrackingMap extends LinkedEntryMap {
    public CallbackResult eldest;

    @Override
    public void onHeadChanged() {
        eldest = head;
    }
}
