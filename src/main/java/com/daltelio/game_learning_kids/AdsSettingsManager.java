/*
 * Combines two sets of logic over shared fields: resolving whether automatic crash data collection
 * is enabled, and starting a mobile ads service and reporting its status. The FirebaseApp
 * constructor resolves the collection flag from stored preferences, then manifest metadata, then
 * the app default. If collection turns out enabled, it completes initTaskSource and sets
 * dataCollectionInitialized. On the ads side, createService must set service before initialize,
 * getInitializationStatus or getVersionString are called. initialize may store a fixed status in
 * initStatus, which getInitializationStatus then returns ahead of querying the service.
 * getInstance lazily builds one shared instance with the no-argument constructor.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.zzbhq;
import com.google.android.gms.internal.ads.zzbhy;
import com.google.android.gms.internal.ads.zzbqf;
import com.google.android.gms.internal.ads.zzbql;
import com.google.android.gms.internal.ads.zzbqn;
import com.google.android.gms.internal.ads.zzbqo;
import com.google.android.gms.internal.ads.zzbts;
import com.google.android.gms.internal.ads.zzcfb;
import com.google.android.gms.internal.ads.zzcfi;
import com.google.android.gms.internal.ads.zzfpg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AdsSettingsManager {
    /**
     * Becomes true only in the FirebaseApp constructor, and only when collection resolves to
     * enabled.
     */
    public boolean dataCollectionInitialized;
    /**
     * A private SharedPreferences in the FirebaseApp constructor, but an empty list in the
     * no-argument constructor.
     */
    public final Object preferences;
    /**
     * True only when the flag came from manifest metadata; logCollectionState uses it to name the
     * source.
     */
    public boolean manifestFlagUsed;
    public final Object lock = new Object();
    /**
     * Null means no explicit setting, so isCollectionEnabled falls back to the app's default.
     */
    public final Object collectionEnabledSetting;
    public final TaskCompletionHelper initTaskSource;
    public Object initStatus;
    /**
     * Holds the FirebaseApp in the FirebaseApp constructor, and otherwise the AdContentService
     * built by createService.
     */
    public Object service;

    /**
     * Read and written only under the class lock in getInstance.
     */
    public static AdsSettingsManager instance;

    public final void logCollectionState(boolean isEnabled) {
        Object[] objArr = new Object[2];
        String source;
        objArr[0] = isEnabled ? "ENABLED" : "DISABLED";
        // The source is chosen in priority order: a null setting is reported as the global
        // default, a manifest value as the manifest flag, and a stored preference as API.
        if ((Boolean) collectionEnabledSetting == null) {
            source = "global Firebase setting";
        } else if (manifestFlagUsed) {
            source = "firebase_crashlytics_collection_enabled manifest flag";
        } else {
            source = "API";
        }
        objArr[1] = source;
        String str = String.format("Crashlytics automatic data collection %s by %s.", objArr);
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
    }

    public AdsSettingsManager() {
        this.dataCollectionInitialized = false;
        this.manifestFlagUsed = false;
        this.initTaskSource = null;
        ArrayList arrayList = new ArrayList();
        ContentRating manifestParseException = new ContentRating(-1, -1, null, arrayList);
        this.collectionEnabledSetting = manifestParseException;
        this.preferences = new ArrayList();
    }
    /**
     * Keys each status by its name, so a later entry with the same name replaces an earlier one;
     * an empty list gives an empty map.
     */
    public static final zzbqo toInitializationStatus(List list) {
        HashMap map = new HashMap();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            zzbqf status = (zzbqf) it.next();
            String str = status.zza;

            // A status whose zzb is true maps to READY; any other status maps to NOT_READY.
            map.put(str, new zzbqn(status.zzb ? LoadState.READY : LoadState.NOT_READY, status.zzd, status.zzc));
        }
        return new zzbqo(map);
    }

    public static AdsSettingsManager getInstance() {
        synchronized (AdsSettingsManager.class) {
            if (instance == null) {
                instance = new AdsSettingsManager();
            }
            return instance;
        }
    }

    /**
     * An explicit setting wins over the app default, and every call logs the result.
     */
    public final synchronized boolean isCollectionEnabled() {
        boolean booleanValue;
        if ((Boolean) this.collectionEnabledSetting != null) {
            booleanValue = (Boolean) this.collectionEnabledSetting;
        } else {
            booleanValue = ((FirebaseApp) this.service).isDataCollectionDefaultEnabled();
        }
        logCollectionState(booleanValue);
        return booleanValue;
    }
 

    /**
     * A RemoteException is logged and swallowed, so callers get no error signal. The callback is
     * posted when the ready status is stubbed below, and otherwise registered with the service.
     */
    public final void initialize(Context context, VoidCallback callback) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Expects createService to have set service already, since the casts below use it
            // directly.
            zzbts.zza().zzb(context, null);
            ((AdContentService) this.service).start();
            ((AdContentService) this.service).loadContent(null, new ObjectWrapper(null));
            zzbhq var3 = zzbhy.zzeq;
            // The fixed status is used only when the zzeq flag is false and the version does not
            // end in "0". For example, a version ending in "0" takes the listener branch instead.
            if (!(Boolean) ComponentHolder.instance.errorComponent.zzb(var3) && !this.getVersionString().endsWith("0")) {
                zzcfi.zzg("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                // Stored so that later getInitializationStatus calls return this fixed status
                // without asking the service.
                this.initStatus = new TaggedHolder(this, 22);
                if (callback != null) {
                    // The callback is posted rather than run inline.
                    zzcfb.zza.post(new InitCallbackTask(this, callback, 21));
                }
            } else if (callback != null) {
                // Otherwise the service tells this listener when its initialization finishes.
                ((AdContentService) this.service).setMetadata(new zzbql() {
                    @Override
                    public boolean zzbI(int code, Parcel data, Parcel reply, int flags) {
                        return false;
                    }

                    @Override
                    public void zzb(List statuses) {
                        // The reported statuses are ignored; only the completion signal reaches
                        // the callback.
                        callback.execute();
                    }
                });
            }
            return;
        } catch (RemoteException var5) {
            zzcfi.zzk("MobileAdsSettingManager initialization failed", var5);
            return;
        }
    }
 
 

    public final void createService(Context context) {
        // Builds the service only once; later calls keep the existing instance.
        if ((AdContentService) this.service == null) {
            ServiceConfig registry = AdsConfig.INSTANCE.registry;
            this.service = (AdContentService) new ServiceBuilder(registry, context).build(context, false);
        }
    }

    public AdsSettingsManager(FirebaseApp firebaseApp) {
        this.initTaskSource = new TaskCompletionHelper();
        this.dataCollectionInitialized = false;
        this.manifestFlagUsed = false;
        this.initStatus = new TaskCompletionHelper();
        // Initialization is ensured before applicationContext is read.
        firebaseApp.ensureInitialized();
        Context context = firebaseApp.applicationContext;
        this.service = firebaseApp;
        this.preferences = context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
        Boolean firebaseFlag;
        if (((SharedPreferences) this.preferences).contains("firebase_crashlytics_collection_enabled")) {
            this.manifestFlagUsed = false;
            // The key was checked just above, so the default of true is never used here.
            firebaseFlag = ((SharedPreferences) this.preferences).getBoolean("firebase_crashlytics_collection_enabled", true);
        } else {
            firebaseFlag = null;
        }
        if (firebaseFlag == null) {
            Boolean flag;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // The flag 128 is PackageManager.GET_META_DATA, which makes metaData available
                    // on the result.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    if (applicationInfo != null) {
                        Bundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_crashlytics_collection_enabled")) {
                            flag = applicationInfo.metaData.getBoolean("firebase_crashlytics_collection_enabled");
                        } else {
                            flag = null;
                        }
                    } else {
                        flag = null;
                    }
                } else {
                    flag = null;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("FirebaseCrashlytics", "Could not read data collection permission from manifest", e);
                flag = null;
            }

            if (flag == null) {
                this.manifestFlagUsed = false;
                firebaseFlag = null;
            } else {
                this.manifestFlagUsed = true;
                firebaseFlag = Boolean.TRUE.equals(flag);
            }
        }
        this.collectionEnabledSetting = firebaseFlag;
        // Under the lock, initTaskSource completes only if collection is enabled; otherwise it
        // stays pending.
        synchronized (this.lock) {
            if (this.isCollectionEnabled()) {
                this.initTaskSource.trySetResult(null);
                this.dataCollectionInitialized = true;
            }
        }
    }

    public final InitializationStatus getInitializationStatus() {
        synchronized (this.lock) {
            // Throws unless createService has already set the service.
            Checks.checkState("MobileAds.initialize() must be called prior to getting initialization status.",
                    (AdContentService) this.service != null);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // A status stored by initialize takes priority over asking the service.
                InitializationStatus status = (InitializationStatus) this.initStatus;
                if (status != null) {
                    return status;
                }
                return toInitializationStatus(((AdContentService) this.service).getItems());
            } catch (RemoteException e) {
                zzcfi.zzg("Unable to get Initialization status.");
                // On failure it returns the same kind of fixed status as initialize, but does not
                // store it.
                return new TaggedHolder(this, 22);
            }
        }
    }

    public final String getVersionString() {
        synchronized (this.lock) {
            Checks.checkState("MobileAds.initialize() must be called prior to getting version string.",
                    (AdContentService) this.service != null);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The service's version passes through zzfpg.zzc. A RemoteException yields an
                // empty string instead of an error.
                return zzfpg.zzc(((AdContentService) this.service).getVersion());
            } catch (RemoteException e) {
                zzcfi.zzh("Unable to get version string.", e);
                return "";
            }
        }
    }

}
