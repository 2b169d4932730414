package com.daltelio.game_learning_kids;

/** A fragment that hosts other fragments. */
public abstract class HostFragment extends BaseFragment {
}
