/*
 * A protobuf-lite message whose default instance is created once and registered with
 * GeneratedMessageLite when the class loads. Presence is tracked by bits: 4 label, 8 enabled and
 * 0x10 amount in bitField, and bit 1 of bitField0_ for version. The two entry lists are
 * copy-on-write: a setter swaps in a mutable copy before writing.
 */
package com.daltelio.game_learning_kids;

public final class SettingsMessage extends GeneratedMessageLite {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private boolean enabled;
    private double amount;
    private int bitField;
    private String title;
    private String label;
    private ProtobufList items;
    private int mode;

    @Override
    public final Object dynamicMethod(int method) {
        // Dispatch is on method - 1, so method 4 reaches case 3 and returns a fresh message.
        // Methods 1, 3, 4, 5 and 6 have results; every other value returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldType2.VERIFIER, "", SettingsMessage.class, "", "", "", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new GeneratedBuilder2(10, null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public SettingsMessage() {
        // Starting from the shared empty list and empty strings means a fresh message returns
        // non-null items, title and label.
        ProtobufList list = EmptyProtobufList.INSTANCE;
        this.items = list;
        this.title = "";
        this.label = "";
    }

    public final String getTitle() {
        return this.title;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Maps stored modes 0..4 onto 1..5; any other value falls back to 1.
    public final int getModeValue() {
        int result = this.mode;
        // For example, a mode of 3 becomes 4, while a mode of -1 or 7 falls through to 0 and is
        // then returned as 1.
        int mapped = result != 0 ? result != 1 ? result != 2 ? result != 3 ? result != 4 ? 0 : 5 : 4 : 3 : 2 : 1;
        return mapped != 0 ? mapped : 1;
    }

    public final boolean hasAmount() {
        return (0x10 & this.bitField) != 0;
    }

    public final boolean hasEnabled() {
        return (8 & this.bitField) != 0;
    }

    public final ProtobufList getItems() {
        return this.items;
    }

    public final boolean hasLabel() {
        return (4 & this.bitField) != 0;
    }


    // Fields of the merged SettingsMessage.2 piece: entry lists, a version and two flags.
    private ProtoList fieldEntries = EmptyProtoList.EMPTY;
    /**
     * Starts as the shared EMPTY list and is replaced only when setValueEntry needs a mutable
     * copy.
     */
    private ProtoList valueEntries = EmptyProtoList.EMPTY;
    private int bitField0_;
    private int version_;
    private boolean firstFlag_;
    private boolean secondFlag_;

    public static void setFieldEntry(SettingsMessage message, int index, EntryListMessage entry) {
        ProtoList current = message.fieldEntries;
        // A list not marked mutable, such as the shared EMPTY list, is replaced by a mutable copy,
        // so the shared list itself is never written. set replaces an existing element, so index
        // must already be within the list.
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

    public final int getFieldEntriesCount() {
        return this.fieldEntries.size();
    }

    public final int getVersion() {
        return this.version_;
    }

    public final int getValueEntriesCount() {
        return this.valueEntries.size();
    }

    /**
     * Returns the field itself, so it reflects later setter calls, including a swap to a copied
     * list.
     */
    public final ProtoList getValueEntriesList() {
        return this.valueEntries;
    }

    public final EntryListMessage getFieldEntry(int index) {
        return (EntryListMessage)this.fieldEntries.get(index);
    }

    public final ConfigProto getValueEntry(int index) {
        return (ConfigProto)this.valueEntries.get(index);
    }

    public final java.util.List getFieldEntriesList() {
        return this.fieldEntries;
    }

    public final boolean hasVersion() {
        return (this.bitField0_ & 1) != 0;
    }

    static {
        // Registration runs at class initialization, after DEFAULT_INSTANCE has been assigned.
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }
}
