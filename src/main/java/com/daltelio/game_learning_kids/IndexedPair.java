/*
 * A CallbackResultPair that also carries a fixed int index set at construction.
 */
package com.daltelio.game_learning_kids;

public final class IndexedPair extends CallbackResultPair {
	public final int index;

	public IndexedPair(CallbackResult callbackResult, CallbackResult callbackResult2, int i) {
		super(callbackResult, callbackResult2);
		this.index = i;
	}
}
