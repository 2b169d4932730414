package com.daltelio.game_learning_kids;

import java.util.List;

public final class SettingsMessage extends BaseProtoMessage {
    private ProtoList fieldEntries = EmptyProtoList.EMPTY;
    private ProtoList valueEntries = EmptyProtoList.EMPTY;
    private int bitField0_;
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int version_;
    private boolean firstFlag_;
    private boolean secondFlag_;

    public static void setFieldEntry(SettingsMessage message, int index, EntryListMessage entry) {
        ProtoList current = message.fieldEntries;
        if (!((AbstractMutableList)message.fieldEntries).isMutable) {
            message.fieldEntries = BaseProtoMessage.mutableCopy(current);
        }

        message.fieldEntries.set(index, entry);
    }

    public static void setValueEntry(SettingsMessage message, int index, ConfigProto entry) {
        ProtoList current = message.valueEntries;
        if (!((AbstractMutableList)message.valueEntries).isMutable) {
            message.valueEntries = BaseProtoMessage.mutableCopy(current);
        }

        message.valueEntries.set(index, entry);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch(method) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = new Object[]{"", "", "", ConfigProto.class, "", EntryListMessage.class, "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new SettingsMessage();
            case 5:
                return new DefaultPlaybackController();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getFieldEntriesCount() {
        return this.fieldEntries.size();
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final int getValueEntriesCount() {
        return this.valueEntries.size();
    }

    public final ProtoList getValueEntriesList() {
        return this.valueEntries;
    }

    public final EntryListMessage getFieldEntry(int index) {
        return (EntryListMessage)this.fieldEntries.get(index);
    }

    public final ConfigProto getValueEntry(int index) {
        return (ConfigProto)this.valueEntries.get(index);
    }

    public final List getFieldEntriesList() {
        return this.fieldEntries;
    }

    public final boolean hasVersion() {
        return (this.bitField0_ & 1) != 0;
    }

    static {
        SettingsMessage instance = new SettingsMessage();
        DEFAULT_INSTANCE = instance;
        BaseProtoMessage.registerDefaultInstance(SettingsMessage.class, instance);
    }
}
