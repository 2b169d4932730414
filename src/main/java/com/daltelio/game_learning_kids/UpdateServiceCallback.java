package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * Answers of the app-update service. The binder's two calls arrive as onSucceed (the answer to a
 * request for update info) and onFail (the answer to completeUpdate); they are handed on as
 * onRequestInfo and onCompleteUpdate.
 */
public abstract class UpdateServiceCallback extends AppUpdateCallbackStub {
    public abstract void onRequestInfo(Bundle bundle);

    public abstract void onCompleteUpdate(Bundle bundle);

    @Override
    public void onSucceed(Bundle bundle) {
        onRequestInfo(bundle);
    }

    @Override
    public void onFail(Bundle bundle) {
        onCompleteUpdate(bundle);
    }
}
