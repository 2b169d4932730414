/*
 * Routes many unrelated callbacks through one class: type picks the branch inside the switch-based
 * methods, and target holds the object that each method casts and acts on. The game-screen
 * handlers restart or exit screens, score ant and fireworks hits and sell store toys. The others
 * apply fonts, consume window insets, turn analytics bundles into crash breadcrumbs, forward task
 * results and log calls, and keep an app-id preferences store. A caller must build the instance
 * with the target class and type that the invoked method expects, or the cast fails.
 */
package com.daltelio.game_learning_kids;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.daltelio.game_learning_kids.ToyStore.StoreActivity;
import com.daltelio.game_learning_kids.animals.AnimalPracticeActivity;
import com.daltelio.game_learning_kids.colors.ColPracticeActivity;
import com.daltelio.game_learning_kids.environment.FindmeActivity;
import com.daltelio.game_learning_kids.foods.IceCreamShopActivity;
import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherDualActivity;
import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherSingleActivity;
import com.daltelio.game_learning_kids.games.duel_fireworks.FireWorksDualActivity;
import com.daltelio.game_learning_kids.mathmatic.ConnectDots.MathCountDotsActivity;
import com.daltelio.game_learning_kids.mathmatic.MathIceCreamMatch.MathIceCreamMatchActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import org.json.JSONException;
import org.json.JSONObject;

public class MemoryCache implements ItemSelectListener, WindowInsetsListener, FontLoadListener, ResultProvider, BundleWriter, ResultCallback9, Continuation, SuccessContinuation, ClickHandler, ExitListener, Action2, AntBoard, FireworksListener {
    /**
     * Selects the branch in invoke, onKill, onExit and onTaskComplete; a value with no case of its
     * own takes each method's default branch.
     */
    public int type;
    /**
     * Each method casts this to its own expected class; a mismatch throws ClassCastException, and
     * a null target fails on the first member access.
     */
    public Object target;

    public MemoryCache() {
        // Type 10 has no case in any switch, so each switch-based method takes its default branch;
        // target stays null until it is assigned.
        this.type = 10;
    }

    @Override
    public final void invoke() {
        switch (this.type) {
            // Resets the ice-cream shop: kidIndex and layerIndex go to 0 before resetScene runs,
            // so showMenuForLayer receives layer 0 and showNextKid runs on the cleared scene.
            case 21:
                ((IceCreamShopActivity) this.target).kidIndex = 0;
                ((IceCreamShopActivity) this.target).layerIndex = 0;
                // Every child of progressLayout is cast to ImageView and set back to the blank
                // star; a child that is not an ImageView would throw ClassCastException.
                for (int i = 0; i < ((IceCreamShopActivity) this.target).progressLayout.getChildCount(); i++) {
                    ImageView imageView = (ImageView) ((IceCreamShopActivity) this.target).progressLayout.getChildAt(i);
                    imageView.setImageResource(R.drawable.star_blank);
                }
                ((IceCreamShopActivity) this.target).resetScene();
                ((IceCreamShopActivity) this.target).showMenuForLayer(((IceCreamShopActivity) this.target).layerIndex);
                ((IceCreamShopActivity) this.target).showNextKid();
                return;
            case 26:
                // Type 26 does nothing.
                break;
            // Hides the balloons, then calls finish followed by startActivity with the screen's
            // own intent, which relaunches MathCountDotsActivity as a new instance.
            case 28:
                ((MathCountDotsActivity) this.target).balloonContainer.setVisibility(View.GONE);
                ((MathCountDotsActivity) this.target).finish();
                ((MathCountDotsActivity) this.target).startActivity(((MathCountDotsActivity) this.target).getIntent());
                break;
            // Any other type treats target as MathIceCreamMatchActivity: the balloons hide at
            // once, and the 3000 ms animator over 0..2 hands its events to CaseAnimatorListener
            // case 6.
            default:
                ((MathIceCreamMatchActivity) this.target).balloonContainer.setVisibility(View.GONE);
                AnimatorFactory.createAnimator(new int[]{0, 2}, 3000L).addListener(new CaseAnimatorListener(this, 6));
                return;
        }
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        // Any earlier typeface callback is flagged cancelled first, whether or not the new
        // typeface ends up applied.
        TypefaceCallback typefaceCallback = ((FontTarget) this.target).callback;
        if (typefaceCallback != null) {
            typefaceCallback.cancelled = true;
        }
        boolean changed = true;
        // The comparison is by reference: passing the typeface already held leaves changed false
        // and skips applyFont.
        if (((FontTarget) this.target).currentTypeface != typeface) {
            ((FontTarget) this.target).currentTypeface = typeface;
        } else {
            changed = false;
        }
        if (changed) {
            ((FontTarget) this.target).applyFont();
        }
    }

