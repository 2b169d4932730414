package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * The lifecycle a callback added late is brought up to: how far the host got (0 none, 1 created,
 * 2 started, 3 resumed, 4 stopped) and the state it was created with.
 */
public final class LifecycleHolder {
    public int state;
    public Bundle savedState;
}
