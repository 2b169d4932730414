package com.daltelio.game_learning_kids;

import android.os.IInterface;

/**
 * Binder interface with a single callback method.
 */
public interface ServiceCallback extends IInterface {

	/**
	 * A single callback that takes no arguments and returns nothing.
	 */
	public void notifyResult();

}
