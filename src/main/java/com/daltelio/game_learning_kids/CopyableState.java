/*
 * Concrete state holder whose copy constructor passes the source straight to CopyableStateBase.
 */
package com.daltelio.game_learning_kids;

public final class CopyableState extends CopyableStateBase {

    public CopyableState(CopyableState source) {
        super(source);
    }

    public CopyableState() {}
}
