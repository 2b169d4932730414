package com.daltelio.game_learning_kids;

/**
 * Client view of the response-info binder that came with an ad error.
 */
public final class ResponseAdapter {
    public final IResponseInfoApi responseInfo;

    public ResponseAdapter(IResponseInfoApi responseInfo) {
        this.responseInfo = responseInfo;
    }
}
