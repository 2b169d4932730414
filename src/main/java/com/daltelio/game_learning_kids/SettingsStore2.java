/*
 * Combines two roles: static helpers keep game settings in SharedPreferences (subscription flags,
 * the active profile, per-profile diamonds and toy collections, sound, and a daily sticker limit),
 * while each instance holds four untyped slots whose meaning depends on the constructor that built
 * it. The Executor constructor makes a serial task queue that enqueue extends under the lock in
 * third. The int constructor prepares pools, maps, a script runtime or a main-thread handler. The
 * other constructors hold rate-us strings or the chain of a throwable. Every method casts the
 * slots to the types its constructor stored, so calling it on another layout fails.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class SettingsStore2 {

    /**
     * Built by getInstance with purpose 0, which reaches the default case: first to third stay
     * null and fourth holds an empty ArrayDeque, so the permission checks below can cache into
     * second and third.
     */
    public static SettingsStore2 instance;
    public static SettingsStore2 altInstance;

    /**
     * Synchronized on the class, so threads calling it at the same time still share one instance.
     */
    public static synchronized SettingsStore2 getInstance() {
        if (instance == null) {
            instance = new SettingsStore2(0);
        }
        return instance;
    }

    /**
     * Reads the general subscription flag, which is false until setSubscribed stores a value; the
     * monthly, yearly and type entries are kept in other files and do not change it.
     */
    public static boolean isSubscribed(Context context) {
        return context.getSharedPreferences("name_is_subscribed", Context.MODE_PRIVATE).getBoolean("key_is_subscribed", false);
    }


    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so an
     * isSubscribed call made right after sees the new value.
     */
    public static void setSubscribed(Activity activity, boolean subscribed) {
        Log.d("BillingManager_zed", "is Subscribed is made: " + subscribed);
        SharedPreferences preferences = activity.getSharedPreferences("name_is_subscribed", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("key_is_subscribed", subscribed);
        editor.apply();
    }

    /**
     * The monthly and yearly flags each have their own file and key, so setting one never clears
     * the other or the general flag.
     */
    public static void setSubscribedMonthly(Activity activity, boolean subscribed) {
        SharedPreferences preferences = activity.getSharedPreferences("name_is_subscribed_monthly", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("PREF_KEY_IS_SUBSCRIBED_MONTHLY", subscribed);
        editor.apply();
    }

    public static void setSubscribedYearly(Activity activity, boolean subscribed) {
        SharedPreferences preferences = activity.getSharedPreferences("name_is_subscribed_yearly", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("PREF_KEY_IS_SUBSCRIBED_YEARLY", subscribed);
        editor.apply();
    }

    public static void setSubscribedType(Activity activity, String type) {
        SharedPreferences preferences = activity.getSharedPreferences("name_subscribed_type", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("key_subscribed_type", type);
        editor.apply();
    }


    public static int getDiamondCount(Context context) {
        String diamond_count_pref_key = "key_diamond_count_p1";
        String diamond_count_pref_name = "name_diamond_count_p1";
        // Profiles 1 to 4 select files and keys ending in p1 to p4; any other number keeps the p1
        // defaults set above. For example, profile 3 reads key_diamond_count_p3 from
        // name_diamond_count_p3, and a profile with nothing stored yet starts with 5 diamonds.
        switch (getProfile(context)) {
            case 1:
                diamond_count_pref_key = "key_diamond_count_p1";
                diamond_count_pref_name = "name_diamond_count_p1";
                break;
            case 2:
                diamond_count_pref_key = "key_diamond_count_p2";
                diamond_count_pref_name = "name_diamond_count_p2";
                break;
            case 3:
                diamond_count_pref_key = "key_diamond_count_p3";
                diamond_count_pref_name = "name_diamond_count_p3";
                break;
            case 4:
                diamond_count_pref_key = "key_diamond_count_p4";
                diamond_count_pref_name = "name_diamond_count_p4";
                break;
        }
        SharedPreferences preferences = context.getSharedPreferences(diamond_count_pref_name, Context.MODE_PRIVATE);
        return preferences.getInt(diamond_count_pref_key, 5);
    }

    /**
     * This must map profiles exactly as getDiamondCount does, or a count written here would be
     * read back from a different slot.
     */
    public static void setDiamondCount(Context context, int count) {
        String diamond_count_pref_key = "key_diamond_count_p1";
        String diamond_count_pref_name = "name_diamond_count_p1";
        switch (getProfile(context)) {
            case 1:
                diamond_count_pref_key = "key_diamond_count_p1";
                diamond_count_pref_name = "name_diamond_count_p1";
                break;
            case 2:
                diamond_count_pref_key = "key_diamond_count_p2";
                diamond_count_pref_name = "name_diamond_count_p2";
                break;
            case 3:
                diamond_count_pref_key = "key_diamond_count_p3";
                diamond_count_pref_name = "name_diamond_count_p3";
                break;
            case 4:
                diamond_count_pref_key = "key_diamond_count_p4";
                diamond_count_pref_name = "name_diamond_count_p4";
                break;
        }
        SharedPreferences preferences = context.getSharedPreferences(diamond_count_pref_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(diamond_count_pref_key, count);
        editor.apply();
    }

    /**
     * Any int is accepted; a value outside 1 to 4 makes the per-profile methods use the p1 slots.
     */
    public static void setProfile(BaseActivity activity, int profile) {
        SharedPreferences preferences = activity.getSharedPreferences("name_profile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("key_profile", profile);
        editor.apply();
    }

    /**
     * The profile playing now; the same as getProfile.
     */
    public static int getSelectedUserId(Context context) {
        return getProfile(context);
    }

    /**
     * Returns 1 until a profile is stored, so a fresh install plays as profile 1.
     */
    public static int getProfile(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("name_profile", Context.MODE_PRIVATE);
        return preferences.getInt("key_profile", 1);
    }

    /**
     * Uses the same profile mapping as the diamond methods and returns an empty string when the
     * profile has collected nothing.
     */
    public static String getCollectionToys(Context context) {
        String collection_toys_pref_key = "key_coll_toys_p1";
        String collection_toys_pref_name = "name_coll_toys_p1";
        switch (getProfile(context)) {
            case 1:
                collection_toys_pref_key = "key_coll_toys_p1";
                collection_toys_pref_name = "name_coll_toys_p1";
                break;
            case 2:
                collection_toys_pref_key = "key_coll_toys_p2";
                collection_toys_pref_name = "name_coll_toys_p2";
                break;
            case 3:
                collection_toys_pref_key = "key_coll_toys_p3";
                collection_toys_pref_name = "name_coll_toys_p3";
                break;
            case 4:
                collection_toys_pref_key = "key_coll_toys_p4";
                collection_toys_pref_name = "name_coll_toys_p4";
                break;
        }
        SharedPreferences collectionToysPref = context.getSharedPreferences(collection_toys_pref_name, Context.MODE_PRIVATE);
        return collectionToysPref.getString(collection_toys_pref_key, "");
    }

    /**
     * Sound counts as on unless false has been stored.
     */
    public static boolean isSoundOn(Context context) {
        SharedPreferences sound_pref = context.getSharedPreferences("name_sound", Context.MODE_PRIVATE);
        return sound_pref.getBoolean("key_sound", true);
    }

    /**
     * Allows at most three stickers per stored day. The day comes from the today-date preference,
     * which this method only reads; when nothing is stored, both dates are 0 and match, so the
     * stored count decides.
     */
    public static boolean canShowStickerToday(Context context) {
        SharedPreferences last_date_sticker_shown_pref = context.getSharedPreferences(LAST_DATE_STICKER_SHOWN_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences today_date_pref = context.getSharedPreferences(TODAY_DATE_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences num_Stick_shown_pref = context.getSharedPreferences(NUM_STICK_SHOWN_PREF_NAME, Context.MODE_PRIVATE);
        // Check if there is same date
        if (last_date_sticker_shown_pref.getInt(LAST_DATE_STICKER_SHOWN_PREF_KEY, 0) == today_date_pref.getInt(TODAY_DATE_PREF_KEY, 0)) {
            // check if num_stick_shown is less than 3
            int num_stick_shown_pref_value = num_Stick_shown_pref.getInt(NUM_STICK_SHOWN_PREF_KEY, 0);
            // For example, a count of 2 returns true and a count of 3 returns false; the count is
            // not increased here.
            return num_stick_shown_pref_value < 3;
        } else {
            // set last_date_sticker_shown to today and num_stick_shown to zero
            // and return true
            int today = today_date_pref.getInt(TODAY_DATE_PREF_KEY, 0);
            // On a new day the last-shown date moves to today and the count resets, so the first
            // check of each day always allows a sticker.
            SharedPreferences.Editor last_date_sticker_shown_pref_editor = last_date_sticker_shown_pref.edit();
            last_date_sticker_shown_pref_editor.putInt(LAST_DATE_STICKER_SHOWN_PREF_KEY, today);
            last_date_sticker_shown_pref_editor.apply();

            SharedPreferences.Editor num_stick_shown_pref_editor = num_Stick_shown_pref.edit();
            num_stick_shown_pref_editor.putInt(NUM_STICK_SHOWN_PREF_KEY, 0);
            num_stick_shown_pref_editor.apply();
            return true;
        }
    }

    /**
     * Renaming any of these files or keys leaves values already stored under the old names unread.
     */
    private static final String LAST_DATE_STICKER_SHOWN_PREF_NAME = "pref_name_last_date_sticker_shown";
    private static final String LAST_DATE_STICKER_SHOWN_PREF_KEY = "pref_key__last_date_sticker_shown";
    private static final String NUM_STICK_SHOWN_PREF_NAME = "pref_name_num_stick_shown";
    private static final String NUM_STICK_SHOWN_PREF_KEY = "pref_key__num_stick_shown";
    private static final String TODAY_DATE_PREF_NAME = "pref_name_today_date";
    private static final String TODAY_DATE_PREF_KEY = "pref_key_today_date";

    // Each constructor stores its own kind of state in these shared slots.
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Sets up a serial task queue: second is the tail, starting as a task already finished with
     * null, third is the lock that enqueue uses, and first is the executor. InitRunnable is
     * submitted only after every slot has been set.
     */
    public SettingsStore2(Executor executor) {
        second = TempData.forResult(null);
        third = new Object();
        fourth = new ThreadLocal<>();
        this.first = executor;
        executor.execute(new InitRunnable(this, 28));
    }

    /**
     * Note the order: requestStatus goes to second and status goes to first; third and fourth hold
     * the rate-us preference file name and key.
     */
    public SettingsStore2(String requestStatus, String status) {
        this.third = "pref_name_rateus";
        this.fourth = "pref_key_rateus";
        this.second = requestStatus;
        this.first = status;
    }

    /**
     * Mirrors a throwable as its message, its class name and its filtered stack frames, with
     * fourth holding the cause converted the same way, down the cause chain until a throwable has
     * no cause.
     */
    public SettingsStore2(Throwable e, StackTraceFilter stFilter) {
        first = e.getLocalizedMessage();
        second = e.getClass().getName();
        third = stFilter.filter(e.getStackTrace());
        Throwable cause = e.getCause();
        this.fourth = cause != null ? new SettingsStore2(cause, stFilter) : null;
    }

    /**
     * The purpose picks the slot layout. Purpose 1 gives three pools and a 32-slot RenderNode
     * array, 2 gives four maps, 3 gives an empty list and an empty string, 4 gives a script
     * runtime, and 5 gives a lock object with a main-looper handler. Any other value, including
     * the 0 that getInstance uses, leaves first to third null and puts an ArrayDeque in fourth.
     */
    public SettingsStore2(int purpose) {
        switch (purpose) {
            case 1:
                first = new ObjectPool(256, 0);
                second = new ObjectPool(256, 0);
                third = new ObjectPool(256, 0);
                fourth = new RenderNode[32];
                break;
            case 2:
                first = new ArrayMap();
                second = new SparseArray<>();
                third = new LongObjectMap();
                fourth = new ArrayMap();
                break;
            case 3:
                second = null;
                third = new ArrayList<>();
                fourth = null;
                first = "";
                break;
            case 4:
                MusicPlayer formatter = new MusicPlayer(16);
                first = formatter;
                ProgressTracker globalContext = new ProgressTracker(null, formatter);
                third = globalContext;
                second = globalContext.createChild();
                // fourth must be assigned before the casts below read it. After that, require
                // resolves through this registry, internal.platform builds a new PlatformFunction
                // on each factory call, and runtime.counter starts at 0.
                ModuleRegistry registry = new ModuleRegistry(4);
                fourth = registry;
                ((ProgressTracker) third).define("require", new RequireFunction(registry));
                Callable callable = PlatformFunction::new;
                ((ModuleRegistry) fourth).factories.put("internal.platform", callable);
                ((ProgressTracker) third).define("runtime.counter", new NumberValue(0.0));
                break;
            case 5:
                first = new Object();
                // The Handler uses the main looper, so MainThreadCallback runs on the main thread
                // no matter which thread builds this object.
                second =
                        new Handler(
                                Looper.getMainLooper(), new MainThreadCallback(this, 3));
                break;
            default:
                first = null;
                second = null;
                third = null;
                fourth = new ArrayDeque<>();
                break;
        }
    }

    /**
     * Locks on first, which the default int case leaves null; synchronizing on null throws
     * NullPointerException.
     */
    public final void drain() {
        synchronized (first) {
            RandomUtil.release(third);
        }
    }

    /**
     * Chains the callable after the current tail on the executor, so submitted work runs in
     * submission order. The tail then becomes a follow-up that runs MultiTargetHandler after this
     * task, and the caller receives the task itself. The lock on third stops two callers from
     * reading the same tail, and the Executor constructor must have built this object.
     */
    public final TaskBase enqueue(Callable callable) {
        synchronized (third) {
            TaskBase thisTask =
                    ((TaskBase) second).continueWith(
                            (Executor) first, new AnalyticsHelper(this, callable, 21));
            second = thisTask.continueWith(
                    (Executor) first, new MultiTargetHandler(this, 11));
            return thisTask;
        }
    }

    /**
     * Same as enqueue, except that the step is chained with continueWithTask instead of
     * continueWith.
     */
    public final TaskBase enqueueLast(Callable callable) {
        synchronized (third) {
            TaskBase thisTask = ((TaskBase) second)
                    .continueWithTask(
                            (Executor) first, new AnalyticsHelper(this, callable, 21));
            second = thisTask.continueWith(
                    (Executor) first, new MultiTargetHandler(this, 11));
            return thisTask;
        }
    }

    /**
     * Checks the permission on the first call and caches the result in third; 0 is
     * PackageManager.PERMISSION_GRANTED and log level 3 is Log.DEBUG. third must start null, as in
     * the default int case, because any other non-Boolean value fails the cast.
     */
    public final boolean hasNetworkStatePermission(Context context) {
        if ((Boolean) third == null) {
            third = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        if (!(Boolean) third && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging",
                    "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) third;
    }

    /**
     * Runs the same cached check for WAKE_LOCK, stored in second, which the default int case also
     * leaves null.
     */
    public final boolean hasWakeLockPermission(Context context) {
        if ((Boolean) second == null) {
            second = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        if (!(Boolean) second && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging",
                    "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) second;
    }

    /**
     * Runs the statements in order and returns the last value, or undefined when none are passed.
     * Only Statement and BoundFunction values are evaluated by the MusicPlayer in first against
     * the given context; other values are returned as converted. The purpose 4 layout is required,
     * with a non-null ProgressTracker in third.
     */
    public final ScriptValue evaluate(ProgressTracker context, SettingsMessage... settingsMessageStatements) {
        ScriptValue result = ScriptValue.undefined;
        for (SettingsMessage settingsMessageStatement : settingsMessageStatements) {
            result = StatementConverter.toValue(settingsMessageStatement);
            Preconditions.checkNotNull((ProgressTracker) third);
            if ((result instanceof Statement) || (result instanceof BoundFunction)) {
                result = ((MusicPlayer) first)
                        .evaluate(context, result);
            }
        }
        return result;
    }
}
