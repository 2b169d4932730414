package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's Firebase app: its name, its context and its components. initializeApp starts the
 * default app once and registers its components: the context and the app itself, the library
 * versions of FirebaseCommonRegistrar, and the remote config component.
 */
public final class FirebaseApp implements AppInstance {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    public static final Object instancesLock = new Object();
    public static final Map<String, FirebaseApp> instances = new HashMap<>();

    public final String name;
    public final Context context;
    public final Context applicationContext;
    public final ComponentContainer componentRuntime = new ComponentContainer();
    public final ComponentContainer container = this.componentRuntime;
    public final AtomicBoolean deleted = new AtomicBoolean();
    public final AtomicBoolean backgroundState = new AtomicBoolean();
    public final CopyOnWriteArrayList backgroundListeners = new CopyOnWriteArrayList();
    public final Provider4 taskRunnerRef;
    /** The library versions the registrars report, as name and version pairs. */
    public final List libraryVersions = new ArrayList();

    public FirebaseApp(Context context, String name) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.context = this.applicationContext;
        this.name = name;
        final ComponentContainer runtime = this.componentRuntime;
        this.taskRunnerRef = LazyProviders.cached(new Provider4() {
            @Override
            public Object get() {
                return runtime.get(TaskRunner.class);
            }
        });
    }

    /** Starts the default app, or returns it when it is running already. */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (instancesLock) {
            FirebaseApp existing = instances.get(DEFAULT_APP_NAME);
            if (existing != null) {
                return existing;
            }
            final FirebaseApp app = new FirebaseApp(context, DEFAULT_APP_NAME);
            ComponentContainer runtime = app.componentRuntime;
            runtime.registerInstance(Context.class, app.applicationContext);
            runtime.registerInstance(FirebaseApp.class, app);
            for (Object version : com.google.firebase.FirebaseCommonRegistrar.getComponents()) {
                app.libraryVersions.add(((InfoComponentFactory) version).transform(runtime));
            }
            runtime.register(RemoteConfigComponent.class, new Transformer2() {
                @Override
                public Object transform(ComponentContainer componentContainer) {
                    return new RemoteConfigComponent((Context) componentContainer.get(Context.class), app);
                }
            });
            instances.put(DEFAULT_APP_NAME, app);
            // Before the user unlocks the device, the unlock broadcast finishes the start (release).
            if (!androidx.core.os.UserManagerCompat.isUserUnlocked(app.applicationContext)) {
                AppReleaseReceiver.ensureReceiverRegistered(app.applicationContext);
            } else {
                app.release();
            }
            return app;
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (instancesLock) {
            FirebaseApp app = instances.get(DEFAULT_APP_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return app;
        }
    }

    /**
     * Finishes the start of a running app once the user has unlocked the device (AppReleaseReceiver):
     * the components that were waiting for the unlocked storage are built.
     */
    @Override
    public final void release() {
        if (!this.deleted.get()) {
            this.componentRuntime.initializeAll();
        }
    }

    public final void checkNotDeleted() {
        if (this.deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public final void ensureInitialized() {
        checkNotDeleted();
    }

    /** The Google app id the app's resources name, or null when they name none. */
    public final String getApplicationId() {
        int id = this.applicationContext.getResources().getIdentifier("google_app_id", "string", this.applicationContext.getPackageName());
        return id == 0 ? null : this.applicationContext.getString(id);
    }

    /** The name and app id, each in URL-safe base64, joined by "+". */
    public final String getPersistenceKey() {
        Charset utf8 = Charset.forName("UTF-8");
        String appId = getApplicationId();
        return Base64.encodeToString(this.name.getBytes(utf8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)
                + "+" + Base64.encodeToString((appId == null ? "" : appId).getBytes(utf8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Whether data collection is on by default: the stored choice, else the manifest's
     * firebase_data_collection_default_enabled, else on.
     */
    public final boolean isDataCollectionDefaultEnabled() {
        checkNotDeleted();
        SharedPreferences prefs = this.applicationContext.getSharedPreferences("com.google.firebase.common.prefs:" + getPersistenceKey(), Context.MODE_PRIVATE);
        if (prefs.contains("firebase_data_collection_default_enabled")) {
            return prefs.getBoolean("firebase_data_collection_default_enabled", true);
        }
        try {
            PackageManager packageManager = this.applicationContext.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo info = packageManager.getApplicationInfo(this.applicationContext.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info == null ? null : info.metaData;
                if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                    return metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always known; without it the default holds.
        }
        return true;
    }
}
