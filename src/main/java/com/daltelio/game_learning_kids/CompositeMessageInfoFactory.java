/*
 * Joins several ComponentRegistry2 objects into one lookup that answers from the first of the
 * first two factories reporting a provider for a message type.
 */
package com.daltelio.game_learning_kids;

public final class CompositeMessageInfoFactory implements ComponentRegistry2 {
    public final ComponentRegistry2[] factories;

    /**
     * The array is kept as passed; with fewer than two entries both lookups throw
     * ArrayIndexOutOfBoundsException.
     */
    public CompositeMessageInfoFactory(ComponentRegistry2... factories) {
        this.factories = factories;
    }

    // Only the first two factories are consulted.
    @Override
    public final boolean hasProvider(Class messageType) {
        for (int i = 0; i < 2; i++) {
            if (factories[i].hasProvider(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MarkerInterface6 getProvider(Class messageType) {
        for (int i = 0; i < 2; i++) {
            ComponentRegistry2 factory = factories[i];
            // When both factories support a type, factory 0 wins.
            if (factory.hasProvider(messageType)) {
                return factory.getProvider(messageType);
            }
        }
        // Reached only if neither factory claims the type, so callers can test hasProvider first.
        throw new UnsupportedOperationException(
                "No factory is available for message type: " + messageType.getName());
    }
}
