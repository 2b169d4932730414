package com.daltelio.game_learning_kids;

/**
 * One update for EventStateBuilder.applyUpdate: the message kind (0 an EntryListMessage, else a
 * ConfigProto) and message that give the version, its visible/enabled flags, and the last-seen and
 * seen times in milliseconds (null when the update carries none).
 */
public class UpdateEvent extends EventValues {
    public final int kind;
    public final ProtoMessage message;
    public final Long lastSeenMillis;
    public final Long seenMillis;

    public UpdateEvent(int kind, ProtoMessage message, Boolean visible, Boolean enabled, Long lastSeenMillis, Long seenMillis) {
        super(visible, enabled);
        this.kind = kind;
        this.message = message;
        this.lastSeenMillis = lastSeenMillis;
        this.seenMillis = seenMillis;
    }
}
