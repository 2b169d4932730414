/*
 * Holds one fragment operation: a command code, the target fragment, four animation resource ids,
 * and the lifecycle states before and after the operation.
 */
package com.daltelio.game_learning_kids;

public final class FragmentOp {
	public int cmd;
	public int enterAnim;
	public int exitAnim;
	public BaseFragment fragment;
	public LifecycleState oldState, newState;
	public int popEnterAnim;
	public int popExitAnim;

	public FragmentOp(int cmd, BaseFragment fragment) {
		this.cmd = cmd;
		this.fragment = fragment;
		this.oldState = LifecycleState.RESUMED;
		// Plain commands keep both states RESUMED.
		this.newState = oldState;
	}

	public FragmentOp(BaseFragment fragment, LifecycleState state) {
		// Command 10 records a lifecycle move from the fragment's current state to the given one.
		this.cmd = 10;
		this.fragment = fragment;
		this.oldState = fragment.state;
		this.newState = state;
	}

	public FragmentOp() {}
}
