/*
 * Static helpers for interstitial ads with a subscription check and Firebase event logging, plus
 * null checks, directional focus geometry over Rects, stream-to-array reading, and executor and
 * request-queue setup. The ad path shares state in static fields. loadInterstitial starts a load
 * only when no ad is held and none is loading. showInterstitialAd shows the held ad, or, when none
 * is held, calls the listener and starts a load. The throwing helpers strip this class's frames
 * from the stack trace. The focus helpers take the View focus constants 17, 33, 66 and 130 (left,
 * up, right, down).
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Declared abstract and holds only static members, so callers use it without an instance.
 */
public abstract class Analytics {

    /**
     * Created on the first logAnalyticsEvent call and reused for every later event.
     */
    public static FirebaseAnalytics firebaseAnalytics;
    /**
     * The ad ready to show; while it is null, showInterstitialAd skips straight to the listener
     * and starts a new load.
     */
    public static InterstitialAdUnit interstitialAd;
    /**
     * Set before a load starts so a second loadInterstitial call does not start a duplicate load;
     * showInterstitialAd clears it when no ad is held.
     */
    public static boolean adLoading;
    /**
     * When this reports subscribed, showInterstitialAd shows nothing and calls the listener at
     * once.
     */
    public static SettingsStore2 subscriptionState = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
    public static BaseHandlerHolder adLoadCallback;
    public static int configMode;
    public static int sessionIndex;
    /**
     * While false, showInterstitialAd calls the listener and does nothing else; it is cleared
     * after an ad is shown when GameConfig2.adCooldownEnabled is set.
     */
    public static boolean adsEnabled = true;
    public static int maxRetries;
    public static int retryCount;
    public static int launchCount;
    public static int configLevel;
    /**
     * Cache for getProcessName; stays null until a read of the process command line succeeds.
     */
    public static String processName;
    public static int processId;
    public static int pendingCount;
    public static int lastCode;
    public static FirebaseAnalytics backupAnalytics;

