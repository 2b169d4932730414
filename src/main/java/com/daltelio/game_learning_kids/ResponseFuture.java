package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzcga;

/**
 * The future of an ads HTTP request: completed with the response, or failed with the error.
 */
public final class ResponseFuture extends zzcga {
}
