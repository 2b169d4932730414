/*
 * Provides two script-callable natives backed by the same config store. Kind 1 is an
 * internal.remoteConfig object whose getValue property holds a kind 0 instance. Kind 0 looks up a
 * string by key in the store's namespace. Invoking any kind other than 0 returns undefined.
 */
package com.daltelio.game_learning_kids;

import java.util.List;
import java.util.Map;

public final class RemoteConfigGetValueFunction
        extends NativeFunction {

    /**
     * 0 for the getValue function, 1 for the container object; set only by which constructor runs.
     */
    public final int kind;
    public final ActivityHelper configStore;

    public RemoteConfigGetValueFunction(ActivityHelper store) {
        super("getValue");
        this.kind = 0;
        this.configStore = store;
    }

    // Builds the "internal.remoteConfig" object exposing the getValue function
    public RemoteConfigGetValueFunction(ActivityHelper store, int variant) {
        super("internal.remoteConfig");
        this.kind = 1;
        this.configStore = store;
        super.properties.put("getValue", new RemoteConfigGetValueFunction(store));
    }

    @Override
    public final ScriptValue invoke(ScriptContext tracker, List args) {
        switch (this.kind) {
            case 0: {
                // Checks the argument list against a count of two before either element is read.
                Preconditions.checkArity("getValue", 2, args);
                ScriptValue keyArg = tracker.resolve((ScriptValue) args.get(0));
                ScriptValue defaultArg = tracker.resolve((ScriptValue) args.get(1));

                String key = keyArg.getStringValue();
                IntListMap configMap = ((ConfigSource) configStore.source).map;
                String namespace = (String) configStore.namespace;

                // If the namespace is missing, the key is absent, or the stored value is null, the
                // resolved default argument is returned as is.
                String configValue = null;
                Map values = (Map) configMap.getOrDefault(namespace, null);
                if (values != null && values.containsKey(key)) {
                    configValue = (String) values.get(key);
                }

                return configValue != null
                        ? new StringValue(configValue)
                        : defaultArg;
            }
            default:
                return ScriptValue.undefined;
        }
    }
}
