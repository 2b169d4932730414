/*
 * Abstract serializable holder whose subclasses report whether a value exists and return it.
 */
package com.daltelio.game_learning_kids;

import java.io.Serializable;

public abstract class SerializableValue implements Serializable {

    public abstract boolean hasValue();

    public abstract Object getValue();


}
