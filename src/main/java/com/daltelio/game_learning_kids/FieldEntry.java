/*
 * FieldEntry is a message class in the style of protocol buffers. A static initializer builds a
 * default instance with the no-arg constructor and registers it with BaseProtoMessage, and
 * newBuilder and dynamicMethod both work from that shared instance. Field presence is kept as bits
 * in bitField0, and the repeated entries list is copied before its first write. The constructors
 * also let the same class carry a plain descriptor of one field.
 */
package com.daltelio.game_learning_kids;

public final class FieldEntry extends BaseProtoMessage {
    private static final FieldEntry DEFAULT_INSTANCE;
    /**
     * Presence bits as the has-methods read them: 1 is version, 2 is name, 8 is config and 64 is
     * description; setName sets bit 2.
     */
    private int bitField0;
    private EntryConfig config;
    private boolean enabled;
    private boolean hidden;
    private boolean locked;
    private boolean required;
    private int version;
    private String name = "";
    /**
     * Starts as the shared empty list, so it must never be written in place until setEntry has
     * made a mutable copy.
     */
    private ProtoList entries = ProtoArrayList.EMPTY;


    // The field descriptor of the merged FieldEntry.2 piece: number, wire type, name and oneof
    // index of one message field.
    public final int fieldNumber;
    public int oneofIndex;
    public final int wireType;
    public final String fieldName;

    public FieldEntry() {
        this.fieldNumber = 0;
        this.wireType = 0;
        this.fieldName = null;
    }

    public FieldEntry(int fieldNumber, int wireType, String fieldName) {
        this.fieldNumber = fieldNumber;
        this.wireType = wireType;
        this.fieldName = fieldName;
    }

    public FieldEntry(int fieldNumber, int oneofIndex, String fieldName, int wireType) {
        this.fieldNumber = fieldNumber;
        this.oneofIndex = oneofIndex;
        this.wireType = wireType;
        this.fieldName = fieldName;
    }

    static {
        // Because the no-arg constructor is used, the default instance has fieldNumber 0, wireType
        // 0 and a null fieldName.
        FieldEntry defaultInstance = new FieldEntry();

        DEFAULT_INSTANCE = defaultInstance;
        BaseProtoMessage.registerDefaultInstance(FieldEntry.class, defaultInstance);
    }

    public static void setEntry(FieldEntry receiver, int index, ConfigMessage entry) {
        ProtoList current = receiver.entries;
        // Copy the list before writing if it is still the shared immutable one.
        if (!((AbstractProtoList) current).isMutable) {
            receiver.entries = BaseProtoMessage.mutableCopy(current);
        }
        // Replaces the element at index on the receiver's own list; it never appends.
        receiver.entries.set(index, entry);
    }

    public static void setName(FieldEntry receiver, String name) {
        receiver.bitField0 |= 2;
        receiver.name = name;
    }

    public static FieldEntryBuilder newBuilder() {
        return (FieldEntryBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FieldEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return this.version;
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final ProtoList getEntriesList() {
        return this.entries;
    }

    public final ConfigMessage getEntries(int i) {
        return (ConfigMessage) this.entries.get(i);
    }

    public final EntryConfig getConfig() {
        EntryConfig config = this.config;
        // An unset config yields EntryConfig's shared default instead of null, so callers can
        // chain calls without a null check.
        return config == null ? EntryConfig.getDefaultInstance() : config;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isActive() {
        return this.enabled;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final boolean hasConfig() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasVersion() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasDescription() {
        return (this.bitField0 & 64) != 0;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Opcodes are shifted down by one, so i=1 returns the byte 1, i=3 the schema info, i=4 a
        // new message, i=5 a new builder, i=6 the default instance, and i=2 or anything else
        // returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema is built from the default instance and names ConfigMessage as the
                // class of the repeated entries.
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ConfigMessage.class, "", "", "", "", ""});
            case 3:
                return new FieldEntry();
            case 4:
                return new FieldEntryBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
