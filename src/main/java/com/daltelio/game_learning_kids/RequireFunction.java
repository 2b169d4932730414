/*
 * The script's require: it checks that it got exactly one string argument and returns what the
 * registry's require gives for that name.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * The script function require(name): the module registered under that name.
 */
public final class RequireFunction extends NativeFunction {
    public final ModuleRegistry registry;

    public RequireFunction(ModuleRegistry registry) {
        super("require");
        this.registry = registry;
    }

    @Override
    public final ScriptValue call(ScriptContext context, List arguments) {
        // Zero arguments, or two or more, are refused with IllegalArgumentException.
        if (arguments.size() != 1) {
            throw new IllegalArgumentException("require takes one argument, the module name.");
        }
        // The argument is unwrapped before the type test, and that test decides whether a name
        // reaches the registry.
        ScriptValue name = ((ScriptValue) arguments.get(0)).unwrap();
        if (!(name instanceof StringValue)) {
            throw new IllegalArgumentException("Cannot require a non-string module name.");
        }
        return registry.require(name.getStringValue());
    }
}
