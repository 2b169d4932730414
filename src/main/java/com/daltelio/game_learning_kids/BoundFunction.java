/*
 * A script function value that closes over the scope it was built in. evaluate creates a child of
 * that captured scope and binds each parameter name to the caller's matching argument, resolved in
 * the caller's context. It then resolves the body values in order inside the child.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

public final class BoundFunction
extends NativeFunction {
    public final ArrayList names;
    public final ArrayList values;
    public final ScriptContext scope;

    /**
     * Copy constructor behind copy(): the name and body lists are new, but the captured scope
     * object is shared.
     */
    public BoundFunction(BoundFunction boundFunction) {
        super(boundFunction.name);
        this.names = new ArrayList(boundFunction.names.size());
        this.names.addAll(boundFunction.names);
        this.values = new ArrayList(boundFunction.values.size());
        this.values.addAll(boundFunction.values);
        this.scope = boundFunction.scope;
    }

    public BoundFunction(String string2, ArrayList list, List list1, ScriptContext scriptFunction) {
        super(string2);
        this.names = new ArrayList();
        this.scope = scriptFunction;
        if (!list.isEmpty()) {
            // Parameters are kept as their string values, and the body list is copied from list1.
            for (ScriptValue scriptValue : (ArrayList<ScriptValue>)list) {
                this.names.add(scriptValue.getStringValue());
            }
        }
        this.values = new ArrayList(list1);
    }

    @Override
    public final ScriptValue copy() {
        return new BoundFunction(this);
    }

    @Override
    public final ScriptValue evaluate(ScriptContext scriptFunction, List list) {
        ScriptContext childScope = this.scope.createChild();
        ScriptValue undefined = ScriptValue.undefined;
        for (int i = 0; i < this.names.size(); ++i) {
            String string2 = (String)this.names.get(i);
            // Missing arguments become undefined; arguments beyond the parameter count are never
            // resolved.
            if (i < list.size()) {
                childScope.define(string2, scriptFunction.resolve((ScriptValue)list.get(i)));
                continue;
            }
            childScope.define(string2, undefined);
        }
        for (ScriptValue value : (ArrayList<ScriptValue>)this.values) {
            ScriptValue result = childScope.resolve(value);
            // A Statement result is resolved a second time. A ControlValue ends the body early and
            // its parent is returned; any other result is dropped, and undefined comes back after
            // the last value.
            if (result instanceof Statement) {
                result = childScope.resolve(result);
            }
            if (result instanceof ControlValue) {
                return ((ControlValue)result).parent;
            }
        }
        return undefined;
    }
}
