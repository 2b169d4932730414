/*
 * Adapts a ResultReceiver to a TaskCompletionHelper. Any incoming result completes the task with
 * null, on the given Handler when it is not null. resultCode and bundle are ignored.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

// ResultReceiver 클래스를 상속하여 Callback 형태로 Task의 결과를 반환하기 위한 클래스
public final class ResultReceiverCallback extends ResultReceiver {
  public final TaskCompletionHelper callback;

  public ResultReceiverCallback(Handler handler, TaskCompletionHelper callback) {
    super(handler);
    this.callback = callback;
  }

  @Override
  public final void onReceiveResult(int resultCode, Bundle bundle) {
    this.callback.trySetResult(null);
  }
}
