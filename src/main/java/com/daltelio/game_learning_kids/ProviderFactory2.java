/*
 * Provider whose get builds a new object, chosen by kind, from the two stored arguments on each
 * call. Kind 0 builds an ApplicationHelper from a context and a FirebaseApp's application id. Kind
 * 1 returns the registry's transform of a new DebugContainerTreeNode. Any other kind builds a
 * DefaultHelper from a context and a name.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

public final class ProviderFactory2 implements Provider5 {

    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public ProviderFactory2(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Stores the context in secondArg and the string in firstArg, the slots the default branch of
     * get reads them from.
     */
    public ProviderFactory2(Context mContext, String mOutHost) {
        this.kind = 2;
        secondArg = mContext;
        firstArg = mOutHost;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object second = this.secondArg;
        Object first = this.firstArg;
        // The arguments are cast without checks, so pairing a kind with arguments of the wrong
        // type throws ClassCastException when get runs.
        switch (kind) {
            case 0: {
                FirebaseApp app = (FirebaseApp) first;
                Context context = (Context) second;
                String applicationId = app.getApplicationId();
                ComponentContainer container = app.container;
                Callback3 callback = (Callback3) container.get(Callback3.class);
                return new ApplicationHelper(context, applicationId);
            }
            case 1: {
                DialogClickHandler handler = (DialogClickHandler) first;
                ComponentHolder holder = (ComponentHolder) second;
                // getClass makes a null handler fail at once with NullPointerException.
                handler.getClass();
                SynchronizedContainer registry = holder.registry;
                DebugContainerTreeNode node = new DebugContainerTreeNode(holder, handler);
                return registry.transform(node);
            }
            default: {
                Context context = (Context) second;
                String name = (String) first;
                return new DefaultHelper(context, name);
            }
        }
    }
}
