/*
 * Keeps a list of EntryMessage values. A static initializer builds one shared default instance and
 * registers it with BaseProtoMessage. dynamicMethod answers numbered requests from the base class
 * by returning a flag, message info, a fresh instance, a builder or the default. addEntry swaps a
 * list that is not mutable for a mutable copy before it appends. getEntry reads only the first
 * element.
 */
package com.daltelio.game_learning_kids;

public final class EntryListMessage2 extends BaseProtoMessage {

    private static final EntryListMessage2 DEFAULT_INSTANCE;

    static {
        EntryListMessage2 defaultInstance = new EntryListMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        // Registers the default instance with the base class, keyed by this class.
        BaseProtoMessage.registerDefaultInstance(EntryListMessage2.class, defaultInstance);
    }

    /**
     * Starts as the shared empty list, so addEntry's first call makes a mutable copy.
     */
    private ProtoList entries = EmptyProtoList.INSTANCE;

    public static EntryListMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ProtoList getEntryList() {
        return entries;
    }

    /**
     * Callers must make sure the list has at least one entry before they read it.
     */
    public final EntryMessage getEntry() {
        return (EntryMessage) entries.get(0);
    }

    @Override
    public final Object dynamicMethod(int op) {
        // Turns the 1-based op into a 0-based case. For example, op 1 gives case 0 and op 6 gives
        // case 5, and any other op returns null.
        int i = op - 1;
        switch (i) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objArr = {"", EntryMessage.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 3: {
                return new EntryListMessage2();
            }
            case 4: {
                return new EntryListBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static void addEntry(EntryListMessage2 entryListMessage2, EntryMessage entryMessage) {
        ProtoList protoList = entryListMessage2.entries;
        // Replace an immutable list with a mutable copy before adding.
        if (!((AbstractMutableList) protoList).isMutable) {
            entryListMessage2.entries = BaseProtoMessage.mutableCopy(protoList);
        }
        entryListMessage2.entries.add(entryMessage);
    }

    public static EntryListBuilder newBuilder() {
        return (EntryListBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
