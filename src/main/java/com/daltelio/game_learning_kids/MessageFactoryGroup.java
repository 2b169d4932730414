/*
 * Groups registries and answers lookups from the first of the first two that has the component,
 * throwing UnsupportedOperationException when neither has it.
 */
package com.daltelio.game_learning_kids;

public final class MessageFactoryGroup implements ComponentRegistry3
{
    public final ComponentRegistry3[] factories;
    
    public MessageFactoryGroup(final ComponentRegistry3... factories) {
        this.factories = factories;
    }
    
    @Override
    public final Info getComponent(final Class component) {
        // Only indexes 0 and 1 are checked, so the array must hold at least two registries.
        for (int i = 0; i < 2; ++i) {
            final ComponentRegistry3 factory = this.factories[i];
            if (factory.hasComponent(component)) {
                return factory.getComponent(component);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + component.getName());
    }
    
    @Override
    public final boolean hasComponent(final Class clazz) {
        for (int i = 0; i < 2; ++i) {
            if (this.factories[i].hasComponent(clazz)) {
                return true;
            }
        }
        return false;
    }
}
