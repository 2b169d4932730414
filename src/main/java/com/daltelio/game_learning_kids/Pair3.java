/*
 * An immutable two-value pair whose equality compares both slots in order, with nulls allowed.
 */
package com.daltelio.game_learning_kids;

import java.util.Objects;

public final class Pair3 {
  public final Object first;
  public final Object second;

  public Pair3(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public String toString() {
    return "Pair{" + first + " " + second + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Pair3)) {
      return false;
    }
    Pair3 otherPair = (Pair3) o;
    return Objects.equals(otherPair.first, first) && Objects.equals(otherPair.second, second);
  }

  @Override
  public int hashCode() {
    // XOR makes swapped pairs hash alike, and equal slots give 0, so ("x", "x") hashes to 0;
    // equals still tells (a, b) from (b, a).
    return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
  }
}