    /**
     * Throws a NullPointerException with no message for a null obj, trimmed so the trace starts at
     * the caller.
     */
    public static void requireNonNullValue(Object obj) {
        if (obj == null) {
            NullPointerException exception = new NullPointerException();
            trimStackTrace(exception);
            throw exception;
        }
    }
    /**
     * Starts a load only when interstitialAd is null and adLoading is false; setting adLoading
     * first blocks repeated calls. The Bundle tagged ad_load_called goes to the load callback
     * along with the activity.
     */
    public static void loadInterstitial(Activity activity) {
        String str="jhnwskyjgfh";
        if(backupAnalytics==null){
            backupAnalytics=FirebaseAnalytics.getInstance(activity);
        }
        // Recreated if null so the later subscription check in showInterstitialAd always has a
        // store.
        if (subscriptionState==null){
            subscriptionState=new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        Bundle params3 = new Bundle();
        params3.putString("LoadAd", "ad_load_called");

        if(interstitialAd ==null&&!adLoading){
            Log.d(str, "loadin ads......");
            adLoading = true;
            BufferPool pool=new BufferPool(26);
            adLoadCallback = new BaseHandlerHolder(pool);
            // The unit id comes from the string resource interstitial_unit_ad; the result arrives
            // through InterstitialLoadCallback, not through a return value.
            InterstitialAdUnit.load(activity, activity.getString(R.string.interstitial_unit_ad), adLoadCallback, new InterstitialLoadCallback(activity, params3));
        }
    }
    /**
     * Nulls the slots from startIndex up to but not including endIndex; when start >= end nothing
     * changes, and a null array is reported under the name <this>.
     */
    public static final void clearRange(Object[] array, int startIndex, int endIndex) {
        checkParameterNotNull(array, "<this>");
        for (int i = startIndex; i < endIndex; i++) {
            array[i] = null;
        }
    }

    /**
     * Compares spans on the axis across the search direction: vertical spans for left and right,
     * horizontal spans for up and down. Touching edges count, e.g. focused top 0, bottom 100 and
     * candidate top 100, bottom 150 overlap.
     */
    public static boolean overlapsInDirection(int direction, Rect focused, Rect candidate) {
        switch (direction) {
            case 17:
            case 66:
                return candidate.bottom >= focused.top && candidate.top <= focused.bottom;
            case 33:
            case 130:
                return candidate.right >= focused.left && candidate.left <= focused.right;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }


    /**
     * True only if the candidate overlaps the focused rect across the direction and the current
     * best does not. The candidate then wins outright unless the best lies wholly beyond the
     * focused rect in the up or down direction. In that case its gap must be below the best's
     * far-edge distance (at least 1). Example, 130: focused bottom 100, candidate top 110 gives
     * gap 10; best bottom 200 gives 100, so the candidate wins.
     */
    public static boolean isBetterFocusCandidate(int direction, Rect focusedRect, Rect candidateRect, Rect bestCandidateRect) {
        boolean isCandidateOverlapping = overlapsInDirection(direction, focusedRect, candidateRect);
        boolean isBestCandidateOverlapping = overlapsInDirection(direction, focusedRect, bestCandidateRect);
        if (isBestCandidateOverlapping || !isCandidateOverlapping) {
            return false;
        }
        // whether the best candidate lies entirely beyond the focused rect in the search direction
        boolean isBestCandidateBeyond;
        switch (direction) {
            case 17:
                isBestCandidateBeyond = focusedRect.left >= bestCandidateRect.right;
                break;
            case 33:
                isBestCandidateBeyond = focusedRect.top >= bestCandidateRect.bottom;
                break;
            case 66:
                isBestCandidateBeyond = focusedRect.right <= bestCandidateRect.left;
                break;
            case 130:
                isBestCandidateBeyond = focusedRect.bottom <= bestCandidateRect.top;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // A best that is not fully past the focused edge loses to an overlapping candidate.
        if (!isBestCandidateBeyond) {
            return true;
        }
        if (direction == 17 || direction == 66) {
            return true;
        }
        int candidateGap = getGapBetween(direction, focusedRect, candidateRect);
        return candidateGap < Math.max(1, getFocusedRectLength(direction, focusedRect, bestCandidateRect));
    }

    public static void trimStackTrace(RuntimeException runtimeException) {
        String name = Analytics.class.getName();
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int lastFrame = -1;
        // Finds the last Analytics frame and drops it along with every frame above it, so the
        // trace starts at the caller. If no frame matches, lastFrame stays -1 and the whole trace is
        // kept.
        for (int i = 0; i < length; i++) {
            if (name.equals(stackTrace[i].getClassName())) {
                lastFrame = i;
            }
        }
        // A lastFrame of -1 copies from index 0 and keeps the whole trace; a match at index 2
        // drops frames 0 to 2.
        runtimeException.setStackTrace(Arrays.copyOfRange(stackTrace, lastFrame + 1, length));
    }

    /**
     * For left, the candidate's right edge must be left of the focused right edge, or at or left
     * of the focused left edge, and its left edge strictly left of the focused left edge; the
     * other directions mirror this. Example: focused left 100, right 200 with candidate left 20,
     * right 80 passes; a candidate with left 100 fails.
     */
    public static boolean isCandidateInDirection(int direction, Rect focusedRect, Rect candidateRect) {
        switch (direction) {
            case 17:
                return (focusedRect.right > candidateRect.right || focusedRect.left >= candidateRect.right) && focusedRect.left > candidateRect.left;
            case 33:
                return (focusedRect.bottom > candidateRect.bottom || focusedRect.top >= candidateRect.bottom) && focusedRect.top > candidateRect.top;
            case 66:
                return (focusedRect.left < candidateRect.left || focusedRect.right <= candidateRect.left) && focusedRect.right < candidateRect.right;
            case 130:
                return (focusedRect.top < candidateRect.top || focusedRect.bottom <= candidateRect.top) && focusedRect.bottom < candidateRect.bottom;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }
    /**
     * Distance from the focused rect's leading edge to the candidate's far edge, e.g. for 17,
     * focused left 100 minus candidate left 20 gives 80; isBetterFocusCandidate uses it as the bar
     * a candidate's gap must beat.
     */
    private static int getFocusedRectLength(int direction, Rect focusedRect, Rect candidateRect) {
        switch (direction) {
            case 17:
                return focusedRect.left - candidateRect.left;
            case 33:
                return focusedRect.top - candidateRect.top;
            case 66:
                return candidateRect.right - focusedRect.right;
            case 130:
                return candidateRect.bottom - focusedRect.bottom;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Space between the focused leading edge and the candidate's near edge, clamped so overlapping
     * rects give 0, e.g. for 66, candidate left 250 minus focused right 200 gives 50.
     */
    public static int getGapBetween(int direction, Rect focusedRect, Rect candidateRect) {
        int distance;
        switch (direction) {
            case 17:
                distance = focusedRect.left - candidateRect.right;
                break;
            case 33:
                distance = focusedRect.top - candidateRect.bottom;
                break;
            case 66:
                distance = candidateRect.left - focusedRect.right;
                break;
            case 130:
                distance = candidateRect.top - focusedRect.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return Math.max(0, distance);
    }
    /**
     * Same as requireNonNullValue, but str is used unchanged as the exception message.
     */
    public static void requireNonNullWithMessage(Object obj, String str) {
        if (obj == null) {
            NullPointerException exception = new NullPointerException(str);
            trimStackTrace(exception);
            throw exception;
        }
    }

    /**
     * Fills growing chunks until read returns -1, then joins them into one array of the exact
     * length read. The first chunk is 128 bytes because highestOneBit(0) is 0. Chunks grow 4x
     * while under 4096 bytes and 2x after that: 128, 512, 2048, 8192, 16384. The total is capped
     * at Integer.MAX_VALUE - 8.
     */
    public static byte[] readBytes(HttpResponse httpResponse) throws IOException {
        ArrayDeque newDeque = new ArrayDeque(20);
        int byteArrayLength = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalBytes = 0;
        while (totalBytes < Integer.MAX_VALUE - 8) {
            // The last chunk is shortened so the running total cannot pass the cap.
            int chunkLength = Math.min(byteArrayLength, Integer.MAX_VALUE - 8 - totalBytes);
            byte[] chunk = new byte[chunkLength];
            newDeque.add(chunk);
            int bytesRead = 0;
            while (bytesRead < chunkLength) {
                int read = httpResponse.read(chunk, bytesRead, chunkLength - bytesRead);
                if (read == -1) {
                    // totalBytes counts only filled bytes, so joinChunks drops the unused tail of
                    // the partly filled last chunk.
                    return joinChunks(newDeque, totalBytes);
                }
                bytesRead += read;
                totalBytes += read;
            }
            long newBufferSize = (long) byteArrayLength * (byteArrayLength < 4096 ? 4 : 2);
            if (newBufferSize > Integer.MAX_VALUE) {
                byteArrayLength = Integer.MAX_VALUE;
            } else if (newBufferSize < Integer.MIN_VALUE) {
                byteArrayLength = Integer.MIN_VALUE;
            } else {
                byteArrayLength = (int) newBufferSize;
            }
        }
        // The cap is reached; one more readable byte means the data cannot fit in a single array.
        if (httpResponse.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return joinChunks(newDeque, Integer.MAX_VALUE - 8);
    }
    /**
     * Builds one worker thread with an unbounded queue, named through NamedThreadFactory with a
     * counter starting at 1. The unconfigurable wrapper stops callers from casting it back to
     * change the pool. DiscardPolicy drops rejected tasks instead of throwing. Each call also
     * registers its own JVM shutdown hook running ShutdownTask.
     */
    public static ExecutorService createShutdownExecutor(String fullUserAgent) {
        AtomicLong threadCount = new AtomicLong(1L);
        NamedThreadFactory threadFactory = new NamedThreadFactory(fullUserAgent, threadCount);
        ThreadPoolExecutor.DiscardPolicy rejectedExecutionHandler = new ThreadPoolExecutor.DiscardPolicy();
        ExecutorService executor = Executors.unconfigurableExecutorService(
                new ThreadPoolExecutor(
                        1,
                        1,
                        0L,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        threadFactory,
                        rejectedExecutionHandler
                )
        );
        TimeUnit unit = TimeUnit.SECONDS;
        Runtime.getRuntime().addShutdownHook(
                new Thread(new ShutdownTask(fullUserAgent, executor, unit),
                        "Crashlytics Shutdown Hook for ".concat(fullUserAgent)));
        return executor;
    }
    /**
     * Only 1 selects ArcPathFunction; 0 and every other value give RoundedCornerPathBuilder.
     */
    public static TypeUtils createStrategy(int strategyType) {
        return switch (strategyType) {
            case 0 -> new RoundedCornerPathBuilder();
            case 1 -> new ArcPathFunction();
            default -> new RoundedCornerPathBuilder();
        };
    }
    /**
     * Removes chunks in order and copies them into an array of totalLength, taking only the needed
     * prefix of the last one. A first chunk of exactly totalLength is returned without copying.
     * Example: chunks of 128 and 512 with total 300 copy all 128, then 172 bytes at offset 128.
     */
    public static byte[] joinChunks(ArrayDeque<byte[]> queue, int totalLength) {
        if (queue.isEmpty()) {
            return new byte[0];
        }
        byte[] first = queue.remove();
        if (first.length == totalLength) {
            return first;
        }
        int lengthRemaining = totalLength - first.length;
        byte[] dest = Arrays.copyOf(first, totalLength);

        while (lengthRemaining > 0) {
            byte[] next = queue.remove();
            int copyLength = Math.min(lengthRemaining, next.length);
            int destOffset = totalLength - lengthRemaining;
            System.arraycopy(next, 0, dest, destOffset, copyLength);
            lengthRemaining -= copyLength;
        }
        return dest;
    }
    /**
     * The listener runs at once when ads are off or the user is subscribed. When no ad is held, it
     * runs at once, interstitial_null is logged if AppHelper.isEligible, and a new load starts.
     * Otherwise the listener goes to InterstitialContentCallback and is not called here.
     */
    public static void showInterstitialAd(Activity activity, ExitListener callback) {
        String str="jhnwskyjgfh";
        if (!adsEnabled){
            callback.onExit();
            return;
        }
        Bundle params3 = new Bundle();
        params3.putString("LoadAd", "ad_showFullAd_called");
        if (!subscriptionState.isSubscribed(activity)) {
            Log.d(str, "not subscriber");
            if (interstitialAd == null) {
                Log.d(str, "is null");
                // Cleared so the loadInterstitial call below is not blocked by a loading flag left
                // set.
                adLoading = false;
                if(AppHelper.isEligible(activity)){
                    // Allows a retry while fewer than 3 have been made: retryCount 2 gives true, 3
                    // gives false.
                    GameConfig2.retryAllowed = GameConfig2.retryCount < 3;
                    logAnalyticsEvent(activity, params3, "interstitial_null");
                }
                // The listener runs before the new load is requested.
                callback.onExit();
                loadInterstitial(activity);
                return;
            }
            interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(callback, activity, params3));
            Log.d(str, "The ad call shown.");
            interstitialAd.show(activity);
            // With the cooldown flag set, showing is switched off and a DelayedRunnable is posted
            // 60000 ms later on the current thread's Looper.
            if (GameConfig2.adCooldownEnabled){
                new Handler().postDelayed(new DelayedRunnable(1), 60000);
                adsEnabled=false;
            }
            logAnalyticsEvent(activity, params3, "interstitial_shown");


        } else {
            callback.onExit();
        }
    }

    /**
     * Undoes zigzag encoding, where 0, 1, 2, 3, 4 stand for 0, -1, 1, -2, 2: the low bit gives the
     * sign and the rest gives the magnitude. Example: 5 gives -1 ^ 2 = -3. The >>> shift keeps the
     * top bit from spreading.
     */
    public static int decodeZigZag(int rawValue) {
        return -(rawValue & 1) ^ (rawValue >>> 1);
    }
    /**
     * The 64-bit form of decodeZigZag, with the same bit steps.
     */
    public static long decodeZigZagLong(long rawValue) {
        return -(rawValue & 1) ^ (rawValue >>> 1);
    }
    /**
     * Two nulls are equal; otherwise value1's equals decides, so value1's class sets the rules.
     */
    public static boolean areEqual(Object value1, Object value2) {
        return value1 == null ? value2 == null : value1.equals(value2);
    }
    /**
     * Message reads "lateinit property <str> has not been initialized", built by
     * AnimationHelper2.concat; the trace is trimmed like the null checks.
     */
    public static void throwLateinitError(String str) {
        LateinitPropertyException exception = new LateinitPropertyException(AnimationHelper2.concat("lateinit property ", str, " has not been initialized"));
        trimStackTrace(exception);
        throw exception;
    }
    /** The value of an expression must not be null; str names the expression. */
    public static void checkNotNullExpressionValue(Object obj, String str) {
        requireNotNull(obj, str);
    }

    /** The parameter or value named str must not be null. */
    public static void checkNotNull(Object obj, String str) {
        requireNotNull(obj, str);
    }

    /** A value asserted non-null (Kotlin's !!) must not be null. */
    public static void requireNotNull(Object obj) {
        if (obj == null) {
            NullPointerException exception = new NullPointerException();
            trimStackTrace(exception);
            throw exception;
        }
    }

    /**
     * Message is str followed by " must not be null"; str itself must be non-null when obj is
     * null, since concat is called on it.
     */
    public static void requireNotNull(Object obj, String str) {
        if (obj == null) {
            NullPointerException exception = new NullPointerException(str.concat(" must not be null"));
            trimStackTrace(exception);
            throw exception;
        }
    }
    /**
     * Builds a RequestQueue over a UrlConnectionStack network and a disk cache created from the
     * application context, so that cache is not handed the activity. It quits any cache dispatcher
     * and flags and interrupts any network dispatchers. It then starts a new cache thread and one
     * network thread per dispatcher slot, and returns the running queue.
     */
    public static RequestQueue startWorkerPool(Activity activity) {
        ValueCallback network = new ValueCallback(new UrlConnectionStack());
        Context context = activity.getApplicationContext();
        MusicPlayer cacheDirSupplier = new MusicPlayer(context, 5);
        RequestQueue poolExecutor = new RequestQueue(new DiskRequestCache(cacheDirSupplier), network);
        CacheDispatchThread iOScheduler = (CacheDispatchThread) poolExecutor.cacheDispatcher;
        if (iOScheduler != null) {
            iOScheduler.quit();
        }
        for (NetworkDispatchThread nullableArrayMap : (NetworkDispatchThread[]) poolExecutor.dispatchers) {
            if (nullableArrayMap != null) {
                nullableArrayMap.stopRequested = true;
                nullableArrayMap.interrupt();
            }
        }
        Thread view = new CacheDispatchThread((PriorityBlockingQueue) poolExecutor.cacheQueue, (PriorityBlockingQueue) poolExecutor.networkQueue, (DiskRequestCache) poolExecutor.cache, (BufferPool) poolExecutor.delivery);
        poolExecutor.cacheDispatcher = view;
        view.start();
        // The dispatcher array's length, set by RequestQueue, decides how many network threads
        // run.
        for (int i = 0; i < ((NetworkDispatchThread[]) poolExecutor.dispatchers).length; i++) {
            NetworkDispatchThread dispatcher = new NetworkDispatchThread((PriorityBlockingQueue) poolExecutor.networkQueue, (ValueCallback) poolExecutor.network, (DiskRequestCache) poolExecutor.cache, (BufferPool) poolExecutor.delivery);
            ((NetworkDispatchThread[]) poolExecutor.dispatchers)[i] = dispatcher;
            dispatcher.start();
        }
        return poolExecutor;
    }
    /**
     * Message names the calling method's class and method and the parameter str, as in "Parameter
     * specified as non-null is null: method C.m, parameter p".
     */
    public static void checkParameterNotNull(Object obj, String str) {
        if (obj == null) {
            // Index 3 is read as the frame of the method whose parameter was null. This depends on
            // a fixed call depth, so routing this call through another helper would name the wrong
            // method.
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
            NullPointerException thisAsNonNullCompilerGeneratedRuntimeException = new NullPointerException(
                    StringHelper.concatToBuilder("Parameter specified as non-null is null: method ",
                            stackTraceElement.getClassName(), ".", stackTraceElement.getMethodName(),
                            ", parameter ").append(str).toString());
            trimStackTrace(thisAsNonNullCompilerGeneratedRuntimeException);
            throw thisAsNonNullCompilerGeneratedRuntimeException;
        }
    }
    /**
     * When the elevation overlay is enabled, sums ViewCompat.getElevation over every View
     * ancestor, stopping at the first parent that is not a View. It stores the sum and calls
     * updateElevation only if the sum changed. Example: parents at 4 and 2 give 6, and a repeat
     * call on the same tree does nothing.
     */
    public static void updateScrollOffset(View view, AnimatedDrawable animatedDrawable) {
        ElevationOverlay elevationOverlay = animatedDrawable.state.elevationOverlay;
        if (elevationOverlay != null && elevationOverlay.enabled) {
            ViewParent parent = view.getParent();
            float scrollOffset = 0.0f;
            while (true) {
                if (!(parent instanceof View)) {
                    break;
                }
                scrollOffset += ViewCompat.getElevation((View) parent);
                parent = parent.getParent();
            }
            if (animatedDrawable.state.parentElevation != scrollOffset) {
                animatedDrawable.state.parentElevation = scrollOffset;
                animatedDrawable.updateElevation();
            }
        }
    }

    /**
     * A negative capacity throws IllegalArgumentException instead of NegativeArraySizeException; 0
     * gives an empty array.
     */
    public static final Object[] newArray(int capacity) {
        if (capacity >= 0) {
            return new Object[capacity];
        }
        throw new IllegalArgumentException("capacity must be non-negative.".toString());
    }
    /**
     * The 1.3 bound is inclusive, so a scale of 1.3 counts as large and 1.29 does not.
     */
    public static boolean isLargeFontScale(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        return fontScale >= 1.3F;
    }
    /**
     * Loads the attribute's resource id through ContextCompatDrawable first. It falls back to
     * TypedArray.getDrawable when the attribute is absent, its id is 0, or the compat load returns
     * null.
     */
    public static Drawable getDrawableAttr(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                Drawable drawable = ContextCompatDrawable.getDrawable(context, resId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }
    /**
     * Same fallback order as getDrawableAttr, for color state lists.
     */
    public static ColorStateList getColorStateListAttr(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList colorStateList = ContextCompatDrawable.getColorStateList(context, resId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }


    /**
     * Reads the asset letters_num_trace.json into a buffer sized by available() and decodes it as
     * UTF-8; on IOException it prints the trace and returns null.
     */
    public static String readTraceAsset(Context context) {
        try {
            InputStream is = context.getAssets().open("letters_num_trace.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
    public static Counter createDefault() {
        return new Counter(0);
    }
    /**
     * Distance between the two centres on the axis across the direction; halving rounds down.
     * Example, left: focused top 0, height 100 gives 50; candidate top 80, height 40 gives 100;
     * result 50.
     */
    public static int getCenterDistance(int direction, Rect focusedRect, Rect candidateRect) {
        int focusedRectPrimaryCoord;
        int candidateRectPrimaryCoord;
        switch (direction) {
            case 17: // FOCUS_LEFT
            case 66: // FOCUS_RIGHT
                focusedRectPrimaryCoord = focusedRect.top + focusedRect.height() / 2;
                candidateRectPrimaryCoord = candidateRect.top + candidateRect.height() / 2;
                break;
            case 33: // FOCUS_UP
            case 130: // FOCUS_DOWN
                focusedRectPrimaryCoord = focusedRect.left + focusedRect.width() / 2;
                candidateRectPrimaryCoord = candidateRect.left + candidateRect.width() / 2;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return Math.abs(focusedRectPrimaryCoord - candidateRectPrimaryCoord);
    }
    /**
     * Same fallback order as getColorStateListAttr, reading from a ValueCallback instead of a
     * TypedArray.
     */
    public static ColorStateList getColorStateListCompat(Context context, ValueCallback tintTypedArray, int index) {
        if (tintTypedArray.hasValue(index)) {
            int resId = tintTypedArray.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList colorStateList = ContextCompatDrawable.getColorStateList(context, resId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return tintTypedArray.getColorStateList(index);
    }
    /**
     * The first call reads the first line of /proc/<pid>/cmdline, trims it and caches it in
     * processName. processId is filled from myPid when it is 0. On IOException, or when pid is not
     * positive, the cache stays null and the next call tries again.
     */
    public static String getProcessName() {
        if (processName == null) {
            int pid = processId;
            if (pid == 0) {
                pid = android.os.Process.myPid();
                processId = pid;
            }
            String name = null;
            BufferedReader bufferedReader = null;
            if (pid > 0) {
                try {
                    StringBuilder sb2 = new StringBuilder("/proc/");
                    sb2.append(pid);
                    sb2.append("/cmdline");
                    // Disk reads are allowed only while the reader opens; finally restores the
                    // earlier policy even if opening throws.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        bufferedReader = new BufferedReader(new FileReader(sb2.toString()));
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                    String line = bufferedReader.readLine();
                    Preconditions.checkNotNull(line);
                    name = line.trim();
                } catch (IOException unused) {
                } finally {
                    // Runs on every path, including when opening failed and bufferedReader is
                    // still null.
                    TempData.closeQuietly(bufferedReader);
                }
            }
            processName = name;
        }
        return processName;
    }
    /**
     * Gets FirebaseAnalytics once, then runs LogEventTask directly, so the event is sent from the
     * calling thread with the given name and bundle.
     */
    public static void logAnalyticsEvent(Context context, Bundle bundle, String event) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics=FirebaseAnalytics.getInstance(context);
        }
        new LogEventTask(firebaseAnalytics, null, event, bundle, false).run();
    }

    /** The screens' other name for logAnalyticsEvent. */
    public static void logEvent(Context context, Bundle bundle, String event) {
        logAnalyticsEvent(context, bundle, event);
    }

    // The screens' names for loading the next interstitial when they open.

    public static void init(Activity activity) {
        loadInterstitial(activity);
    }

    public static void configMode(Activity activity) {
        loadInterstitial(activity);
    }

    public static void track(Activity activity) {
        loadInterstitial(activity);
    }

    public static void trackScreen(Activity activity) {
        loadInterstitial(activity);
    }

    public static void loadInterstitialAd(Activity activity) {
        loadInterstitial(activity);
    }

    // The screens' names for showing it when they are left, then going on through the listener.

    public static void handleBackPressed(Activity activity, ExitListener listener) {
        showInterstitialAd(activity, listener);
    }

    public static void onExit(Activity activity, ExitListener listener) {
        showInterstitialAd(activity, listener);
    }

}
