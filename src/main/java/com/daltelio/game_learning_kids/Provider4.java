package com.daltelio.game_learning_kids;

/**
 * Provides an instance on demand.
 */
public interface Provider4 {
    /**
     * The rollout flags of the measurement core (TaskDispatcher kind 6): owner.zza() gives the
     * flags object.
     */
    Holder instance = new Holder(RolloutFlagProvider.INSTANCE);

    Object get();

    final class Holder {
        public final RolloutFlagProvider owner;

        public Holder(RolloutFlagProvider owner) {
            this.owner = owner;
        }
    }
}
