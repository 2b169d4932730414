/*
 * One class serves several callback interfaces, and the int `kind` picks which behaviour each
 * method runs, while `primary` and `secondary` hold the two objects that behaviour needs, cast to
 * the types that kind expects. `get` deletes event rows or records per-event counts,
 * `onAcknowledged` turns a billing acknowledgement into premium flags and an analytics event,
 * `onExit` starts a held intent and closes an activity, and `onComplete` and `then` react to
 * finished tasks. `onResult` ignores `kind` and forwards to two listeners. If the objects stored
 * do not match the kind, the casts throw ClassCastException. Each method sends any kind it does
 * not list to its `default` branch, so a wrong kind runs the default code rather than being
 * rejected.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.SingleDuckActivity;
import com.daltelio.game_learning_kids.games.duel_fireworks.FireWorksDualActivity;
import com.daltelio.game_learning_kids.games.duel_fish.DuelFishingGameActivity;
import com.daltelio.game_learning_kids.games.shadow.ShadowGameActivity;
import com.daltelio.game_learning_kids.games.sinkandfloat.SinkAndFloatActivity;
import com.daltelio.game_learning_kids.games.wackamole.WakaMoleMultiActivity;
import com.daltelio.game_learning_kids.games.wackamole.WakaMoleSingleActivity;
import com.daltelio.game_learning_kids.vehicles.VehicleGarageActivity;
import com.daltelio.game_learning_kids.vehicles.VehicleQuizActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesFlashCardActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesGameActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesPiecePuzzleActivity;
import com.daltelio.game_learning_kids.vehicles.carwash.CarWashActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Dispatcher that forwards or stores results and dispatches listener callbacks.
 */
