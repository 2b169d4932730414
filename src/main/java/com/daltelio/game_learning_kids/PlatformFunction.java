/*
 * Script native function whose behaviour is fixed by a type number. The no-argument form, type 3
 * and named internal.platform, registers a getVersion child. call returns the function itself for
 * types 0 and 1, the number 0 for type 2, and undefined otherwise.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class PlatformFunction extends NativeFunction {
    public final int type;

   public PlatformFunction() {
        super("internal.platform");
        type = 3;
        super.functions.put("getVersion", new PlatformFunction(null));
    }

    @Override
    public final ScriptValue call(ScriptContext tracker, List list) {
        switch (this.type) {
            case 0:
                return this;
            case 1:
                return this;
            case 2:
                return new NumberValue(0.0);
            default:
                return ScriptValue.undefined;
        }
    }

    public PlatformFunction(int type) {
      super(type == 1 ? "unmonitored" : "silent");
      this.type = type;
   }

   /**
    * A null argument selects this constructor, because null cannot match int.
    */
   public PlatformFunction(Object ignored) {
      super("getVersion");
      this.type = 2;
   }
}
