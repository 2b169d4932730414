/*
 * Record of titled lesson progress: scalar fields, strings that start empty, and five repeated
 * lists that all start as the shared EmptyProtobufList.EMPTY. Static helpers replace a lesson or
 * reset the tags list on a given instance. The getters return the live list fields themselves
 * rather than copies. dynamicMethod serves the default instance, new instances, builders or
 * message info by number.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class LessonProgress extends GeneratedMessageLite {
  private static final LessonProgress DEFAULT_INSTANCE = new LessonProgress();

  private long timestamp;
  private int count;
  /**
   * Presence bits: 0x1 for title and 0x2 for timestamp, read by hasTitle and hasTimestamp.
   */
  private int bitField;
  private boolean flagged;
  private String title = "";
  private ProtobufList emptyList;
  private ProtobufList lessons;
  private ProtobufList tags;
  private String subtitle = "";
  private ProtobufList aliases;
  private ProtobufList names;
  private String notes = "";

  static {
    GeneratedMessageLite.registerDefaultInstance(LessonProgress.class, DEFAULT_INSTANCE);
  }

  // All repeated fields start out as the shared empty list
  public LessonProgress() {
    ProtobufList empty = EmptyProtobufList.EMPTY;
    this.emptyList = empty;
    this.lessons = empty;
    this.tags = empty;
    this.aliases = empty;
    this.names = empty;
  }

  /**
   * Replaces the element at index instead of inserting one. When the current list's isMutable flag
   * is false, as it may be for the shared empty list, it first stores
   * GeneratedMessageLite.mutableCopy of that list, so the write goes to the fresh copy instead of
   * the list marked immutable.
   */
  public static void addLesson(LessonProgress progress, int index, LessonSource lesson) {
    ProtobufList lessons;
    ProtobufList list = lessons = progress.lessons;
    if (!((MutableList) lessons).isMutable) {
      progress.lessons = GeneratedMessageLite.mutableCopy((ProtoList) list);
    }
    progress.lessons.set(index, lesson);
  }

  public static void clearTags(LessonProgress progress) {
    // Drops the reference instead of clearing in place, so any other holder of the old list keeps
    // its contents.
    progress.tags = EmptyProtobufList.EMPTY;
  }

  @Override
  public final Object dynamicMethod(int i) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Mixes strings with class objects; the array is passed with the default instance to
        // RawMessageInfo.
        Object[] fields = {"", "", "", "", "", com.daltelio.game_learning_kids.TextPairMessage.class, "", com.daltelio.game_learning_kids.LessonSource.class, "", com.daltelio.game_learning_kids.SettingsMessage.class, "", "", "", com.daltelio.game_learning_kids.ProtoMessage2.class, "", com.daltelio.game_learning_kids.ProgressItem.class, ""};
        LessonProgress defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", fields);
      case 3:
        return new LessonProgress();
      case 4:
        return new LessonProgressBuilder();
      case 5:
        return DEFAULT_INSTANCE;
    }
    return null;
  }

  public static LessonProgress getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static LessonProgressBuilder newBuilder() {
    return (LessonProgressBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Returns the same object as getDefaultInstance.
   */
  public static LessonProgress getInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public final int getLessonsCount() {
    return lessons.size();
  }
  
  public final int getAliasesCount() {
    return aliases.size();
  }
  
  public final long getTimestamp() {
    return timestamp;
  }
  
  public final String getTitle() {
    return title;
  }
  
  public final LessonSource getLesson(int index) {
    return (LessonSource) lessons.get(index);
  }
  
  public final ProtobufList getTags() {
    return tags;
  }
  
  public final String getNotes() {
    return notes;
  }
  
  public final List getNamesList() {
    return names;
  }
  
  public final List getLessonsList() {
    return lessons;
  }
  
  public final ProtobufList getAliases() {
    return aliases;
  }
  
  public final boolean isFlagged() {
    return flagged;
  }
  
  public final boolean hasTimestamp() {
    return (bitField & 0x00000002) != 0;
  }
  
  public final boolean hasTitle() {
    return (bitField & 0x00000001) != 0;
  }
}