    @Override
    public final void onClick(int i, int i2) {
        // An item is affordable when the diamond count is at least its third field; for example,
        // 12 diamonds buy an item priced 10 but not one priced 15. Otherwise all sounds stop and
        // only the need-more-diamonds clip plays.
        if (SettingsStore2.getDiamondCount((StoreActivity)this.target) >= ((StateTriple) ((StoreActivity)this.target).inventory.get(i)).third) {
            // The sale proceeds only when no toy is already on the desk (canSell is false) and the
            // item is not done: the toy is shown, selected and marked done, and the adapter
            // redraws the list.
            if (!((StoreActivity)this.target).canSell && !((StateTriple) ((StoreActivity)this.target).inventory.get(i)).done) {
                ((StoreActivity)this.target).deskToyImage.setImageResource(((StateTriple) ((StoreActivity)this.target).inventory.get(i)).second);
                ((StoreActivity)this.target).deskToyImage.setVisibility(View.VISIBLE);
                ((StoreActivity)this.target).selectedIndex = i;
                ((StoreActivity)this.target).canSell = true;
                ((StoreActivity)this.target).soundManager.play(R.raw.button_click);
                ((StoreActivity)this.target).handTapImage.setVisibility(View.VISIBLE);
                ((AnimationDrawable) ((StoreActivity)this.target).handTapImage.getDrawable()).start();
                ((StateTriple) ((StoreActivity)this.target).inventory.get(i)).done = true;
                ((StoreActivity)this.target).toyAdapter.notifyDataSetChanged();
                return;
            }
            // A toy already waiting on the desk, or an item already done, makes the click a silent
            // no-op.
            return;
        }
        ((StoreActivity)this.target).soundManager.stopAll();
        ((StoreActivity)this.target).soundManager.play(R.raw.ohoo_you_need_more_diamonds);
    }

