/*
 * A final exception type whose three constructors pass a cause, a message, or both straight to
 * WrappedRuntimeException2.
 */
package com.daltelio.game_learning_kids;

public final class AppWrapperException extends WrappedRuntimeException2 {
	public AppWrapperException(Exception exc) {
		super(exc);
	}

	public AppWrapperException(String str) {
		super(str);
	}

	public AppWrapperException(String str, Exception exc) {
		super(str, exc);
	}
}
