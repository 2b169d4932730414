package com.daltelio.game_learning_kids;

/** Result of connecting to a service: 0 is success, any other code the failure reason. */
public class ConnectionStatus {
    public final int errorCode;

    public ConnectionStatus(int errorCode) {
        this.errorCode = errorCode;
    }

}
