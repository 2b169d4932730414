package com.daltelio.game_learning_kids;

/**
 * Builds a product of the transport runtime from five providers: kind 0 the transport, kind 1
 * the event scheduler, any other kind the event database. The building is {@link ProviderFactory}'s.
 */
public final class CompositeProvider implements Extension {
    public final ProviderFactory factory;

    public CompositeProvider(Provider4 first, Provider4 second, Extension third, Provider4 fourth, Provider4 fifth, int kind) {
        this.factory = new ProviderFactory(first, second, third, fourth, fifth, kind);
    }

    @Override
    public final Object get() {
        return this.factory.get();
    }
}
