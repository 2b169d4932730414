/*
 * Responds to a refused stream by closing it with the REFUSED_STREAM error code.
 */
package com.daltelio.game_learning_kids;

public final class RefusedStreamHandler extends ConnectionState {
   @Override
   public final void handleRefusedStream(ConnectionStream stream) {
      stream.closeWithError(ErrorCode.REFUSED_STREAM);
   }
}
