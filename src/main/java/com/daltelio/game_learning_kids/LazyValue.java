package com.daltelio.game_learning_kids;

/**
 * A value that becomes available later: until its provider is set (once, by SwitchRunnable kind
 * 7), subscribers are kept in listeners and are all told when it arrives; after that a subscriber
 * is told at once. get gives null until then.
 */
public final class LazyValue implements Provider5, Tagged3 {
    public static final Provider5 UNINITIALIZED = new Provider5() {
        @Override
        public Object get() {
            return null;
        }
    };

    public volatile Provider5 provider = UNINITIALIZED;
    public ResultListener listeners;

    @Override
    public final Object get() {
        return this.provider.get();
    }

    public final void subscribe(final ResultListener listener) {
        Provider5 current = this.provider;
        if (current != UNINITIALIZED) {
            listener.onResult(current);
            return;
        }
        Provider5 arrived = null;
        synchronized (this) {
            current = this.provider;
            if (current != UNINITIALIZED) {
                arrived = current;
            } else {
                final ResultListener earlier = this.listeners;
                this.listeners = earlier == null ? listener : new ResultListener() {
                    @Override
                    public void onResult(Provider5 value) {
                        earlier.onResult(value);
                        listener.onResult(value);
                    }
                };
            }
        }
        if (arrived != null) {
            listener.onResult(arrived);
        }
    }
}
