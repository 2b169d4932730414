/*
 * Starts a NamedRecord builder from the message's default instance.
 */
package com.daltelio.game_learning_kids;

/**
 * Builder of NamedRecord.
 */
public final class ScopedPresenter extends ProtoHolder {
    public ScopedPresenter() {
        super(NamedRecord.getDefaultInstance());
    }
}
