/*
 * Sends an HTTP/2 ping on a connection as a named task. An outgoing ping claims the connection's
 * pingOutstanding flag under the connection lock; if another ping already held it, the ping is
 * cancelled without being written. A reply ping skips that check, and a write error also cancels
 * the ping.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class PingRunnable extends NamedRunnable {
    public final Http2Connection connection;
    public final boolean reply;
    public final int payload1;
    public final int payload2;

    @Override
    public final void execute() {
        boolean makeUp = false;
        if (!this.reply) {
            synchronized (this.connection) {
                //已经有请求的ping
                makeUp = this.connection.pingOutstanding;
                // Reading and setting the flag in the same synchronized block lets only one of two
                // competing pings find it clear.
                this.connection.pingOutstanding = true;
            }
            //如果有挂起的ping
            if (makeUp) {
                this.connection.cancelPing();
                return;
            }
        }
        try {
            //写ping
            this.connection.writer.writePing(this.payload1, this.payload2, this.reply);
        } catch (IOException iOException) {
            this.connection.cancelPing();
        }
    }

    public PingRunnable(Http2Connection connection, boolean reply, int payload1, int payload2) {
        // The task name shows both payloads as one 16-digit hex value, each padded to 8 digits.
        super("OkHttp %s ping %08x%08x", new Object[]{connection.connectionName, payload1, payload2});
        this.connection = connection;
        this.reply = reply;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }
}
