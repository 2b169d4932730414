/*
 * Restores an activity's AppCompat state once run: invalidate the delegate, consume the saved
 * state under "androidx:appcompat", then start the delegate.
 */
package com.daltelio.game_learning_kids;

public final class SavedStateRestorer implements Task {
    public final BaseActivity activity;

    @Override
    public final void execute() {
        BaseActivity baseActivity = activity;
        AppDelegateRegistry registry = baseActivity.getDelegate();
        registry.invalidate();
        // Consuming the key returns that saved state only once, so a second run finds nothing
        // under it.
        baseActivity.savedStateRegistryController.savedStateRegistry.consumeRestoredStateForKey("androidx:appcompat");
        registry.onStart();
    }

    public SavedStateRestorer(BaseActivity activity) {
        this.activity = activity;
    }
}
