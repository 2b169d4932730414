package com.daltelio.game_learning_kids;

/**
 * The client description of a log request: the client type and the Android client details.
 */
public final class ClientDetailsValue extends AbstractPlaceholder3 implements ClientDetails {
    public final Object clientType;
    public final Object androidClientInfo;

    public ClientDetailsValue(Object clientType, Object androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }
}
