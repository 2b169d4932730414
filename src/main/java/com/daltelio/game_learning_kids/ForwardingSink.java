/*
 * Thin sink whose write just hands the buffer and byte count to its DelegatingSink parent.
 */
package com.daltelio.game_learning_kids;

public final class ForwardingSink extends DelegatingSink {
    public final void write(Buffer2 buffer2, long j) {
        super.write(buffer2, j);
    }

    public ForwardingSink(ByteSink delegate) {
        super(delegate);
    }
}
