/*
 * Abstract Binder that implements ServiceInterface and fixes FIRST_TRANSACTION at zero.
 */
package com.daltelio.game_learning_kids;

import android.os.Binder;

public abstract class ServiceStub2 extends Binder implements ServiceInterface {



    public static final int FIRST_TRANSACTION;

    static {
        FIRST_TRANSACTION = 0;
    }
}
