/*
 * Carries one deferred action as a Runnable: the kind code fixed at construction selects, in run,
 * which of many unrelated operations to perform on target using arg and payload. The fields mean
 * different things for each kind, so whoever builds an instance must pass objects of the types the
 * matching case casts to, or run throws ClassCastException. The actions range from delivering
 * activity results and permission outcomes to starting sink-and-float animations and resetting a
 * pinata round.
 */
package com.daltelio.game_learning_kids;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.daltelio.game_learning_kids.environment.WhichOneActivity;
import com.daltelio.game_learning_kids.games.sinkandfloat.SinkAndFloatActivity;
import com.daltelio.game_learning_kids.music.MusicalPinataActivity;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Read only by the switch in run; any value without its own case falls to the default
     * image-reset action.
     */
    public final int kind;
    public final Object target;
    /**
     * Integer whose meaning depends on kind: request code, result status, notification id, sheet
     * state, sound id or animation variant.
     */
    public final int arg;
    public final Object payload;

    /**
     * The three constructors store the same four values and differ only in parameter order, so the
     * argument types at the call site decide which Object becomes target and which becomes
     * payload; passing them swapped still compiles.
     */
    public DispatchRunnable2(Object target, int arg, Object payload, int kind) {
    this.kind = kind;
    this.target = target;
    this.arg = arg;
    this.payload = payload;
}

    public DispatchRunnable2(Object payload, Object target, int arg, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.arg = arg;
    }

    public DispatchRunnable2(Object target, Object payload, int arg, int kind, int marker) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }
    
    @Override
    public final void run() {
        int i;
        String[] permissions;
        // kind selects which deferred action this runnable performs
        switch (kind) {
            case 0:
                ResultRegistry resultRegistry = (ResultRegistry) this.target;
                Object result = ((AppComponent) this.payload).value;
                // An unknown request code means no launch is on record for it, so the result is
                // dropped.
                String key = (String) resultRegistry.requestCodeToKey.get(this.arg);
                if (key == null) {
                    return;
                }
                resultRegistry.launchedKeys.remove(key);
                LauncherEntry launcherEntry = (LauncherEntry) resultRegistry.keyToCallback.get(key);
                // With no callback to receive it, the result is kept in parsedPendingResults under
                // its key and removed from pendingResults, so only that stored copy remains.
                if (launcherEntry == null || launcherEntry.callback == null) {
                    resultRegistry.pendingResults.remove(key);
                    resultRegistry.parsedPendingResults.put(key, result);
                    return;
                }
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) launcherEntry.callback;
                callbackDispatcher.onResult(result);
                return;
            case 1:
                ((ResultRegistry) this.target).dispatchResult(this.arg, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.payload));
                return;
            case 3:
                permissions = (String[]) this.payload;
                // Grant results are built here by asking PackageManager about each permission, so
                // the reply mirrors the current grant state; an empty permissions array yields an
                // empty results array.
                int[] grantResults = new int[permissions.length];
                Activity activity = (Activity) this.target;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                for (i = 0; i < permissions.length; i++) {
                    grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                }
                ((PermissionFallbackHost) activity).onRequestPermissionsResult(this.arg, permissions, grantResults);
                return;
            case 4:
                FontRequestCallback fontRequestCallback = (FontRequestCallback) ((TaggedHolder) this.payload).value;
                // When the holder has no callback, nothing is reported.
                if (fontRequestCallback != null) {
                    fontRequestCallback.onRequestFailed(this.arg);
                    return;
                }
                return;
            case 5:
                ((ResultLauncher) this.payload).handleIntent((Intent) this.target, this.arg);
                return;
            case 6:
                ((SystemForegroundService) this.target).notify(this.arg, (Notification) this.payload);
                return;
            case 7:
                ((BottomSheetBehavior) this.target).setState(this.arg);
                return;
            case 8:
                ((AnimationDrawable) this.payload).stop();
                WhichOneActivity whichOneActivity = (WhichOneActivity) this.target;
                if (!whichOneActivity.isPaused) {
                    whichOneActivity.soundManager.playSound(this.arg);
                }
                return;
            case 9:
                // arg picks one of three animation variants; any other value skips the animation
                // but still plays the splash sound and animateBunny below.
                if (this.arg == 0) {
                    SinkAndFloatActivity sinkAndFloatActivity = (SinkAndFloatActivity) ((ActivityDispatcher) this.target).target;
                    ImageView imageView = (ImageView) this.payload;
                    int defaultMode = SinkAndFloatActivity.DEFAULT_MODE;
                    // Example with screenHeight 1500: drop to round(214.29 + 150) = 364, rise to
                    // round(187.5) = 188, bob to round(192.31 + 50) = 242, settle at round(192.31)
                    // = 192.
                    ObjectAnimator dropAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, (float) Math.round((((float) sinkAndFloatActivity.screenHeight) / 7.0f) + (sinkAndFloatActivity.screenHeight / 10))).setDuration(500);
                    ObjectAnimator riseAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, (float) Math.round(sinkAndFloatActivity.screenHeight / 8.0f)).setDuration(500);
                    ObjectAnimator bobAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, (float) Math.round((((float) sinkAndFloatActivity.screenHeight) / 7.8f) + (sinkAndFloatActivity.screenHeight / 30))).setDuration(250);
                    ObjectAnimator settleAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, (float) Math.round(sinkAndFloatActivity.screenHeight / 7.8f)).setDuration(100);
                    AnimatorSet animatorSet = new AnimatorSet();
                    // Drop (500 ms) runs before rise (500 ms), then bob (250 ms), then settle (100
                    // ms), giving a 1350 ms sequence.
                    animatorSet.play(dropAnimator).before(riseAnimator);
                    animatorSet.play(bobAnimator).after(riseAnimator);
                    animatorSet.play(settleAnimator).after(bobAnimator);
                    animatorSet.start();
                    animatorSet.addListener(new ClearAnimationEndListener(sinkAndFloatActivity, imageView, 0));
                }
                if (this.arg == 1) {
                    SinkAndFloatActivity sinkAndFloatActivity = (SinkAndFloatActivity) ((ActivityDispatcher) this.target).target;
                    ImageView imageView = (ImageView) this.payload;
                    int defaultMode = SinkAndFloatActivity.DEFAULT_MODE;
                    // Example with screenHeight 1500: drop to round(214.29) = 214, then sink to
                    // 600.
                    ObjectAnimator dropAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, (float) Math.round(((double) sinkAndFloatActivity.screenHeight) / 7.0d)).setDuration(500);
                    ObjectAnimator sinkAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, (float) Math.round(sinkAndFloatActivity.screenHeight / 2.5f)).setDuration(1000);
                    // The horizontal keyframes begin and end at 0, so the view ends the wobble at
                    // its original x offset.
                    ObjectAnimator wobbleAnimator = ObjectAnimator.ofFloat(imageView, "translationX", 0.0f, 5.0f, -5.0f, 5.0f, -10.0f, 2.0f, -2.0f, 3.0f, -3.0f, 0.0f).setDuration(1000);
                    AnimatorSet animatorSet = new AnimatorSet();
                    // Sink and wobble both start once the 500 ms drop ends and run together for
                    // 1000 ms.
                    animatorSet.play(sinkAnimator).after(dropAnimator).with(wobbleAnimator);
                    animatorSet.start();
                    animatorSet.addListener(new ClearAnimationEndListener(sinkAndFloatActivity, imageView, 1));
                    // The 500 ms delay equals the drop duration, so this task runs as the sinking
                    // phase begins.
                    new Handler().postDelayed(new SinkAndFloatTask(sinkAndFloatActivity, 0), 500);
                }
                if (this.arg == 2) {
                    SinkAndFloatActivity sinkAndFloatActivity = (SinkAndFloatActivity) ((ActivityDispatcher) this.target).target;
                    ImageView imageView = (ImageView) this.payload;
                    int defaultMode = SinkAndFloatActivity.DEFAULT_MODE;
                    ObjectAnimator dropAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, (float) Math.round((((float) sinkAndFloatActivity.screenHeight) / 7.0f) + (sinkAndFloatActivity.screenHeight / 10))).setDuration(500);
                    // Example with screenHeight 1500: drop to 364, then sink much deeper to
                    // round(882.35) = 882.
                    ObjectAnimator sinkAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, (float) Math.round(sinkAndFloatActivity.screenHeight / 1.7f)).setDuration(1000);
                    ObjectAnimator wobbleAnimator = ObjectAnimator.ofFloat(imageView, "translationX", 0.0f, 10.0f, -5.0f, 5.0f, -5.0f, 2.0f, -2.0f, 3.0f, -3.0f, 0.0f).setDuration(1000);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(sinkAnimator).after(dropAnimator).with(wobbleAnimator);
                    animatorSet.start();
                    animatorSet.addListener(new ClearAnimationEndListener(sinkAndFloatActivity, imageView, 2));
                    new Handler().postDelayed(new ActivityActionRunnable(sinkAndFloatActivity, 0), 500);
                }
                ((SinkAndFloatActivity) ((ActivityDispatcher) this.target).target).soundManager.playSound(R.raw.sound_fallingitowater);
                ((SinkAndFloatActivity) ((ActivityDispatcher) this.target).target).animateBunny();
                return;
            default:
                ((ImageView) this.payload).setImageResource(this.arg);
                ((MusicalPinataActivity) this.target).roundOver = false;
                return;
        }
    }
}
