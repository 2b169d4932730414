/*
 * Thread that applies a fixed Android scheduling priority to itself before running.
 */
package com.daltelio.game_learning_kids;

public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable r, String name, int priority) {
        super(r, name);
        this.priority = priority;
    }

    @Override
    public final void run() {
        // Called here because it changes only the calling thread's priority.
        android.os.Process.setThreadPriority(priority);
        super.run();
    }
}
