package com.daltelio.game_learning_kids;

/**
 * An HTTP/1.1 exchange writing its request to sink. state follows the exchange: 0 idle, 1 headers
 * written and body open, 2 body being written, 3 body complete.
 */
public final class Http1Stream {
    public final Buffer2 sink;
    public int state;

    public Http1Stream(Buffer2 sink) {
        this.sink = sink;
        this.state = 1;
    }
}
