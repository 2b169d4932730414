/*
 * Immutable value holding a position, a label string and a count, all set once.
 */
package com.daltelio.game_learning_kids;

public final class IndexedLabel {

  public final int position;
  public final String label;
  public final int count;

  public IndexedLabel(int position, String label,int count) {
    this.position = position;
    this.label = label;
    this.count = count;
  }
}
