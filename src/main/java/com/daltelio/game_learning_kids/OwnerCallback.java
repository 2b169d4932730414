/*
 * Action that holds a fragment. Executing it only calls getClass on that fragment, which throws
 * NullPointerException when owner is null.
 */
package com.daltelio.game_learning_kids;

public final class OwnerCallback implements Action {
    public final BaseFragment owner;

    public OwnerCallback(BaseFragment baseFragment) {
        this.owner = baseFragment;
    }

    @Override
    public final void execute() {
        this.owner.getClass();
    }
}
