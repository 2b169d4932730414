/*
 * Immutable value tying an index and a name to a ConfigPayload, all fixed at construction.
 */
package com.daltelio.game_learning_kids;

public final class TaggedItem {

  public final int index;
  public final ConfigPayload kind;
  public final String name;

  public TaggedItem(int index, ConfigPayload kind, String name) {
    this.index = index;
    this.kind = kind;
    this.name = name;
  }


}
