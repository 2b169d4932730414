package com.daltelio.game_learning_kids;

import java.util.concurrent.Callable;

/**
 * A step of remote config run on an executor, by kind:
 * <ul>
 * <li>1: stores the settings (arg) of the remote config (owner).</li>
 * <li>2: writes the values (arg) to the cache (owner).</li>
 * <li>3: reads the cache (owner), giving its values or null.</li>
 * </ul>
 */
public final class InstallationTask implements Callable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public InstallationTask(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 1:
                ((Record) owner).setConfigSettings((TimeoutConfig) arg);
                return null;
            case 2:
                ((InstallationsHandler) owner).write((ConfigPayload) arg);
                return null;
            default:
                return ((InstallationsHandler) owner).read();
        }
    }
}