    @Override
    public final void onKill() {
        switch (this.type) {
            // Dual mode: each kill adds one to playerScore, shows it in playerText1 and plays a
            // random bug sound.
            case 22:
                AntSmasherDualActivity antSmasherDualActivity = (AntSmasherDualActivity) this.target;
                antSmasherDualActivity.playerScore++;
                ((AntSmasherDualActivity) this.target).playerText1.setText("" + ((AntSmasherDualActivity) this.target).playerScore);
                ((AntSmasherDualActivity) this.target).playRandomBugSound();
                return;
            default: {
                // Single mode counts every kill, even while the activity is not resumed; only the
                // sound depends on resumed.
                AntSmasherSingleActivity activity = (AntSmasherSingleActivity) this.target;
                activity.bugCounter++;
                if (activity.resumed) {
                    // nextInt(4) yields 0 to 3, so exactly one of the four bug clips plays.
                    int nextInt = activity.random.nextInt(4);
                    if (nextInt == 0) {
                        activity.soundPlayer.play(R.raw.bug1);
                    } else if (nextInt == 1) {
                        activity.soundPlayer.play(R.raw.bug2);
                    } else if (nextInt == 2) {
                        activity.soundPlayer.play(R.raw.bug3);
                    } else if (nextInt == 3) {
                        activity.soundPlayer.play(R.raw.bug4);
                    }
                }
                // every tenth smash updates the counter and slides the banner in and out
                if (activity.bugCounter % 10 == 0) {
                    // Reached at counts 10, 20, 30 and so on; a count of 25 skips both the text
                    // update and the banner.
                    TextView scoreView = activity.bugCountText;
                    AnimatorFactory.appendAndSetText(new StringBuilder(), activity.bugCounter, "", scoreView);
                    // The banner only starts when hidden, so a running slide isn't
                    // restarted.
                    if (activity.bugBanner.getVisibility() == View.GONE) {
                        activity.bugBanner.setVisibility(View.VISIBLE);
                        // Type 1 is Animation.RELATIVE_TO_SELF: y moves from -1.0, one banner
                        // height above its place, down to 0 over 1000 ms.
                        Animation showAnimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, -1.0F, 1, 0.0F);
                        showAnimation.setDuration(1000L);
                        // The reverse path, 0 to -1.0, slides the banner back up over another 1000
                        // ms.
                        Animation hideAnimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, -1.0F);
                        hideAnimation.setDuration(1000L);
                        // The show listener receives hideAnimation and the hide listener receives
                        // the activity; only showAnimation is started here.
                        showAnimation.setAnimationListener(new ChainedAnimationListener(11, activity, hideAnimation));
                        hideAnimation.setAnimationListener(new ActivityAnimationListener(activity, 14));
                        activity.bugBanner.startAnimation(showAnimation);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        CollapsingToolbarLayout layout = (CollapsingToolbarLayout) this.target;
        // With fitsSystemWindows off, windowInsetsCompat2 is null and no relayout is requested.
        WindowInsetsCompat windowInsetsCompat2 = layout.getFitsSystemWindows() ? windowInsetsCompat : null;
        // The layout's own stored insets (lastInsets) are package-private in material 1.2.1 and of androidx's
        // WindowInsetsCompat, so they can be neither compared nor stored here: relayout whenever the
        // layout takes insets.
        if (windowInsetsCompat2 != null) {
            layout.requestLayout();
        }
        // The system window insets are consumed through the insets' mImpl in either case.
        return windowInsetsCompat.mImpl.consumeSystemWindowInsets();
    }

    @Override
    public final void writeToBundle(Bundle bundle, String str) {
        // Target is the receiver stored by onResult; before that it is null, and every event is
        // dropped without logging.
        BreadcrumbEvent breadcrumbEvent = (BreadcrumbEvent) this.target;
        if (breadcrumbEvent != null) {
            try {
                // analytics breadcrumbs are marked with the "$A$:" prefix
                String event = "$A$:" + bundleToJson(bundle, str);
                // Milliseconds since the session's startTime; for example, 1500 when the event
                // arrives 1.5 s after the start.
                long elapsed = System.currentTimeMillis() - breadcrumbEvent.session.startTime;
                DeferredBreadcrumbTask deferredBreadcrumbTask = new DeferredBreadcrumbTask(breadcrumbEvent.session.holder, elapsed, event);
                DataCollectionArbiter dataCollectionArbiter = breadcrumbEvent.session.holder.tracker;
                // The event is not written here; it is handed as a DeferredBreadcrumbTask to the
                // holder's tracker.
                dataCollectionArbiter.track(deferredBreadcrumbTask);
            } catch (JSONException unused) {
                // A JSONException from bundleToJson drops only this event, with a warning.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public final void onResult(BreadcrumbEvent breadcrumbEvent) {
        // Replaces any earlier receiver; writeToBundle reads this field for every later event.
        this.target = breadcrumbEvent;
        // Level 3 is Log.DEBUG, so the note appears only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Needs target to already hold the SharedPreferences, because isPrefsEmpty and clearPrefs cast
     * it.
     */
    public final void createNoBackupFile(Context context) {
        File noBackupFilesDir;
        Object obj = ResourceCompatUtils.sTypedValueLock;
        // API 21 and above use the platform no-backup directory. Older builds create
        // dataDir/no_backup themselves, under sPermissionLock, so concurrent callers do not both
        // attempt mkdirs.
        if (Build.VERSION.SDK_INT >= 21) {
            noBackupFilesDir = ContextDrawableCompat.getNoBackupFilesDir(context);
        } else {
            String str = context.getApplicationInfo().dataDir;
            File file = new File(str, "no_backup");
            synchronized (ResourceCompatUtils.sPermissionLock) {
                if (!file.exists()) {
                    // A failed mkdirs is only logged; the path is used anyway, and creating the
                    // marker inside it then fails with an IOException.
                    if (!file.mkdirs()) {
                        Log.w("ContextCompat", "Unable to create files subdir " + file.getPath());
                    }
                }
            }
            noBackupFilesDir = file;
        }
        File file2 = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // Once the marker exists, later calls leave the preferences untouched.
        if (file2.exists()) {
            return;
        }
        try {
            // createNewFile returns true only when it made the file. The no-backup directory is
            // not carried through a restore, so stored preferences found without a marker are
            // cleared; on a fresh install the preferences are empty and are kept.
            if (file2.createNewFile() && !isPrefsEmpty()) {
                Log.i("FirebaseMessaging", "App restored, clearing state");
                clearPrefs();
            }
        } catch (IOException e2) {
            // An IOException leaves the preferences as they are; the message is logged only at
            // debug level.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e2.getMessage());
            }
        }
    }

    @Override
    public final void onExit() {
        // Type 18 closes the animal practice screen, type 19 the color practice screen, and any
        // other type FindmeActivity; each finishes with no enter animation and slides the old
        // screen out to the left.
        switch (this.type) {
            case 18:
                ((AnimalPracticeActivity)this.target).finish();
                ((AnimalPracticeActivity)this.target).overridePendingTransition(0, R.anim.slide_out_left);
                return;
            case 19:
                ((ColPracticeActivity)this.target).finish();
                ((ColPracticeActivity)this.target).overridePendingTransition(0, R.anim.slide_out_left);
                return;
            default:
                ((FindmeActivity)this.target).finish();
                ((FindmeActivity)this.target).overridePendingTransition(0, R.anim.slide_out_left);
                return;
        }
    }

    @Override
    public final PendingResultSource continueWith(Object obj) {
        // The argument is ignored; the result always wraps Boolean.TRUE.
        return TempData.forResult(Boolean.TRUE);
    }

    public final void onTaskComplete(Task2 task2) {
        // Type 11 ignores the task. Otherwise the TaskCompletionHelper inside the TaskDispatcher
        // target receives a CancellationException when the task was cancelled, which is checked
        // first, else the task's exception, else its result.
        switch (this.type) {
            case 11:
                return;
            default:
                if (task2.isCanceled()) {
                    ((TaskCompletionHelper) ((TaskDispatcher) this.target).target).setException(new CancellationException());
                    return;
                } else if (task2.getException() == null) {
                    ((TaskCompletionHelper) ((TaskDispatcher) this.target).target).setResult(task2.getResult());
                    return;
                } else {
                    ((TaskCompletionHelper) ((TaskDispatcher) this.target).target).setException(task2.getException());
                    return;
                }
        }
    }

    /**
     * level is 1-based: 1 verbose, 2 debug, 4 info, 5 warn, and anything else default. For debug and
     * warn, sensitive picks the sensitive sink, else false z2 picks raw, else the plain sink.
     */
    public final void logFirebaseEvent(int level, String message, List list, boolean sensitive, boolean z2) {
        EventSink eventSink;
        // Shifts the 1-based level to an index: level 5 gives 4, the warn branch, while level 3
        // gives 2, which no branch names, so it reaches the default sink.
        int levelIndex = level - 1;
        if (levelIndex == 0) {
            AnalyticsCore analyticsCore = (AnalyticsCore)((AnalyticsHolder)this.target).analytics;
            // Every branch calls AnalyticsCore.checkInit on the logger before reading a sink from
            // it.
            AnalyticsCore.checkInit(analyticsCore.logger);
            eventSink = analyticsCore.logger.verboseLogger;
        } else if (levelIndex == 1) {
            AnalyticsCore analyticsCore2 = (AnalyticsCore)((AnalyticsHolder)this.target).analytics;
            if (sensitive) {
                AnalyticsCore.checkInit(analyticsCore2.logger);
                eventSink = analyticsCore2.logger.debugSensitiveLogger;
            } else if (!z2) {
                AnalyticsCore.checkInit(analyticsCore2.logger);
                eventSink = analyticsCore2.logger.debugRawLogger;
            } else {
                AnalyticsCore.checkInit(analyticsCore2.logger);
                eventSink = analyticsCore2.logger.debugLogger;
            }
        } else if (levelIndex == 3) {
            AnalyticsCore analyticsCore3 = (AnalyticsCore)((AnalyticsHolder)this.target).analytics;
            AnalyticsCore.checkInit(analyticsCore3.logger);
            eventSink = analyticsCore3.logger.infoLogger;
        } else if (levelIndex != 4) {
            AnalyticsCore analyticsCore4 = (AnalyticsCore)((AnalyticsHolder)this.target).analytics;
            AnalyticsCore.checkInit(analyticsCore4.logger);
            eventSink = analyticsCore4.logger.defaultLogger;
        } else {
            AnalyticsCore analyticsCore5 = (AnalyticsCore)((AnalyticsHolder)this.target).analytics;
            if (sensitive) {
                AnalyticsCore.checkInit(analyticsCore5.logger);
                eventSink = analyticsCore5.logger.warnSensitiveLogger;
            } else if (!z2) {
                AnalyticsCore.checkInit(analyticsCore5.logger);
                eventSink = analyticsCore5.logger.warnRawLogger;
            } else {
                AnalyticsCore.checkInit(analyticsCore5.logger);
                eventSink = analyticsCore5.logger.warnLogger;
            }
        }
        // Lists of 1, 2 or 3 items use different argument orders. Size 2 gives record(list[0],
        // message, list[1]). Any other size logs message alone.
        int size = list.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    // An empty list also lands here and logs the message alone.
                    eventSink.record(message);
                } else {
                    // Size 3 puts the message first, followed by all three items.
                    eventSink.record(message, list.get(0), list.get(1), list.get(2));
                }
            } else {
                eventSink.record(list.get(0), message, list.get(1));
            }
        } else {
            // Size 1 puts the item before the message.
            eventSink.record(list.get(0), message);
        }
    }

    @Override
    public final Object then(TaskBase task2) {
        // Both cases forward to onTaskComplete, which itself ignores type 11, and return null.
        switch (this.type) {
            case 11:
                onTaskComplete(task2);
                return null;
            default:
                onTaskComplete(task2);
                return null;
        }
    }

    /**
     * Produces {"name":name,"parameters":{...}}. For example, name "x" with a=1 gives
     * {"name":"x","parameters":{"a":1}}.
     */
    public static String bundleToJson(Bundle bundle, String name) throws JSONException {
        // Bundle values go into the JSON as they are; JSONObject.put throws JSONException for a
        // NaN or infinite double, which writeToBundle catches.
        JSONObject json = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        json.put("name", name);
        json.put("parameters", parameters);
        return json.toString();
    }

    @Override
    public final Object getResult() {
        // The wrapped provider's result is returned only if it is non-null; null raises
        // NullPointerException with the @Provides message.
        InAppUpdateCompleter inAppUpdateCompleter = (InAppUpdateCompleter) ((ResultProvider) this.target).getResult();
        if (inAppUpdateCompleter != null) {
            return inAppUpdateCompleter;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public final void onLogMessage(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((ComponentFactory) this.target).logMessage(str, i, th, bArr, map);
    }

    @Override
    public final void onBurstStarted() {
        FireWorksDualActivity fireWorksDualActivity = (FireWorksDualActivity) this.target;
        // Adds one point for player 2 and caps the score at 30; for example, 30 becomes 31 and is
        // clamped back to 30. showWinner runs after every point.
        int i = fireWorksDualActivity.player2Score + 1;
        fireWorksDualActivity.player2Score = i;
        if (i > 30) {
            fireWorksDualActivity.player2Score = 30;
        }
        FireWorksDualActivity.showWinner((FireWorksDualActivity) this.target);
    }

    /**
     * Both preference methods lock this instance, so a clear and an emptiness check never
     * interleave; commit writes synchronously.
     */
    public final synchronized void clearPrefs() {
        ((SharedPreferences)this.target).edit().clear().commit();
    }

    public final synchronized boolean isPrefsEmpty() {
        return ((SharedPreferences)this.target).getAll().isEmpty();
    }

    /**
     * General form: stores the given target and type with no other setup.
     */
    public MemoryCache(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public MemoryCache(int i) {
        // Type 16, with a StringSizeCache of the given size as target.
        this.type = 16;
        this.target = new StringSizeCache(i);
    }

    public MemoryCache(Context context, int type) {
        this.type = type;
        switch (type) {
            case 16:
                // cache size is one seventh of the app's memory class
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // The large-heap flag picks the large memory class. 1048576 turns MB into bytes.
                // For example, 256 MB gives 268435456 / 7 = 38347922.
                this.target = new StringSizeCache((int) ((((context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass()) * 1048576L) / 7L));
                return;
            default:
                // Any other type keeps the private app-id preferences as target; this must happen
                // before createNoBackupFile, which reads them.
                this.target = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
                createNoBackupFile(context);
                return;
        }
    }

    public MemoryCache(SwipeDismissBehavior swipeDismissBehavior) {
        // Type 6 leaves target null; this constructor only configures the given behavior.
        this.type = 6;
        // Each value is clamped to 0..1. Both 0.1 and 0.6 are already in range, so the fade starts
        // at 0.1 and ends at 0.6 of the view's width.
        swipeDismissBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        // Direction 0 is SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END.
        swipeDismissBehavior.setSwipeDirection(0);
    }
}
