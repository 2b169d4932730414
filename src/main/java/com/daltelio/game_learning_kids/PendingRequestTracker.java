package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

/**
 * The requests of an owner that have not completed; when the network comes back they are run
 * again.
 */
public final class PendingRequestTracker {
    public final List<Runnable> pendingRequests = new ArrayList<>();

    public final void restartRequests() {
        for (Runnable request : new ArrayList<>(this.pendingRequests)) {
            request.run();
        }
    }
}
