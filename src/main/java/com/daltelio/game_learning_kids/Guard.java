/*
 * Pairs a reentrant lock with a mutable integer counter.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.locks.ReentrantLock;

public final class Guard {
   public final ReentrantLock lock = new ReentrantLock();
   public int count;
}
