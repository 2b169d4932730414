package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * Receiver of a product details query: hands the details (an empty list on any failure) to the
 * list callback it was made with.
 */
public final class SkuDetailsRequest {
    public final ListCallback callback;

    public SkuDetailsRequest(ListCallback callback) {
        this.callback = callback;
    }

    public final void onSkuDetails(ArrayList details) {
        callback.onListReady(details);
    }
}
