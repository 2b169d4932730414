/*
 * Abstract base giving subclasses a shared raw HashMap and a run method.
 */
package com.daltelio.game_learning_kids;

import java.util.HashMap;

public abstract class MapHolder {
    public final HashMap map = new HashMap();

    public abstract void run();
}
