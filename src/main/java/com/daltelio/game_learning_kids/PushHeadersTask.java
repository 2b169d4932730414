/*
 * Task that resets a pushed stream with CANCEL and then drops that stream's pending push request,
 * taking the connection's lock while changing shared push state.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Cancels a pushed stream by resetting it and dropping its pending push request. */
public final class PushHeadersTask extends NamedRunnable {

  public final Http2Connection stream;
  public final int streamId;
  public final List headers;

  public PushHeadersTask(
      Http2Connection stream, Object[] args, int streamId, ArrayList headers, boolean inFinished) {
    super("OkHttp %s Push Headers[%s]", args);
    this.stream = stream;
    this.streamId = streamId;
    this.headers = headers;
  }

  @Override
  public final void execute() {
    // Throws NullPointerException before any write if the connection has no push observer.
    this.stream.pushObserver.getClass();
    try {
      this.stream.writer.rstStream(this.streamId, ErrorCode.CANCEL);
      Http2Connection f = this.stream;
      // Locks the connection because currentPushRequests is state shared across its streams.
      synchronized (f) {
        f.currentPushRequests.remove(this.streamId);
      }
    } catch (IOException e) {}
  }
}
