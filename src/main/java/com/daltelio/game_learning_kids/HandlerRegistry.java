/*
 * Builds HANDLERS once, mapping three classes to encoder instances. The fallback map only ever
 * receives removals, so it ends empty. Both maps are copied into fresh HashMaps and paired with
 * ImmersiveModeHelper's dispatcher.
 */
package com.daltelio.game_learning_kids;

import java.util.HashMap;

public abstract class HandlerRegistry {
    public static final HandlerMap HANDLERS;

    static {
        HashMap handlerMap = new HashMap();
        HashMap fallbackMap = new HashMap();

        Dispatcher2 dispatcher = ImmersiveModeHelper.dispatcher;

        handlerMap.put(HandlerRegistry.class, MessagingClientEventEncoder.INSTANCE);
        fallbackMap.remove(HandlerRegistry.class);

        handlerMap.put(MessagingClientEventExtension.class, MessagingClientEventExtensionEncoder.INSTANCE);
        fallbackMap.remove(MessagingClientEventExtension.class);

        handlerMap.put(HolderTarget.class, Handler2.INSTANCE);
        fallbackMap.remove(HolderTarget.class);

        HANDLERS = new HandlerMap(new HashMap(handlerMap), new HashMap(fallbackMap), dispatcher);
    }
}
