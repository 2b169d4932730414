/*
 * Resolves message info for generated message classes, taken from each class's default instance.
 */
package com.daltelio.game_learning_kids;

public final class MessageInfoFactory implements ComponentRegistry3 {
    public static final MessageInfoFactory ofType = new MessageInfoFactory();

    @Override
    public final Info getComponent(Class cls) {
        if (!GeneratedMessageBase.class.isAssignableFrom(cls)) {
            // Any class that is not a GeneratedMessageBase subclass is rejected here.
            throw new IllegalArgumentException("Unsupported message type: ".concat(cls.getName()));
        }
        try {
            // Calls dynamicMethod(3) on the default instance and casts the result to Info. Any
            // failure is rethrown as a RuntimeException carrying the class name.
            return (Info) GeneratedMessageBase.getDefaultInstance(cls.asSubclass(GeneratedMessageBase.class)).dynamicMethod(3);
        } catch (Exception e) {
            throw new RuntimeException("Unable to get message info for ".concat(cls.getName()), e);
        }
    }

    @Override
    public final boolean hasComponent(Class cls) {
        return GeneratedMessageBase.class.isAssignableFrom(cls);
    }
}
