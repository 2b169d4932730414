package com.daltelio.game_learning_kids;

/**
 * A value built from another provider's value: kind 1 gives the source's value itself, kind 0 a
 * holder of it (a ValueHandle).
 */
public final class DerivedProvider implements ResultProvider {
    public final ResultProvider source;
    public final int kind;

    public DerivedProvider(ResultProvider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object getResult() {
        Object value = source.getResult();
        if (kind == 0) {
            return new ValueHandle(value);
        }
        return value;
    }
}
