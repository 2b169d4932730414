package com.daltelio.game_learning_kids;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The modules a script can require, by name: each is built by its factory on first use and then
 * kept. kind only tells the registries apart.
 */
public final class ModuleRegistry {
    public final int kind;
    public final Map<String, Callable> factories = new HashMap<>();
    public final Map<String, ScriptValue> modules = new HashMap<>();

    public ModuleRegistry(int kind) {
        this.kind = kind;
    }

    public final synchronized ScriptValue require(String name) {
        ScriptValue module = modules.get(name);
        if (module != null) {
            return module;
        }
        Callable factory = factories.get(name);
        if (factory == null) {
            throw new IllegalArgumentException("Attempting to access unknown module: " + name);
        }
        try {
            module = (ScriptValue) factory.call();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot instantiate module: " + name, e);
        }
        modules.put(name, module);
        return module;
    }
}
