package com.daltelio.game_learning_kids;

/**
 * A scope of the script runtime: evaluates values in it, resolves names through it, and opens
 * child scopes that see its names.
 */
public interface ScriptContext {
    ScriptValue evaluate(ScriptValue value);

    ScriptValue resolve(ScriptValue value);

    ScriptContext createChild();

    void define(String name, Object value);
}
