/*
 * Abstract binder component whose FLAGS constant is zero and whose constructor passes null and 0
 * to AidlBinderBase.
 */
package com.daltelio.game_learning_kids;

public abstract class BaseGameComponent extends AidlBinderBase implements RewardAidlService {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    protected BaseGameComponent() {
        super(null, 0);
    }
}
