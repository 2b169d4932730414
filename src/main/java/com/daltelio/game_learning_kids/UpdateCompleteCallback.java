/*
 * Turns a failed update callback into a task result. The base class handles the bundle first. The
 * error.code value, -2 when missing, then decides between the two outcomes.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;

public final class UpdateCompleteCallback extends UpdateCallbackBridge {
    public UpdateCompleteCallback(UpdateService service, TaskCompletionHelper listener) {
        super(service, new Logger2("OnCompleteUpdateCallback"), listener);
    }

    @Override
    public final void onFail(Bundle bundle) {
        super.onFail(bundle);
        int errorCode = bundle.getInt("error.code", -2);
        TaskCompletionHelper helper = this.listener;
        // A nonzero code, missing included, fails the task with a ReviewException carrying that
        // code. Zero completes the task with a null result.
        if (errorCode != 0) {
            int errorCode2 = bundle.getInt("error.code", -2);
            helper.trySetException(new ReviewException(errorCode2, 1));
        } else {
            helper.trySetResult(null);
        }
    }
}
