/*
 * Value key made of a work spec id and a generation number. equals, hashCode and toString all use
 * both fields, so two instances are equal only when both match.
 */
package com.daltelio.game_learning_kids;

public final class WorkGenerationalId {
	public final int generation;
	public final String workSpecId;

	public WorkGenerationalId(String workSpecId, int generation) {
		// The id is passed to AppUtils.checkParameterNotNull before it is stored.
		AppUtils.checkParameterNotNull(workSpecId, "workSpecId");
		this.workSpecId = workSpecId;
		this.generation = generation;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof WorkGenerationalId)) {
			return false;
		}

		WorkGenerationalId other = (WorkGenerationalId) obj;

		if (!AppUtils.areEqual(this.workSpecId, other.workSpecId)) {
			return false;
		}

		return generation == other.generation;
	}

	@Override
	public final int hashCode() {
		// Uses 31 times the id's hash plus the generation, so ids that differ only in generation
		// get hashes that differ by that amount.
		return generation + workSpecId.hashCode() * 31;
	}

	@Override
	public final String toString() {
		return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" +
				generation + ")";
	}
}
