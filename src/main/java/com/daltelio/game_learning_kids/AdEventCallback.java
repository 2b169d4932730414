/*
 * Binder-style callback through which ad lifecycle events, failures and video completion are
 * reported, each method returning nothing.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

public interface AdEventCallback extends IInterface {

	void onAdOpened();

	void onAdClosed();

	void onAdFailed(int errorCode);

	void onAdError(ResponseInfoParcelable response);

	void onAdClicked();

	void onAdImpression();

	void onAdSwipeClicked();

	void onVideoEnded();
}
