/*
 * Record holding a count and a timestamp, each with a presence bit in bitField. Static setters
 * write a field on a given entry and set its bit, the has* methods test the bits, and
 * dynamicMethod hands out instances, builders or message info by number.
 */
package com.daltelio.game_learning_kids;

public final class CounterEntry extends GeneratedMessageLite {
  private static final CounterEntry DEFAULT_INSTANCE = new CounterEntry();

  /**
   * Bit 0x1 marks count as set and bit 0x2 marks timestamp.
   */
  private int bitField;

  private long timestamp;
  private int count;
  
  static {
    GeneratedMessageLite.registerDefaultInstance(CounterEntry.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int i) {
    // Shifts i so that i=1 returns byte 1, i=4 a new empty entry, i=5 a builder and i=6 the shared
    // default; values outside the cases return null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] fields = {"", "", ""};
        CounterEntry defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(
            defaultInstance,
            "",
            fields);
      case 3:
        return new CounterEntry();
      case 4:
        return new CounterEntryBuilder();
      case 5:
        return DEFAULT_INSTANCE;
    }
    return null;
  }

  public static CounterEntryBuilder newBuilder() {
    return (CounterEntryBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static void setCount(CounterEntry entry, int count) {
    entry.bitField |= 0x00000001;
    entry.count = count;
  }

  /**
   * Writes into count, so setKey(e, 7) leaves getCount() at 7 and hasCount() true.
   */
  public static void setKey(CounterEntry entry, int key) {
    setCount(entry, key);
  }

  public static void setLastSeen(CounterEntry entry, long lastSeen) {
    setTimestamp(entry, lastSeen);
  }

  public static CounterEntry getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setTimestamp(CounterEntry entry, long timestamp) {
    entry.bitField |= 0x00000002;
    entry.timestamp = timestamp;
  }
  
  public final long getTimestamp() {
    return timestamp;
  }
  
  public final int getCount() {
    return count;
  }
  
  public final boolean hasCount() {
    return (bitField & 0x00000001) != 0;
  }
  
  public final boolean hasTimestamp() {
    return (bitField & 0x00000002) != 0;
  }
}
