/*
 * Represents an unevaluated script statement as a label with a list of child values. It can only
 * be compared, never converted or invoked, since every conversion and invoke throws
 * IllegalStateException.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Iterator;

public final class Statement implements ScriptValue {
	public final String label;

	public final ArrayList children;

	public Statement(String s, ArrayList list) {
		label = s;
		// Copies the given list so later changes to the caller's list do not alter this statement;
		// a null list throws.
		children = new ArrayList();
		children.addAll(list);
	}

	@Override
	public ScriptValue unwrap() {
		return this;
	}

	@Override
	public ScriptValue invoke(String s, ScriptContext progressTracker, ArrayList list) {
		throw new IllegalStateException("Statement is not an evaluated entity");
	}

	@Override
	public Iterator propertyIterator() {
		// Returns null rather than an empty iterator, so callers must check before iterating.
		return null;
	}

	@Override
	public Double toNumber() {
		throw new IllegalStateException("Statement cannot be cast as Double");
	}

	@Override
	public Boolean toBoolean() {
		throw new IllegalStateException("Statement cannot be cast as Boolean");
	}

	@Override
	public String getStringValue() {
		throw new IllegalStateException("Statement cannot be cast as String");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;

		if (!(o instanceof Statement)) {
			return false;
		}

		Statement statement = (Statement) o;
		if (label != null ? !label.equals(statement.label) : statement.label != null) {
			return false;
		}

		return children.equals(statement.children);
	}

	@Override
	public int hashCode() {
		int result = label != null ? label.hashCode() : 0;
		result = 31 * result + children.hashCode();
		return result;
	}
}
