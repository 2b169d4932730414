package com.daltelio.game_learning_kids;

/**
 * Shared supplier that delegates to a wrapped {@link Source2} provider.
 */
public final class ProviderHolder2 implements Supplier {

    public static final ProviderHolder2 INSTANCE = new ProviderHolder2();

    public ProviderHolder2() {}

    public final Supplier provider =
            TempData.memoize(
                    new DelegatingProvider(
                            new Source2()
                    )
            );

    @Override
    public final Object get() {
        // Whatever the wrapped provider returns must be a MarkerInterface8, or this cast throws
        // ClassCastException.
        return (MarkerInterface8) provider.get();
    }
}
