/*
 * Abstract base that joins the binder stub with the bridge interface and passes null to the stub's
 * constructor.
 */
package com.daltelio.game_learning_kids;

public abstract class AbstractSdkRequest extends InterfaceBinderStub implements BridgeInterface {

    public static final int DEFAULT_FLAGS = 0;

    protected AbstractSdkRequest() {
        super(null);
    }
}
