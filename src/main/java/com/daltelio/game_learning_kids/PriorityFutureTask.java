/*
 * Wraps a PrioritizedJob as a FutureTask with no result so that it can be ordered. Tasks with
 * equal priority run in sequence order. Otherwise the task whose priority has the higher rank
 * sorts first.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.FutureTask;

public final class PriorityFutureTask extends FutureTask<Void> implements Comparable<PriorityFutureTask> {
	public final PrioritizedJob task;

	public PriorityFutureTask(PrioritizedJob prioritized) {
		super(prioritized, null);
		task = prioritized;
	}

	@Override
	public final int compareTo(PriorityFutureTask o) {
		PriorityFutureTask other = o;
		PrioritizedJob job1 = task;
		int diff = job1.priority;
		int diff2 = other.task.priority;

		// With equal priorities, the smaller sequence number comes first.
		if (diff == diff2) {
			diff = job1.sequence - other.task.sequence;
		}else {
			// The subtraction is reversed, so a higher rank for this task gives a negative result
			// and sorts it earlier.
			diff2 = RandomUtil.rankOf(diff2);
			diff = RandomUtil.rankOf(diff);
			diff = diff2 - diff;
		}

		return diff;
	}
}
