package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * The lifecycle of a support fragment host, as LifecycleHolder records it for a platform host.
 */
public final class SupportLifecycleHolder {
    public int state;
    public Bundle savedState;
}
