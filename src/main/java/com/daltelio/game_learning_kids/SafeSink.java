/*
 * Sink wrapper that turns the delegate's IOExceptions into a failed state. The first IOException
 * from write, close or flush sets failed and calls the subclass's onFailure hook instead of
 * propagating. Once failed, all three methods return without touching the delegate, so those calls
 * do not trigger onFailure again.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public abstract class SafeSink extends DelegatingSink {
    public boolean failed;

    public abstract void onFailure();

    public SafeSink(DataSink dataSink) {
        super(dataSink);
    }

    @Override
    public final void write(Buffer2 from, long byteCount) {
        // After failure, the bytes are still skipped in the source buffer, so it drains as if they
        // had been written.
        if (this.failed) {
            from.skip(byteCount);
            return;
        }
        try {
            // The delegate does not declare IOException; this lets the catch clause compile.
            if (false) {
                throw (IOException) null;
            }
            super.write(from, byteCount);
        } catch (IOException e) {
            this.failed = true;
            onFailure();
        }
    }

    @Override
    public final void close() {
        if (this.failed) {
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            this.failed = true;
            onFailure();
        }
    }

    @Override
    public final void flush() {
        if (this.failed) {
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            onFailure();
        }
    }
}
