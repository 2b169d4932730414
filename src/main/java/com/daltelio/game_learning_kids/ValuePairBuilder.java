/*
 * Builder for ValuePairMessage that starts from its default instance. Each setter calls
 * ensureMutable before writing a field into the builder's instance, and that order should be kept.
 */
package com.daltelio.game_learning_kids;

public final class ValuePairBuilder extends GeneratedBuilder {
    public ValuePairBuilder() {
        super(ValuePairMessage.getDefaultInstance());
    }

    public final void setLongField(long j) {
        ensureMutable();
        ValuePairMessage.setLongValue((ValuePairMessage) this.instance, j);
    }

    public final void setStringField(String str) {
        ensureMutable();
        ValuePairMessage.setStringValue((ValuePairMessage) this.instance, str);
    }
}
