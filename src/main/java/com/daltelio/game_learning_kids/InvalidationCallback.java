package com.daltelio.game_learning_kids;

import android.os.IInterface;

/** The callback a database client registers with the invalidation service of its process group. */
public interface InvalidationCallback extends IInterface {
    /** Tells the client that these tables were changed by another client. */
    void onInvalidation(String[] tables);
}
