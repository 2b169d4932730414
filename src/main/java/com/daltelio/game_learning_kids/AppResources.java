/*
 * Builds a graph of providers from a Context when it is constructed and keeps them in public
 * fields for the rest of the app. Each later provider is made from earlier ones, so the statements
 * in the constructor must keep their order. close, through closeResources, takes the object from
 * useCaseProvider and closes it as a DatabaseHelper.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

import java.io.Closeable;

public final class AppResources implements Closeable {
    /**
     * Set by its initializer before the constructor body runs, so the constructor can already pass
     * it into the later providers.
     */
    public Provider4 viewModelProvider = LazyProviders.cached(IntentHolder.provider);
    public AppComponent appComponent;
    public Provider4 repositoryProvider;
    public ServiceProvider factory;
    public Provider4 useCaseProvider;
    public Provider4 storageProvider;

    public AppResources(Context instance) {
        // A null Context fails at once with NullPointerException, before any provider is built.
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        // wires the cached providers together
        AppComponent appComponent = new AppComponent(instance);
        this.appComponent = appComponent;
        final ServiceAdapter primaryAdapter = ScreenMetrics.primaryAdapter;
        final ExecutorFactory primaryFactory = TypeUtils.primaryFactory;
        // Used only to build repositoryProvider. The primary adapter and factory it takes are
        // reused below for useCaseProvider and storageProvider.
        final ServiceProvider univ = new ServiceProvider(appComponent, primaryAdapter, primaryFactory, 0);

        this.repositoryProvider = LazyProviders.cached(new AnalyticsHelper(11, appComponent, univ));

        AppComponent appComponent2 = this.appComponent;
        ExecutorFactory executorFactory = ExecutorHolder.factory;
        ServiceAdapter secondaryAdapter = ScreenMetrics.secondaryAdapter;
        // Unlike univ, this ServiceProvider gets the executor factory before the secondary
        // adapter. It is kept in a field because useCaseProvider is built from it next.
        this.factory = new ServiceProvider(appComponent2, executorFactory, secondaryAdapter, 1);

        final Provider4 transformProvider = LazyProviders.cached(new TransformFactory(appComponent2, 21));
        final ExecutorFactory secondaryFactory = TypeUtils.secondaryFactory;
        final ServiceProvider factoryRef = this.factory;
        final Provider4 useCaseProviderRef = LazyProviders.cached(
                new CompositeProvider(primaryAdapter, primaryFactory, secondaryFactory, factoryRef, transformProvider, 2));
        this.useCaseProvider = useCaseProviderRef;

        final AdapterProvider adapterProvider = new AdapterProvider(primaryAdapter, 25);
        final AppComponent appComponent3 = this.appComponent;
        // Shares useCaseProviderRef with the providers built after it, so they all draw on the
        // same provider object.
        final SchedulerProvider schedulerProvider = new SchedulerProvider(appComponent3, useCaseProviderRef, adapterProvider);

        final Provider4 viewModelProviderRef = this.viewModelProvider;
        final Provider4 repositoryProviderRef = this.repositoryProvider;

        final CompositeProvider compositeProvider = new CompositeProvider(
                viewModelProviderRef,
                repositoryProviderRef,
                schedulerProvider,
                useCaseProviderRef,
                useCaseProviderRef,
                1
        );

        final TaskProvider taskProvider = new TaskProvider(
                appComponent3,
                repositoryProviderRef,
                useCaseProviderRef,
                schedulerProvider,
                viewModelProviderRef,
                useCaseProviderRef,
                useCaseProviderRef
        );

        final StartupProvider startupProvider = new StartupProvider(
                viewModelProviderRef, useCaseProviderRef, schedulerProvider, useCaseProviderRef);

        // Built last because it takes compositeProvider, taskProvider and startupProvider, which
        // in turn hold the providers built above.
        this.storageProvider = LazyProviders.cached(
                new CompositeProvider(primaryAdapter, primaryFactory, compositeProvider, taskProvider, startupProvider, 0));
    }

    public final void closeResources() {
        ((DatabaseHelper) useCaseProvider.get()).close();
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        closeResources();
    }
}
