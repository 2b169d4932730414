package com.daltelio.game_learning_kids;

import com.google.common.util.concurrent.ListenableFuture;

/** A future that runs listeners, each on its executor, once it completes. */
public interface BaseFuture extends ListenableFuture, ExtendedFuture {
}
