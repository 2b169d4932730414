package com.daltelio.game_learning_kids;

import java.util.ArrayDeque;
import java.util.concurrent.Callable;

/**
 * The crash reporter's controller of one app session: its state (sessionState, null before a
 * session starts), its log (tracker) and the worker its tasks run on, one at a time (executor).
 */
public final class SessionHolder {
    public final LogTracker tracker;
    public final Worker executor;
    public SessionState sessionState;

    public SessionHolder(LogTracker tracker, Worker executor) {
        this.tracker = tracker;
        this.executor = executor;
    }

    /** Runs the session's tasks in order. */
    public interface Worker {
        TaskResultImpl submit(Callable task);
    }

    /** The session's log: its lines go to client. */
    public static final class LogTracker {
        public final LogStore client;

        public LogTracker(LogStore client) {
            this.client = client;
        }
    }

    /** Keeps the latest log lines, each with its time, up to maxLength characters in all. */
    public static final class LogStore {
        public final int maxLength;
        public final ArrayDeque<String> lines = new ArrayDeque<>();
        public int length;

        public LogStore(int maxLength) {
            this.maxLength = maxLength;
        }

        public final synchronized void logEvent(String message, long timestamp) {
            String line = timestamp + " " + message;
            this.lines.addLast(line);
            this.length += line.length();
            while (this.length > this.maxLength && !this.lines.isEmpty()) {
                this.length -= this.lines.removeFirst().length();
            }
        }

        public final synchronized String getLog() {
            StringBuilder log = new StringBuilder();
            for (String line : this.lines) {
                log.append(line).append('\n');
            }
            return log.toString();
        }
    }
}
