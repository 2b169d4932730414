package com.daltelio.game_learning_kids;

/**
 * One topic operation of the messaging client: the operation ("S" subscribe, "U" unsubscribe) on
 * a topic. key is how it is stored: "operation!topic".
 */
public final class Credentials {
    public final String operation;
    public final String topic;
    public final String key;

    public Credentials(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
        this.key = operation + "!" + topic;
    }
}
