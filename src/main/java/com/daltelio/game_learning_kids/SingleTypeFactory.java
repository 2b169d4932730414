/*
 * Serves one fixed Converter for either of two raw classes and returns null for every other class,
 * so a registry can ask it per TypeKey.
 */
package com.daltelio.game_learning_kids;

public final class SingleTypeFactory implements AnimationFactory {
    public final int variant;
    public final Class type;
    public final Class otherType;
    public final Converter adapter;

    @Override
    public Converter create(AdapterRegistry registry, TypeKey typeKey) {
        // Both variants match the same way, comparing by identity, so a subclass of type or
        // otherType gets null. The variant changes only the toString order.
        switch (this.variant) {
            case 0:
                final Class rawType = typeKey.rawType;
                if (rawType == this.type || rawType == this.otherType) {
                    return this.adapter;
                }
                break;
            default:
                Class rawType2 = typeKey.rawType;
                if (rawType2 == this.type || rawType2 == this.otherType) {
                    return this.adapter;
                }
                break;
        }
        return null;
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 0:
                // Variant 0 lists otherType first, so with type Integer and otherType int it
                // prints Factory[type=int+java.lang.Integer,adapter=...].
                return "Factory[type=" + this.otherType.getName() + "+" + this.type.getName() + ",adapter=" + this.adapter + "]";
            default:
                return "Factory[type=" + this.type.getName() + "+" + this.otherType.getName() + ",adapter=" + this.adapter + "]";
        }
    }

    public SingleTypeFactory(Class type, Class otherType, Converter adapter, int variant) {
        this.variant = variant;
        this.type = type;
        this.otherType = otherType;
        this.adapter = adapter;
    }
}
