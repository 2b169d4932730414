/*
 * Wraps a source belonging to an HTTP/2 stream, adds up the bytes read through it, and reports to
 * the stream's error reporter at most once. read reports the first IOException, and close reports
 * with a null exception if nothing was reported before. The shared reported flag means whichever
 * happens first makes the only report.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class ByteCountingSource extends ForwardingSource {
    public boolean reported;
    public final Http2Codec stream;
    public long totalBytesRead;

    public ByteCountingSource(Http2Codec http2Stream, SourceReader timeout) {
        super(timeout);
        this.reported = false;
        this.totalBytesRead = 0L;
        this.stream = http2Stream;
    }

    public final long read(Buffer2 buffer2, long j) {
        try {
            try {
                // The delegate does not declare IOException; this lets the catch below compile.
                if (false) {
                    throw (IOException) null;
                }
                // Only positive counts are added: a read of 8192 raises the total by 8192, while 0
                // or -1 leaves it unchanged.
                long read = ((ForwardingSource) this).delegate.read(buffer2, j);
                if (read > 0) {
                    this.totalBytesRead += read;
                }
                return read;
            } catch (IOException e) {
                if (!this.reported) {
                    this.reported = true;
                    Http2Codec http2Stream = this.stream;
                    http2Stream.errorReporter.report(false, http2Stream, e);
                }
                // The exception is rethrown after reporting, so the caller still sees the failure.
                throw e;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so a checked IOException can leave a
            // method that does not declare it.
            throw sneakyThrow(thrown);
        }
    }

    public final void close() throws IOException {
        // super.close() runs first; if it throws, the report below is skipped.
        super.close();
        if (!this.reported) {
            this.reported = true;
            Http2Codec http2Stream = this.stream;
            http2Stream.errorReporter.report(false, http2Stream, (IOException) null);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
