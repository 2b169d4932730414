package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.daltelio.game_learning_kids.games.hide_n_seek.HideandSeekActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * Merged helper; the constructor picks the kind:
 * <ul>
 * <li>(Context, PurchasesUpdatedListener, logger): the billing client's purchase broadcasts
 * (context, receiver);</li>
 * <li>25, (BillingManager, Runnable, 25): the billing connection listener, which runs the
 * Runnable once the billing service is set up;</li>
 * <li>26, (Context, 26): the stored promos (preferences) and the ids of promos already shown;</li>
 * <li>27-28, (HideandSeekActivity, scene fragment, kind): the scene's round callback;</li>
 * <li>(): the chosen product's purchase parameters (productDetails, offerToken);</li>
 * </ul>
 * and the plain holders of the remote config function (source, namespace) and of the experiment
 * assigner (tagProvider, assignments).
 */
public final class ActivityHelper implements UpdateListener, PhaseCallback, Runnable {
    public final int kind;
    public Object context;
    public Object receiver;
    public Object preferences;
    public Object owner;
    public Object target;

    public Object productDetails;
    public String offerToken;
    public Object settings;
    public Object label;

    public Object source;
    public Object namespace;
    public Object tagProvider;
    public Object assignments;

    public ActivityHelper() {
        this.kind = 0;
    }

    public ActivityHelper(Context context, PurchasesUpdatedListener listener, MusicPlayer logger) {
        this.kind = 24;
        this.context = context;
        this.receiver = new BillingBroadcastReceiver(this, listener, logger);
    }

    public ActivityHelper(Context context, int kind) {
        this.kind = kind;
        this.context = context;
        this.preferences = context.getSharedPreferences("FirebaseConfigData", 0);
    }

    public ActivityHelper(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    // ---- kind 26: promos ----

    /** Records that the promo with this id was handed to the preloader. */
    public void registerPromoId(String id) {
        SharedPreferences prefs = (SharedPreferences) preferences;
        Set<String> ids = new HashSet<>(prefs.getStringSet("shownPromoIds", new HashSet<String>()));
        ids.add(id);
        prefs.edit().putStringSet("shownPromoIds", ids).apply();
    }

    public void markShown(String id) {
        registerPromoId(id);
    }

    // ---- kind 25: billing connection ----

    /** The billing setup finished: on success the manager's follow-up runs. */
    @Override
    public void setCallback(BillingResult result) {
        if (result.responseCode == 0) {
            ((Runnable) target).run();
        } else {
            Log.d("BillingManager_log", "Billing setup failed: " + result.responseCode);
        }
    }

    /** The billing service was disconnected; the next request connects again. */
    @Override
    public void reset() {
        Log.d("BillingManager_log", "Billing service disconnected");
    }

    // ---- kinds 27-28: hide-and-seek scene callbacks ----

    @Override
    public void onStart() {
        HideandSeekActivity.startCountdown((HideandSeekActivity) owner);
    }

    /** The animal was found: after a short pause the found popup replaces the scene. */
    @Override
    public void onStop() {
        ((HideandSeekActivity) owner).handler.postDelayed(this, 1500L);
    }

    public void onPhaseCompleted() {
        onStop();
    }

    @Override
    public void run() {
        ((HideandSeekActivity) owner).showFoundAnimal();
    }
}
