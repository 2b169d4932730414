/*
 * Starts each build from DataEnvelope's default instance, passed to ProtoHolder.
 */
package com.daltelio.game_learning_kids;

/**
 * Builder of DataEnvelope.
 */
public final class DataEnvelopeBuilder extends ProtoHolder {
    public DataEnvelopeBuilder() {
        super(DataEnvelope.getDefaultInstance());
    }
}
