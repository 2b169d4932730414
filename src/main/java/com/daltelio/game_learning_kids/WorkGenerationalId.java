package com.daltelio.game_learning_kids;

public final class WorkGenerationalId {
	public final int generation;
	public final String workSpecId;

	public WorkGenerationalId(String workSpecId, int generation) {
		// Rejects a null id up front, so hashCode never meets a null.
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

		WorkGenerationalId obj1 = (WorkGenerationalId) obj;
		String workSpecId2 = obj1.workSpecId;

		if (!AppUtils.areEqual(this.workSpecId, workSpecId2)) {
			return false;
		}

		return generation == obj1.generation;
	}

	@Override
	public final int hashCode() {
		// 31 × id hash + generation; e.g. id hash 1, generation 2 gives 33.
		return generation + workSpecId.hashCode() * 31;
	}

	@Override
	public final String toString() {
		return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" +
				generation + ")";
	}
}
