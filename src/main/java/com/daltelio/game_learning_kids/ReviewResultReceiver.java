package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Told by the store's review screen that the flow is over; finishes the flow task then.
 */
public final class ReviewResultReceiver extends ResultReceiver {
    public final PlayTaskCompletionSource source;

    public ReviewResultReceiver(Handler handler, PlayTaskCompletionSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        source.trySetResult(null);
    }
}