public final class TaskDispatcher2
        implements Supplier2,
        ResultListener,
        OnCompleteCallback,
        Continuation,
        Tag3,
        ExitListener {

    /**
     * Selects the branch in every switch; the values handled here are 0, 3, 4, 5, 7 and 10 to 21,
     * and any other value takes each method's default branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public TaskDispatcher2(int kind, Object first, Object second) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Records the outcome of a fetch task: on success it stores status -1 with the fetch start
     * time, and on failure it marks the metadata as throttled or failed depending on the exception
     * type.
     */
    private final void applyFetchResult(TaskBase task) {
        DefaultValues $this = (DefaultValues) this.primary;
        Date fetchStartTime = (Date) this.secondary;
        int[] values = DefaultValues.INT_VALUES;
        if (task.isSuccessful()) {
            FetchMetadata metadata = $this.metadata;
            // Both values go into one edit inside the metadata lock, so other code that holds the
            // same lock never sees the status without its matching time.
            synchronized (metadata.lock) {
                metadata.prefs.edit().putInt("last_fetch_status", -1)
                        .putLong("last_fetch_time_in_millis", fetchStartTime.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception records nothing at all.
            if (exception != null) {
                boolean throttled = exception instanceof ThrottledException;
                FetchMetadata metadata = $this.metadata;
                if (throttled) {
                    metadata.recordThrottled();
                } else {
                    metadata.recordFailure();
                }
            }
        }
    }

    @Override
    public final Object get() {
        // Kind 0 deletes the events whose ids are in `secondary`; any other kind writes one record
        // per map entry.
        switch (this.kind) {
            case 0:
                DataHolder this$0 = (DataHolder) this.primary;
                Iterable eventIds = (Iterable) this.secondary;

                DataSource dataSource = (DataSource) this$0.dataSource;

                // Deletes the given event rows in a single statement
                if (eventIds.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + DataSource.joinIds(eventIds);
                    dataSource
                            .getWritableDatabase()
                            .compileStatement(sql)
                            .execute();
                }
                // The supplier contract needs a return value, and both branches return null.
                return null;

            default:
                resetFailures((DataHolder) this.primary, (Map) this.secondary);
                return null;
        }
    }

    /**
     * Inserts one EventRecord per map entry, with the key as the event, the count widened to long
     * and the reason fixed to INVALID_PAYLOD. An empty map inserts nothing, and a null count
     * throws NullPointerException when it is unboxed.
     */
    private static final void resetFailures(DataHolder $this, Map<String, Integer> counts) {
        for (Map.Entry<String, Integer> entry :
                counts.entrySet()) {
            long eventCount = entry.getValue().intValue();
            ErrorCode reason = ErrorCode.INVALID_PAYLOD;
            String event = entry.getKey();
            DataSource dataSource = (DataSource) $this.metricsSource;
            dataSource.insertEvent(new EventRecord(
                    event,
                    eventCount,
                    reason));
        }
    }

    // Returns the first known product id found in the purchase, trying the primary ids first.
    private static ProductMatch matchProduct(ArrayList products, String[] primaryIds, String[] secondaryIds) {
        // Only the first four ids of each array are checked, so both arrays need at least four
        // entries. The primary array is searched completely before the secondary one, so an id
        // found in both arrays returns tag 1, and every element of `products` must be a String or
        // the cast throws.
        for (int i = 0; i < 4; i++) {
            String id = primaryIds[i];
            for (int j = 0; j < products.size(); j++) {
                if (((String) products.get(j)).equals(id)) {
                    return new ProductMatch(id, 1);
                }
            }
        }
        for (int i = 0; i < 4; i++) {
            String id = secondaryIds[i];
            for (int j = 0; j < products.size(); j++) {
                if (((String) products.get(j)).equals(id)) {
                    return new ProductMatch(id, 2);
                }
            }
        }
        // Reached when none of the eight ids appears in `products`, including when `products` is
        // empty.
        return new ProductMatch("", 0);
    }

    /**
     * Kind 7 serves BillingManager and every other kind serves BillingManager2. Both branches run
     * the same steps, so a change to one must be copied to the other. A response code of 0 is the
     * billing library's OK code.
     */
    public final void onAcknowledged(BillingResult response) {
        String[] secondaryIds = ProductIds.SECONDARY_IDS;
        String[] primaryIds = ProductIds.PRIMARY_IDS;
        // Stays "fail2ack" only on the failure path; every success path either replaces it or
        // returns before anything is logged.
        String event = "fail2ack";
        switch (this.kind) {
            case 7: {
                BillingManager manager = (BillingManager) this.primary;
                Purchase purchase = (Purchase) this.secondary;
                int code = response.responseCode;
                Activity activity = manager.activity;
                if (code == 0) {
                    Log.d("BillingManager_sam",
                            "acknowledgement for the product " + purchase.OooO00o() + " successfully done");
                    ProductMatch match = matchProduct(purchase.OooO00o(), primaryIds, secondaryIds);
                    // A purchase with no known product id leaves the preferences untouched and
                    // logs no event.
                    if (!match.matched) {
                        return;
                    }
                    // Premium is set before the plan is checked, so a matched id other than
                    // "monthly" or "yearly" leaves premium on but sets no plan and logs nothing.
                    PremiumPrefs.setPremium(activity, true);
                    if (((String) match.productId).equals("monthly")) {
                        PremiumPrefs.setPlanType(activity, "monthly");
                        PremiumPrefs.setMonthly(activity, true);
                        event = "made_ack_monthly";
                    } else {
                        if (!((String) match.productId).equals("yearly")) {
                            return;
                        }
                        PremiumPrefs.setPlanType(activity, "yearly");
                        PremiumPrefs.setYearly(activity, true);
                        event = "made_ack_yearly";
                    }
                } else {
                    // On a non-zero response code no preference changes, and control falls through
                    // to log "fail2ack".
                    Log.d("BillingManager_sam",
                            "acknowledgement for the product " + purchase.OooO00o() + " is not successfully done");
                }
                Bundle bundle = new Bundle();
                // The event is tagged with the manager's `lastToken`, stored under the key
                // "Game_Name_Source".
                bundle.putString("Game_Name_Source", manager.lastToken);
                AnalyticsHelper.logEvent(activity, bundle, event);
                return;
            }
            default: {
                // This branch mirrors kind 7 but uses a different log tag and tags the event with
                // `pendingSku` instead of `lastToken`.
                BillingManager2 manager = (BillingManager2) this.primary;
                Purchase purchase = (Purchase) this.secondary;
                int code = response.responseCode;
                Activity activity = manager.activity;
                if (code == 0) {
                    Log.d("DiBillingManager_sam",
                            "acknowledgement for the product " + purchase.OooO00o() + " successfully done");
                    ProductMatch match = matchProduct(purchase.OooO00o(), primaryIds, secondaryIds);
                    if (!match.matched) {
                        return;
                    }
                    PremiumPrefs.setPremium(activity, true);
                    if (((String) match.productId).equals("monthly")) {
                        PremiumPrefs.setPlanType(activity, "monthly");
                        PremiumPrefs.setMonthly(activity, true);
                        event = "made_ack_monthly";
                    } else {
                        if (!((String) match.productId).equals("yearly")) {
                            return;
                        }
                        PremiumPrefs.setPlanType(activity, "yearly");
                        PremiumPrefs.setYearly(activity, true);
                        event = "made_ack_yearly";
                    }
                } else {
                    Log.d("DiBillingManager_sam",
                            "acknowledgement for the product " + purchase.OooO00o() + " is not successfully done");
                }
                Bundle bundle = new Bundle();
                bundle.putString("Game_Name_Source", manager.pendingSku);
                AnalyticsHelper.logEvent(activity, bundle, event);
                return;
            }
        }
    }

    @Override
    public void onResult(Provider5 result) {
        ResultListener first = (ResultListener) this.primary;
        ResultListener second = (ResultListener) this.secondary;
        first.onResult(result);
        second.onResult(result);
    }

    @Override
    public void onExit() {
        // Starts the held intent, then closes the current activity.

        switch (this.kind) {
            // The cases from 10 to 21 and the default differ only in the activity type they cast
            // to; each one runs the same four steps.
            case 10:
                Object $this$use = this.primary;
                SingleDuckActivity this$0 = (SingleDuckActivity) $this$use;
                Object $this$also = this.secondary;
                Intent intent = (Intent) $this$also;
                int i = SingleDuckActivity.zeroValue;
                this$0.startActivity(intent);
                // Called right after startActivity so the transition applies to this switch, with
                // no enter animation and a slide-out-left exit animation.
                this$0.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                // The activity finishes after the new one has started, which removes it from the
                // back stack so Back does not return to it.
                this$0.finish();
                return;

            case 11:
                FireWorksDualActivity this$02 = (FireWorksDualActivity) this.primary;
                Intent intent2 = (Intent) this.secondary;
                int i2 = FireWorksDualActivity.ZERO;
                this$02.startActivity(intent2);
                this$02.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                this$02.finish();
                return;
            case 12:
                DuelFishingGameActivity this$03 = (DuelFishingGameActivity) this.primary;
                Intent intent3 = (Intent) this.secondary;
                int i3 = DuelFishingGameActivity.ZERO;
                this$03.startActivity(intent3);
                this$03.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                this$03.finish();
                return;
            case 13:
                ShadowGameActivity this$04 = (ShadowGameActivity) this.primary;
                Intent intent4 = (Intent) this.secondary;
                int i4 = ShadowGameActivity.DEFAULT_STATE;
                this$04.startActivity(intent4);
                this$04.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                this$04.finish();
                return;
            case 14:
                SinkAndFloatActivity this$05 = (SinkAndFloatActivity) this.primary;
                Intent intent5 = (Intent) this.secondary;
                int i5 = SinkAndFloatActivity.DEFAULT_MODE;
                this$05.startActivity(intent5);
                this$05.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                this$05.finish();
                return;
            case 15:
                WakaMoleMultiActivity this$06 = (WakaMoleMultiActivity) this.primary;
                Intent intent6 = (Intent) this.secondary;
                int i6 = WakaMoleMultiActivity.neutralZero;
                this$06.startActivity(intent6);
                this$06.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                this$06.finish();
                return;
            case 16:
                WakaMoleSingleActivity this$07 = (WakaMoleSingleActivity) this.primary;
                Intent intent7 = (Intent) this.secondary;
                int i7 = WakaMoleSingleActivity.INITIAL_VALUE;
                this$07.startActivity(intent7);
                this$07.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                this$07.finish();
                return;
            case 17:
                VehicleGarageActivity this$08 = (VehicleGarageActivity) this.primary;
                Intent intent8 = (Intent) this.secondary;
                int i8 = VehicleGarageActivity.defaultValue;
                this$08.startActivity(intent8);
                this$08.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                this$08.finish();
                return;
            case 18:
                VehicleQuizActivity this$09 = (VehicleQuizActivity) this.primary;
                Intent intent9 = (Intent) this.secondary;
                int i9 = VehicleQuizActivity.DEFAULT_INDEX;
                this$09.startActivity(intent9);
                this$09.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                this$09.finish();
                return;
            case 19:
                VehiclesFlashCardActivity this$010 = (VehiclesFlashCardActivity) this.primary;
                Intent intent10 = (Intent) this.secondary;
                int i10 = VehiclesFlashCardActivity.cardCount;
                this$010.startActivity(intent10);
                this$010.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                this$010.finish();
                return;
            case 20:
                VehiclesGameActivity this$011 = (VehiclesGameActivity) this.primary;
                Intent intent11 = (Intent) this.secondary;
                int i11 = VehiclesGameActivity.DEFAULT_INDEX;
                this$011.startActivity(intent11);
                this$011.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                this$011.finish();
                return;
            case 21:
                VehiclesPiecePuzzleActivity this$012 = (VehiclesPiecePuzzleActivity) this.primary;
                Intent intent12 = (Intent) this.secondary;
                int i12 = VehiclesPiecePuzzleActivity.INITIAL_VALUE;
                this$012.startActivity(intent12);
                this$012.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                this$012.finish();
                return;
            // Any kind outside 10 to 21 is treated as CarWashActivity.
            default:
                CarWashActivity this$013 = (CarWashActivity) this.primary;
                Intent intent13 = (Intent) this.secondary;
                int i13 = CarWashActivity.toolStage;
                this$013.startActivity(intent13);
                this$013.overridePendingTransition(0, R.anim.slide_out_left);
                System.gc();
                this$013.finish();
                return;
        }
    }

    @Override
    public void onComplete(TaskBase task) {
        // Kind 3 passes the held intent to IntentReceiver whatever the task outcome; every other
        // kind handles a SplashLoader record and looks at whether the task succeeded.
        switch (this.kind) {
            case 3:
                IntentReceiver this$0 = (IntentReceiver) this.primary;
                Intent intent = (Intent) this.secondary;
                int i = IntentReceiver.requestCode;
                this$0.native_checkPermissionsOnObservationReceived(intent);
                return;
            default:
                SplashLoader this$02 = (SplashLoader) this.primary;
                Record record = (Record) this.secondary;
                if (task.isSuccessful()) {
                    // On a repeat completion, errors from applyRecord are printed and swallowed,
                    // and continueLoading is not called again.
                    if (this$02.initialized) {
                        try {
                            this$02.applyRecord(record);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The flag is set before applyRecord runs, so a later completion takes the
                        // guarded path even if this first apply throws and skips continueLoading.
                        this$02.initialized = true;
                        this$02.applyRecord(record);
                        this$02.continueLoading();
                    }
                } else {
                    // A failed task still lets loading go on, just without applying the record.
                    this$02.continueLoading();
                }
                return;
        }
    }

    @Override
    public Object then(TaskBase task) {
        // Kinds 4, 5 and the default return the incoming task itself, except in the one case where
        // kind 4 chains a reauthentication.
        switch (this.kind) {
            case 4:
                Object $this = this.primary;
                Context context = (Context) $this;
                Intent intent = (Intent) this.secondary;
                Object $this$getResultOrApiException = ReauthHelper.LOCK;
                // Only a result code of 402 is retried through ReauthHelper
                if (!Preconditions.isReauthEnabled() || ((Integer) task.getResult()).intValue() != 402) {
                    return task;
                }
                // The continuation then resolves to the reauthentication task, handled by the
                // given request and listener, instead of the original task.
                return ReauthHelper.reauthenticate(context, intent).handle(new AuthRequest(2), new DialogListener(27));
            case 5:
                Object $this$withLock = this.primary;
                SyncCache this$02 = (SyncCache) $this$withLock;
                Object obj = this.secondary;
                String it = (String) obj;
                Object $this$withLock2 = $this$withLock;
                // The key is removed while holding the SyncCache's own monitor, so it cannot
                // interleave with other code synchronized on the same object.
                synchronized ($this$withLock2) {
                    this$02.cache.remove(it);
                    return task;
                }
            default:
                // The fetch outcome is recorded before the task is passed through, so later
                // continuations see the metadata already updated.
                applyFetchResult((TaskBase) task);
                return task;
        }
    }
}
