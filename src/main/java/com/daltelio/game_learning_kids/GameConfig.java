/*
 * Holds a message with an int count, an enabled flag and two SyncPayload values, built on
 * BaseProtoMessage and registered as its class's default instance when the class loads. Static
 * setters write a field and mark it present in bitField0_, and the has methods read those bits
 * back, so presence is tracked apart from the stored value.
 */
package com.daltelio.game_learning_kids;

public final class GameConfig extends BaseProtoMessage {
    private static final GameConfig DEFAULT_INSTANCE = new GameConfig();
    // Shared count of leaf-game pauses, raised by ActionRunnable2 step 15.
    public static int counter;
    private SyncPayload secondary_;
    private int count_;
    private SyncPayload primary_;
    /**
     * Presence bits are 0x1 count, 0x2 primary, 0x4 secondary and 0x8 enabled; each setter ORs in
     * its bit, so once set a bit stays set.
     */
    private int bitField0_;
    private boolean enabled_;

    static {
        BaseProtoMessage.registerDefaultInstance(GameConfig.class, DEFAULT_INSTANCE);
    }

    public static DefaultCardAdapter newBuilder() {
        return (DefaultCardAdapter) DEFAULT_INSTANCE.createBuilder();
    }

    public static GameConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setEnabled(GameConfig message, boolean value) {
        message.bitField0_ |= 0x8;
        message.enabled_ = value;
    }

    public static void setCount(GameConfig message, int value) {
        message.bitField0_ |= 0x1;
        message.count_ = value;
    }

    public static void setPrimary(GameConfig message, SyncPayload value) {
        message.primary_ = value;
        message.bitField0_ |= 0x2;
    }

    public static void setSecondary(GameConfig message, SyncPayload value) {
        message.secondary_ = value;
        message.bitField0_ |= 0x4;
    }

    public final int getCount() {
        return count_;
    }

    /**
     * An unset secondary_ falls back to SyncPayload's default instance rather than null; use
     * hasSecondary to tell unset from set.
     */
    public final SyncPayload getSecondary() {
        return secondary_ == null ? SyncPayload.getDefaultInstance() : secondary_;
    }

    public final SyncPayload getPrimary() {
        return primary_ == null ? SyncPayload.getDefaultInstance() : primary_;
    }

    public final boolean isEnabled() {
        return enabled_;
    }

    public final boolean hasCount() {
        return (bitField0_ & 0x1) != 0;
    }

    public final boolean hasSecondary() {
        return (bitField0_ & 0x4) != 0;
    }

    public final boolean hasEnabled() {
        return (bitField0_ & 0x8) != 0;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Dispatches on methodToInvoke minus one: 1 yields byte 1, 3 the field table, 4 a fresh
        // empty GameConfig, 5 a DefaultCardAdapter builder and 6 the shared default; 2 and any
        // other value yield null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[5];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new GameConfig();
            case 4:
                return new DefaultCardAdapter();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
