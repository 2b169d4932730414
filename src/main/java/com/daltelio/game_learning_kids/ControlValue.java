/*
 * A script value that carries a named control signal along with a parent value instead of data.
 * Asking for a number, string or boolean, or calling a function on it, throws
 * IllegalStateException. Two instances are equal when both name and parent are equal, and hashCode
 * is built from the same two fields.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Iterator;

public final class ControlValue implements ScriptValue {
  public final ScriptValue parent;
  public final String name;

  public ControlValue(String name, ScriptValue parent) {
    this.parent = parent;
    this.name = name;
  }

  public ControlValue(String name) {
    // Without an explicit parent, ScriptValue.undefined is used, so equals and hashCode never meet
    // a null parent.
    parent = ScriptValue.undefined;
    this.name = name;
  }

  @Override
  public Double toNumber() {
    throw new IllegalStateException("Control is not a double");
  }

  @Override
  public String getStringValue() {
    throw new IllegalStateException("Control is not a String");
  }

  @Override
  public Boolean toBoolean() {
    throw new IllegalStateException("Control is not a boolean");
  }

  @Override
  public ScriptValue unwrap() {
    // Returns a new control with the same name and an unwrapped parent; this instance is left
    // unchanged.
    return new ControlValue(name, parent.unwrap());
  }

  @Override
  public Iterator propertyIterator() {
    return null;
  }

  @Override
  public ScriptValue invoke(
      String name, ScriptContext function,
      ArrayList args) {
    throw new IllegalStateException("Control does not have functions");
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ControlValue)) {
      return false;
    }
    ControlValue otherControl = (ControlValue) other;
    return name.equals(otherControl.name) && parent.equals(otherControl.parent);
  }

  @Override
  public int hashCode() {
    int result = name.hashCode();
    // Combines the same two fields equals compares, so equal controls get equal hashes.
    result = 31 * result + parent.hashCode();

    return result;
  }
}
