/*
 * A protobuf-lite message whose static setters change a payload in place. Each scalar setter sets
 * its presence bit in bitField0: command 1, position 2, volume 4. The flag lists are replaced by
 * new copies, while the counter and value lists are appended to. dynamicMethod gives the runtime
 * the default instance, a new instance, a builder and the field schema.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * A sync payload: the playback command and its position and volume, the enabled and visible flag
 * lists, the counters and the value sequences.
 */
public final class SyncPayload extends GeneratedMessageLite {
    public static final int COMMAND_PLAY = 1;
    public static final int COMMAND_STOP = 2;
    public static final int COMMAND_NEXT = 3;
    public static final int COMMAND_PREVIOUS = 4;
    public static final int COMMAND_SEEK = 5;

    private static final SyncPayload DEFAULT_INSTANCE;
    private int bitField0;
    private int command;
    private int position;
    private int volume;
    /**
     * Start as shared empty lists; the setters below replace them, or copy them before adding, so
     * the shared empties are not written to.
     */
    private ProtoList enabledFlags = IntArrayList.EMPTY;
    private ProtoList visibleFlags = IntArrayList.EMPTY;
    private ProtoList counters = ProtoArrayList.EMPTY;
    private ProtoList values = ProtoArrayList.EMPTY;

    static {
        SyncPayload defaultInstance = new SyncPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SyncPayload.class, defaultInstance);
    }

    public static SyncPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The switch is on method - 1: method 1 returns the initialization marker 1, method 2
        // falls through to null, and method 3 returns the schema.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", CounterEntry.class, "", SequenceMessage.class});
            case 3:
                return new SyncPayload();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private static void setCommand(SyncPayload payload, int command) {
        payload.bitField0 |= 1;
        payload.command = command;
    }

    public static void play(SyncPayload payload) {
        setCommand(payload, COMMAND_PLAY);
    }

    public static void stop(SyncPayload payload) {
        setCommand(payload, COMMAND_STOP);
    }

    public static void playNext(SyncPayload payload) {
        setCommand(payload, COMMAND_NEXT);
    }

    public static void playPrevious(SyncPayload payload) {
        setCommand(payload, COMMAND_PREVIOUS);
    }

    public static void seekTo(SyncPayload payload, int position) {
        setCommand(payload, COMMAND_SEEK);
        // seekTo is the only setter that fills position, and it also sets the command to seek, so
        // bits 1 and 2 are both set.
        payload.bitField0 |= 2;
        payload.position = position;
    }

    public static void setVolume(SyncPayload payload, int volume) {
        payload.bitField0 |= 4;
        payload.volume = volume;
    }

    public static void setEnabledFlags(SyncPayload payload, List flags) {
        // Replaces rather than appends, so earlier flags are dropped.
        payload.enabledFlags = copyOf(flags);
    }

    public static void setVisibleFlags(SyncPayload payload, List flags) {
        payload.visibleFlags = copyOf(flags);
    }

    public static void addAllCounters(SyncPayload payload, List counters) {
        // Copies first when the list is immutable, as the shared empty one is, then appends, so
        // repeated calls add up entries.
        if (!((AbstractMutableList) payload.counters).isMutable) {
            payload.counters = GeneratedMessageLite.mutableCopy(payload.counters);
        }
        ProtoListUtils.addAll(counters, payload.counters);
    }

    public static void addAllValues(SyncPayload payload, List values) {
        if (!((AbstractMutableList) payload.values).isMutable) {
            payload.values = GeneratedMessageLite.mutableCopy(payload.values);
        }
        ProtoListUtils.addAll(values, payload.values);
    }

    private static ProtoList copyOf(List ints) {
        // Builds from a mutable copy of the empty int list, then adds every element of ints.
        ProtoList list = GeneratedMessageLite.mutableCopy(IntArrayList.EMPTY);
        ProtoListUtils.addAll(ints, list);
        return list;
    }
}
