/*
 * Gathers unrelated helpers used across the app: static utilities for deleting files, checking the
 * network, validating UTF-8, opening a store listing, recording ad clicks, looking up unlocked
 * products and moving streams between pooled connections, plus one implementation of many callback
 * interfaces for task chaining, bitmaps, encoders and text direction. AppHelper has no instance
 * fields, so the sixteen preallocated instances and any new one behave identically. Shared state
 * lives only in the static fields, SharedPreferences and the game database. The screen entry
 * points attach, setup, register, init, trackGame and start all call updateSubscriptionUi, which
 * reads the subscription flag and the category unlock table to decide which lock controls are
 * shown.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.gms.internal.ads.zzceb;
import com.google.android.gms.internal.ads.zzcfk;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.google.firebase.events.Subscriber;
import com.google.firebase.components.ComponentRegistrar;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * A single class stands in for many unrelated interfaces. Since none of its methods reads instance
 * state, any instance can be passed wherever one of these interfaces is expected.
 */
public class AppHelper implements BitmapProvider, FloatValueEvaluator, ComponentRegistrarCollector,
        ConstantsHolder, ConstantsHolder2, DefaultsHolder, ItemFactory,
        ConfigHolder3, NoProxyAuthenticator, Defaults2, DigestUpdater, DirectionalityChecker, ResultTransformer,
        ResourceTransformer, zzcfk, KeyValueLookup, Transformer, ValueProvider,
        Transformer2, Continuation, SuccessContinuation {
    /**
     * Both shared references start as null and are not assigned in this class, so a reader must
     * not assume they are set.
     */
    public static AppHelper altSharedInstance = null;
    public static AppHelper sharedInstance = null;
    public static final ServiceAdapter objectPool = new ServiceAdapter(8);

    /**
     * Sixteen distinct objects, all built with the no-argument constructor. Because the class
     * holds no per-instance data, they differ only by identity.
     */
    public static final AppHelper instanceEight = new AppHelper();
    public static final AppHelper instanceFive = new AppHelper();
    public static final AppHelper instanceFour = new AppHelper();
    public static final AppHelper instanceFourteen = new AppHelper();
    public static final AppHelper instanceNine = new AppHelper();
    public static final AppHelper instanceOne = new AppHelper();
    public static final AppHelper instanceSeven = new AppHelper();
    public static final AppHelper instanceSix = new AppHelper();
    public static final AppHelper instanceSixteen = new AppHelper();
    public static final AppHelper instanceTen = new AppHelper();
    public static final AppHelper instanceThirteen = new AppHelper();
    public static final AppHelper instanceThree = new AppHelper();
    public static final AppHelper instanceTwelve = new AppHelper();
    public static final AppHelper instanceTwo = new AppHelper();
    public static final AppHelper instanceEleven = new AppHelper();
    public static final AppHelper instanceFifteen = new AppHelper();

    /**
     * Four yearly product ids: an entry ending in "first", then three "no_discount" variants. The
     * monthly array mirrors this order.
     */
    public static final String[] yearlySubscriptionIds = {
            "sub_yearly_first",
            "sub_yearly_no_discount1",
            "sub_yearly_no_discount2",
            "sub_yearly_no_discount3"
    };

    public static final String[] monthlySubscriptionIds = {
            "sub_monthly_first",
            "sub_monthly_no_discount1",
            "sub_monthly_no_discount2",
            "sub_monthly_no_discount3"
    };


    @Override
    public Object zza(Object o) {
        return zzceb.zzb((IBinder) o);
    }

    @Override
    public PendingResultSource continueWith(Object result) {
        Bundle bundle = (Bundle) result;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            bundle = null;
        }
        return TempData.forResult(bundle);
    }

    @Override
    public Object then(TaskBase task) {
        // A failed task is turned into an IOException with the message SERVICE_NOT_AVAILABLE and
        // the task's exception as cause. sneakyThrow then lets that checked exception escape this
        // method, which does not declare it.
        try {
            if (task.isSuccessful()) {
                return (Bundle) task.getResult();
            }
            if (Log.isLoggable("Rpc", Log.DEBUG)) {
                String valueOf = String.valueOf(task.getException());
                // The extra 22 characters of capacity are exactly the length of the "Error making
                // request: " prefix.
                StringBuilder sb = new StringBuilder(valueOf.length() + 22);
                sb.append("Error making request: ");
                sb.append(valueOf);
                Log.d("Rpc", sb.toString());
            }
            throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Object apply(Object obj) {
        return ((ResultWrapper) obj).unwrap();
    }

    public void deleteFile( File file) throws IOException {
        // Succeeds when the file was deleted or was already absent. It throws only if the file
        // still exists.
        if (file.delete() || !file.exists()) {
            return;
        } else {
            throw new IOException("failed to delete " + file);
        }
    }
    public void deleteRecursively( File file)  throws IOException {
        // listFiles returns null when the path is not a directory or cannot be read, so a plain
        // file given here throws instead of being deleted.
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            throw new IOException("not a readable directory: " + file);
        }

        // Each subdirectory is emptied by recursion before it is deleted, because delete fails on
        // a non-empty directory. Only the contents are removed: the directory passed in is left in
        // place, now empty.
        for (File file2 : listFiles) {
            if (file2.isDirectory()) {
                deleteRecursively(file2);
            }
            if (!file2.delete()) {
                throw new IOException("failed to delete " + file2);
            }
        }
    }

    public void replaceFile(File file, File file2) throws IOException {
        // The destination is removed first so the rename does not meet an existing file. If the
        // rename then fails, the destination is already gone and the source is unchanged.
        deleteFile(file2);
        if (!file.renameTo(file2)) {
            throw new IOException("failed to rename " + file + " to " + file2);
        }
    }
    public boolean isLoggable(int priority) {
        // INFO and higher priorities always pass. DEBUG and VERBOSE pass only when the
        // FirebaseCrashlytics tag is enabled for that level. For example, logDebug prints only
        // after the tag is set to DEBUG.
        return Log.INFO <= priority || Log.isLoggable("FirebaseCrashlytics", priority);
    }
    public void logDebug(String text) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", text, null);
        }
    }
    public void logVerbose(String text) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", text, null);
        }
    }
    public void logWarning(String text, Exception exc) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", text, exc);
        }
    }

    public AppHelper() {
    }

    public static void playBounceAnimation(Activity activity, View view) {
        // Setting the duration after loading overrides whatever duration the bounce_low resource
        // defines.
        Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
        // bounce duration in milliseconds
        loadAnimation.setDuration(100);
        view.startAnimation(loadAnimation);
    }


    /**
     * Whether the current profile has hidden the game with this title from the menu (the info
     * dialog's "show" box, unticked).
     */
    public static boolean isItemHidden(Context context, String title) {
        return !ScreenHelper.getInstance(context).isGameShown(title, SettingsStore2.getProfile(context));
    }

    /**
     * A dialog can be shown on the activity while it is neither finishing nor destroyed.
     */
    public static boolean canShowDialog(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * A missing ad is worth recording only while the device is online.
     */
    public static boolean isEligible(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context counts as offline rather than failing.
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // From Android Q on, the active network's capabilities are checked instead of
            // NetworkInfo. It is online when any of the three transport checks (cellular, wifi,
            // ethernet) passes. No capabilities, for example when there is no active network, fall
            // through to false.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ){
                NetworkCapabilities capabilities =
                        connectivityManager.getNetworkCapabilities(
                                connectivityManager.getActiveNetwork());

                if (capabilities != null) {
                    if (AudioNetworkHelper.hasCellularTransport(capabilities))
                        return true;

                    if (AudioNetworkHelper.hasWifiTransport(capabilities))
                        return true;

                    if (CanvasCompat.hasEthernetTransport(capabilities))
                        return true;
                }
            } else {
                // Before Q, the deprecated NetworkInfo is used. Any exception while reading it is
                // logged and treated as offline.
                try {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

                    if ((activeNetworkInfo != null) && (activeNetworkInfo.isConnected())) {
                        Log.i("update_statut", "Network is available : true");
                        return true;
                    }
                } catch (Exception e) {
                    Log.i("update_statut", "" +e.getMessage());
                }
            }
        }
        Log.i("update_statut", "Network is available : FALSE ");
        return false;
    }

    /**
     * Returns whether bytes[index, limit) is well-formed UTF-8, with bytes compared as signed
     * values. Non-negative bytes are ASCII, and continuation bytes are those at or below -65
     * (0xBF). Example: {0x41, 0xC3, 0xA9} ("Aé"): the ASCII scan skips 0x41. Then 0xC3 (-61) is a
     * two-byte lead not below -62, and 0xA9 (-87) is a continuation, so the index reaches 3 and
     * the result is true.
     */
    public static boolean isWellFormedUtf8(int index, byte[] bytes, int limit) {
        // A fast scan skips the leading run of ASCII bytes before the per-sequence checks begin.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }

        while (index < limit) {
            int next = index + 1;
            byte first = bytes[index];
            if (first < 0) {
                if (first < -32) { // two-byte sequence
                    // Lead bytes -64 and -63 (0xC0, 0xC1) are rejected because they would encode
                    // an ASCII value in two bytes (an overlong form).
                    if (next >= limit || first < -62 || bytes[next] > -65) {
                        return false;
                    }
                    index = next + 1;
                    continue;
                }
                if (first < -16) { // three-byte sequence
                    if (next < limit - 1) {
                        byte second = bytes[next];
                        // After 0xE0 (-32), the second byte must be at least 0xA0, which rules out
                        // overlong forms. After 0xED (-19), it must be below 0xA0, which excludes
                        // the UTF-16 surrogate range.
                        if (second > -65 || (first == -32 && second < -96) || (first == -19 && second >= -96)
                                || bytes[next + 1] > -65) {
                            return false;
                        }
                        index = next + 2;
                        continue;
                    }
                } else if (next < limit - 2) { // four-byte sequence
                    int second = bytes[next];
                    // The shifted sum is zero only for lead bytes 0xF0 to 0xF4 paired with a
                    // second byte that keeps the code point between U+10000 and U+10FFFF. Any
                    // other pairing fails, as does a later byte that is not a continuation.
                    if (second > -65 || ((first << 28) + (second + 112)) >> 30 != 0
                            || bytes[next + 1] > -65 || bytes[next + 2] > -65) {
                        return false;
                    }
                    index = next + 3;
                    continue;
                }
                // the input ends inside a multi-byte sequence
                AppHelper processor = Utf8DecoderAlt.processor;
                // This point is reached only when fewer bytes remain than the lead byte needs. The
                // state's low byte is always the negative lead byte, so it never equals zero and
                // any truncated sequence returns false.
                int remaining = limit - next;
                int state = bytes[next - 1];
                if (remaining == 0) {
                    if (state > -12) {
                        state = -1;
                    }
                } else if (remaining == 1) {
                    byte second = bytes[next];
                    state = state <= -12 && second <= -65 ? state ^ (second << 8) : -1;
                } else if (remaining == 2) {
                    byte second = bytes[next];
                    byte third = bytes[next + 1];
                    state = state <= -12 && second <= -65 && third <= -65
                            ? state ^ (second << 8) ^ (third << 16) : -1;
                } else {
                    // The branches above leave at most two bytes after the lead, so any other
                    // count is unreachable.
                    throw new AssertionError();
                }
                return state == 0;
            }
            index = next;
        }
        return true;
    }

    /**
     * Runs the same check with the same steps as isWellFormedUtf8, so both give the same answer
     * for any input.
     */
    public static boolean isWellFormedUtf8Alt(int index, byte[] bytes, int limit) {
        while (index < limit && bytes[index] >= 0) {
            index++;
        }

        while (index < limit) {
            int next = index + 1;
            byte first = bytes[index];
            if (first < 0) {
                if (first < -32) { // two-byte sequence
                    if (next >= limit || first < -62 || bytes[next] > -65) {
                        return false;
                    }
                    index = next + 1;
                    continue;
                }
                if (first < -16) { // three-byte sequence
                    if (next < limit - 1) {
                        byte second = bytes[next];
                        if (second > -65 || (first == -32 && second < -96) || (first == -19 && second >= -96)
                                || bytes[next + 1] > -65) {
                            return false;
                        }
                        index = next + 2;
                        continue;
                    }
                } else if (next < limit - 2) { // four-byte sequence
                    int second = bytes[next];
                    if (second > -65 || ((first << 28) + (second + 112)) >> 30 != 0
                            || bytes[next + 1] > -65 || bytes[next + 2] > -65) {
                        return false;
                    }
                    index = next + 3;
                    continue;
                }
                // the input ends inside a multi-byte sequence
                AppHelper processor = Utf8DecoderAlt.processor;
                int state = bytes[next - 1];
                int remaining = limit - next;
                if (remaining == 0) {
                    if (state > -12) {
                        state = -1;
                    }
                } else if (remaining == 1) {
                    byte second = bytes[next];
                    state = state <= -12 && second <= -65 ? state ^ (second << 8) : -1;
                } else if (remaining == 2) {
                    byte second = bytes[next];
                    byte third = bytes[next + 1];
                    state = state <= -12 && second <= -65 && third <= -65
                            ? state ^ (second << 8) ^ (third << 16) : -1;
                } else {
                    throw new AssertionError();
                }
                return state == 0;
            }
            index = next;
        }
        return true;
    }

    public static void openStoreListing(Context context, String app_id) {
        boolean loaded = false;
        Intent android_market_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_id));
        final PackageManager packageManager = context.getPackageManager();
        java.util.List<ResolveInfo> resolveInfoList = packageManager.
                queryIntentActivities(android_market_intent, 0);

        for (ResolveInfo resolveInfo : resolveInfoList) {
            String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (packageName.equals("com.android.vending")) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // NEW_TASK allows launching from a non-activity context. RESET_TASK_IF_NEEDED and
                // CLEAR_TOP bring an existing store task to the front with the listing on top.
                android_market_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                android_market_intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                android_market_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                android_market_intent.setComponent(componentName);
                context.startActivity(android_market_intent);
                loaded = true;
                break;
            }
        }

        // When no matching store activity resolves, the same app id is opened as a web listing
        // with a plain VIEW intent.
        if (!loaded) {
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + app_id)));
        }

    }


    /**
     * Hands the first pooled connection that accepts this address and route to the allocator. When
     * none is eligible, the allocator is left untouched.
     */
    public static void acquireConnection(ConnectionPool pool, ServerAddress address, StreamAllocator allocator,
            ConnectionRoute route) {

        for (PooledConnection connection : (ArrayDeque<PooledConnection>) pool.connections) {
            if (connection.isEligible(address, route)) {
                allocator.acquire(connection, true);
                break;
            }
        }
    }

    /**
     * Moves the allocator's only stream onto an eligible multiplexed pooled connection and returns the
     * socket released from its previous connection, or null when no such connection exists.
     */
    public static Socket claimConnection(ConnectionPool pool, ServerAddress address, StreamAllocator allocator) {

        for (PooledConnection connection : (ArrayDeque<PooledConnection>) pool.connections) {
            if (connection.isEligible(address, null) && connection.multiplexedConnection != null
                    && connection != allocator.currentConnection()) {
                // The handoff requires the allocator to have no codec and its connection to hold
                // exactly this one allocation. Anything else throws IllegalStateException before
                // any state changes.
                if (allocator.codec != null || allocator.connection.allocations.size() != 1) {
                    throw new IllegalStateException();
                }
                // The allocation reference is read before release so the same reference can be
                // added to the new connection's allocation list afterwards.
                Reference reference = (Reference) allocator.connection.allocations.get(0);
                Socket socket = allocator.release(true, false, false);
                allocator.connection = connection;
                connection.allocations.add(reference);
                return socket;
            }
        }
        return null;
    }

    /**
     * Records an ad click and lowers the stored priority of that ad.
     */
    public static void recordAdClick(Context context, String ad_unit_type, String ad_unit_id) {
        // Nothing is logged or stored while offline, so offline clicks leave the priority
        // unchanged.
        if (isNetworkAvailable(context)) {
            Bundle loggerParams = new Bundle();
            loggerParams.putString("ad_format", ad_unit_type);
            loggerParams.putString("ad_name", ad_unit_id);
            Analytics.logAnalyticsEvent(context, loggerParams, "server_ad_click");

            final String AppPreferencesKey = "FirebaseConfigData";

            SharedPreferences preferences = context
                    .getSharedPreferences(AppPreferencesKey, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            // Keys are built as unit id + unit type + suffix. For example, id "a1" and type
            // "banner" give "a1bannerClick" and "a1bannerPriority".
            editor.putBoolean(ad_unit_id + ad_unit_type + "Click", true);
            editor.commit();

            // The priority starts at 5 when unset and drops by 2 per click, floored at 0: 5, 3, 1,
            // 0, 0.
            int priority = preferences.getInt(ad_unit_id + ad_unit_type + "Priority", 5) - 2;
            priority = priority >= 0 ? priority : 0;

            editor.putInt(ad_unit_id + ad_unit_type + "Priority", priority);

            editor.commit();
        }
    }

    /**
     * Returns true when any table_game row whose column 1 equals prod_id has a positive value in
     * the current profile's column. Profiles 1 to 4 map to columns 2 to 5.
     */
    public static boolean isProductUnlocked(Context ctx, String prod_id) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = new ScreenHelper(ctx).getWritableDatabase();
            String AppPreferencesKey = "name_profile";
            SharedPreferences preferences = ctx.getSharedPreferences(AppPreferencesKey, Context.MODE_PRIVATE);

            // With no saved profile, profile 1 is used. A profile id outside 1 to 4 matches no
            // case, so it never unlocks anything.
            int profileid = preferences.getInt("key_profile", 1);

            String q = "SELECT * FROM table_game";

            cursor = db.rawQuery(q, null);

            while (cursor.moveToNext()) {
                // A null id in column 1 throws here. The exception is caught below, and the method
                // returns false.
                if (cursor.getString(1).equals(prod_id)) {
                    switch (profileid) {
                        case 1:
                            if (cursor.getInt(2) > 0) {
                                return true;
                            }
                            break;
                        case 2:
                            if (cursor.getInt(3) > 0) {
                                return true;
                            }
                            break;
                        case 3:
                            if (cursor.getInt(4) > 0) {
                                return true;
                            }
                            break;
                        case 4:
                            if (cursor.getInt(5) > 0) {
                                return true;
                            }
                            break;
                    }
                }
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return false;
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        // Always allocates a fresh bitmap. Nothing is pooled or reused, and obtainBitmap does the
        // same.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public String lookup(String key, String defaultValue) {
        // Returns null whatever the key and default, so callers never receive defaultValue from
        // this lookup.
        return null;
    }

    @Override
    public Object getValue() {
        List flags = FlagRegistry2.flags;
        ((MeasurementConfigFlags) SingletonSupplier.INSTANCE.getValue()).getClass();
        // Reads the upload-interval flag and unboxes it, so the returned Object is a Long.
        return ((Long) MeasurementConfigFlags.uploadInterval.get()).longValue();
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        // Recycles immediately, so the bitmap must not be drawn or read after it is handed back
        // here.
        bitmap.recycle();
    }

    @Override
    public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * Returns 1 at the first strong left-to-right character (L, LRE, LRO) and 0 at the first
     * strong right-to-left one (R, AL, RLE, RLO). It returns 2 when none appears among the first
     * count characters. Example: "12ab" gives 2 for '1' and '2', then 'a' sets 1 and the loop
     * stops.
     */
    @Override
    public int getTextDirectionality(CharSequence charSequence, int count) {
        int end = count + 0;
        int state = 2;
        // The loop stops as soon as the state leaves 2, so only the first strong character counts.
        for (int index = 0; index < end && state == 2; index++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(index));
            ScopeKey scopeKey = ScopeConstants.noParentDefault;
            switch (directionality) {
                case 0:
                case 14:
                case 15:
                    state = 1;
                    break;
                case 1:
                case 2:
                case 16:
                case 17:
                    state = 0;
                    break;
                default:
                    state = 2;
                    break;
            }
        }
        return state;
    }

    @Override
    public Object transform(ComponentContainer componentContainer) {
        // Builds the analytics connector from the container's FirebaseApp, Context and Subscriber.
        // All three must be registered, or the casts receive whatever get returns for them.
        return AnalyticsConnectorImpl.getInstance((com.google.firebase.FirebaseApp) componentContainer.get(com.google.firebase.FirebaseApp.class),
                (Context) componentContainer.get(Context.class), (Subscriber) componentContainer.get(Subscriber.class));
    }

    @Override
    public List collectComponents(ComponentRegistrar componentRegistrar) {
        // The served firebase-components gives its components no names, so none is rebuilt with
        // a NamedComponentFactory: every component passes through unchanged, in its order.
        return new ArrayList(componentRegistrar.getComponents());
    }

    @Override
    public SqlDatabase createItem(ItemDescriptor configuration) {
        // Copies each descriptor field into the delegate unchanged, including the no-backup and
        // data-loss-on-recovery flags.
        return new OpenHelperDelegate(configuration.context, configuration.name, configuration.callback,
                configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
    }

    @Override
    public Resource transform(Resource resource, LoadOptions options) {
        // Returns the resource unchanged, whatever the options.
        return resource;
    }

    /**
     * Reads four numbers as red, green, blue and alpha, bracketed by beginArray/endArray when peek
     * returns 1. If all four are at most 1.0, they are treated as fractions and scaled by 255.
     * Example: [1, 0.5, 0, 1] becomes alpha 255, red 127, green 0, blue 255 after the int casts
     * truncate 127.5.
     */
    @Override
    public Object evaluate(AnimationState reader, float scale) {
        boolean isArray = reader.peek() == 1;
        if (isArray) {
            reader.beginArray();
        }
        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        double alpha = reader.nextDouble();
        if (isArray) {
            reader.endArray();
        }
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d && alpha <= 1.0d) {
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            alpha *= 255.0d;
        }
        return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
    }

    @Override
    public Object transform(ModelRegistry registry) {
        // Ignores the registry and always returns the shared PassThroughMapper instance.
        return PassThroughMapper.INSTANCE;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }

    public void registerEncoders( Marker33 marker33) {
        LogRequestEncoder logRequestEncoder = LogRequestEncoder.INSTANCE;

        // The marker must be an EncoderRegistry or the cast throws. Each of the six encoders is
        // registered for two classes, and both classes in a pair are encoded identically.
        EncoderRegistry registry = (EncoderRegistry) marker33;
        registry.registerEncoder(LogRequest.class, logRequestEncoder);
        registry.registerEncoder(LogEventBatch.class, logRequestEncoder);
        LogRequestEncoder2 requestEntryEncoder = LogRequestEncoder2.INSTANCE;
        registry.registerEncoder(EmptyBase2.class, requestEntryEncoder);
        registry.registerEncoder(LogRequestRecord.class, requestEntryEncoder);
        ClientInfoEncoder clientInfoEncoder = ClientInfoEncoder.INSTANCE;
        registry.registerEncoder(AbstractPlaceholder3.class, clientInfoEncoder);
        registry.registerEncoder(ClientInfo.class, clientInfoEncoder);
        DeviceInfoEncoder deviceInfoEncoder = DeviceInfoEncoder.INSTANCE;
        registry.registerEncoder(CertChainHolder.class, deviceInfoEncoder);
        registry.registerEncoder(DeviceInfo.class, deviceInfoEncoder);
        LogEventEncoder logEventEncoder = LogEventEncoder.INSTANCE;
        registry.registerEncoder(LogEventBase.class, logEventEncoder);
        registry.registerEncoder(LogEvent.class, logEventEncoder);
        NetworkInfoEncoder networkInfoEncoder = NetworkInfoEncoder.INSTANCE;
        registry.registerEncoder(AbstractBase.class, networkInfoEncoder);
        registry.registerEncoder(NetworkConnectionInfo.class, networkInfoEncoder);
    }

    /**
     * The argument is ignored, so this constructor builds the same object as the no-argument one.
     */
    public AppHelper(Object o) {

    }
    /**
     * The screens' other names for updateSubscriptionUi.
     */
    public void attach(Activity context, int selectedCategoryId) {
        updateSubscriptionUi(context, selectedCategoryId);
    }

    public void setup(Activity context, int selectedCategoryId) {
        updateSubscriptionUi(context, selectedCategoryId);
    }

    public void register(Activity context, int selectedCategoryId) {
        updateSubscriptionUi(context, selectedCategoryId);
    }

    public void init(Activity context, int selectedCategoryId) {
        updateSubscriptionUi(context, selectedCategoryId);
    }

    public void trackGame(Activity context, int selectedCategoryId) {
        updateSubscriptionUi(context, selectedCategoryId);
    }

    public void start(Activity context, int selectedCategoryId) {
        updateSubscriptionUi(context, selectedCategoryId);
    }

    /**
     * Logs the message followed by the value under tag.
     */
    public static void logValue(StringBuilder message, int value, String tag) {
        // Appends to the caller's builder, so the same builder grows with each call.
        message.append(value);
        Log.d(tag, message.toString());
    }

    public void updateSubscriptionUi(Activity context, int selectedCategoryId) {

        // The lock overlay is hidden when the profile-wide subscription flag is set or this
        // category is in the unlock table. selectedCategoryId must be a valid index into
        // GameConfig2.unlockedCategories.
        if(context.getSharedPreferences("name_is_subscribed", Context.MODE_PRIVATE).getBoolean("key_is_subscribed", false)
                || GameConfig2.unlockedCategories[selectedCategoryId]) {
            context.findViewById(R.id.lock).setVisibility(View.GONE);
            Log.d("sdfhgdjtbb", "is subscriped: "+ context.getSharedPreferences("name_is_subscribed", Context.MODE_PRIVATE).getBoolean("key_is_subscribed", false));

        } else {

            // The lock itself opens billing in mode 0. Every view id used here must exist in the
            // activity's current layout, or findViewById returns null.
            context.findViewById(R.id.lock).setOnClickListener(new BillingButtonListener(this, context, 0));
            View view;
            View.OnClickListener listener;
            // In premium-only mode, the ad option and first subscribe button are hidden, and the
            // second subscribe button opens billing in mode 1. Otherwise the seeAd button gets a
            // handler tied to this category, and gotoSubId opens billing in mode 2.
            if(GameConfig2.premiumOnly){
                ((TextView)context.findViewById(R.id.txtDescId)) .setText(context.getString(R.string.openPremium2));
                context.findViewById(R.id.frame_ad_is).setVisibility(View.GONE);
                context.findViewById(R.id.gotoSubId).setVisibility(View.GONE);
                context.findViewById(R.id.gotoSubId2).setVisibility(View.VISIBLE);
                view = context.findViewById(R.id.gotoSubId2);
                listener = new BillingButtonListener(this, context, 1);
            }else{
                view = context.findViewById(R.id.seeAd);
                listener = new ViewClickHandler(this, context, selectedCategoryId, 0);
                view.setOnClickListener(listener);
                view = context.findViewById(R.id.gotoSubId);
                listener = new BillingButtonListener(this, context, 2);
            }
            view.setOnClickListener(listener);

        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased to Throwable, so the cast never fails at runtime and the original exception
        // propagates. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }

}
