package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;

/**
 * A dynamically loaded module, and the lookups that pick one. A local version is declared in the
 * app's manifest metadata ("com.google.android.gms.dynamite.descriptors.MODULE.version"); remote
 * modules come from Google Play services, which this build has not, so no remote version is ever
 * found.
 */
public final class DynamiteLoader {
    /** Prefers the highest version, the local one on a tie. */
    public static final LoaderFactory LOADER_VERSION = new ServiceAdapter(20);
    /** Reads the local and remote versions for a policy. */
    public static final ResourceResolver VERSION_LOOKUP = new ServiceAdapter();

    public final Context moduleContext;

    public DynamiteLoader(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    public static int getLocalVersion(Context context, String moduleId) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? 0 : metaData.getInt("com.google.android.gms.dynamite.descriptors." + moduleId + ".version", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
        return getVersion(context, moduleId, forceStaging);
    }

    /**
     * The version Google Play services offers: none, as it is not part of this build.
     */
    public static int getVersion(Context context, String moduleId, boolean forceStaging) {
        context.getClass();
        return 0;
    }

    /**
     * The module that policy picks for moduleId; only a local module can be picked here.
     */
    public static DynamiteLoader loadModule(Context context, LoaderFactory policy, String moduleId) throws AppException {
        Loader selection = policy.createLoader(context, moduleId, VERSION_LOOKUP);
        if (selection.result != -1 || selection.localVersion() == 0) {
            throw new AppException("No acceptable module " + moduleId + " found. Local version is "
                    + selection.localVersion() + " and remote version is " + selection.remoteVersion() + ".");
        }
        return new DynamiteLoader(context.getApplicationContext());
    }

    /**
     * Makes an instance of className from the module's class loader; it must be a binder.
     */
    public IBinder instantiate(String className) throws AppException {
        try {
            return (IBinder) this.moduleContext.getClassLoader().loadClass(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new AppException("Failed to instantiate module class: " + className, e);
        }
    }
}
