/*
 * Receives the results of MainActivity's in-app update check and of its review flow, with kind
 * choosing the branch in onComplete. onResult either starts the update flow and registers an
 * install listener, completes an update, or only logs. Kind 7 handles the review-info request: it
 * launches the review flow and chains a kind-8 callback on it. Any other kind turns off the
 * rate-dialog flag. These branches share the activity's appUpdateInfo, adHelper and
 * analyticsHelper fields and the rate preferences.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.Date;

public final class MainActivityCallback implements ResultCallback10, ContentMarker, OnCompleteCallback {
    public final int kind;
    public final MainActivity activity;

    @Override
    public final void onResult(Object obj) {
        MainActivity mainActivity = this.activity;
        PendingIntentSet pendingIntentSet = (PendingIntentSet) obj;
        mainActivity.getClass();
        // Availability 2 is the case the log below calls update available. The flow is launched
        // only if the default options give an intent.
        if (pendingIntentSet.availability == 2) {
            if (pendingIntentSet.getIntent(UpdateOptions.defaultOptions()) != null) {
                try {
                    // Throws NullPointerException here, outside the catch, if appUpdateInfo is
                    // null.
                    mainActivity.appUpdateInfo.getClass();
                    UpdateOptions options = UpdateOptions.defaultOptions();
                    // The used flag keeps one PendingIntentSet from launching the flow twice. The
                    // flow is started with request code 1231.
                    if (pendingIntentSet.getIntent(options) != null && !pendingIntentSet.used) {
                        pendingIntentSet.used = true;
                        mainActivity.startIntentSenderForResult(pendingIntentSet.getIntent(options).getIntentSender(), 1231, null, 0, 0, 0, null);
                    }
                    InstallStateListener installListener = new InstallStateListener(mainActivity);
                    mainActivity.settingsHelper = installListener;
                    InAppUpdateCompleter updater = mainActivity.appUpdateInfo;
                    // Registration happens while holding the updater's lock, so it does not
                    // interleave with other code that locks the same object.
                    synchronized (updater) {
                        updater.listener.registerListener(installListener);
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    Toast.makeText(mainActivity, e.toString(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.d("MainActivity", "checkAppUpdate: Update Available");
            }
        } else if (pendingIntentSet.status == 11) {
            InAppUpdateCompleter updater = mainActivity.appUpdateInfo;
            if (updater != null) {
                updater.completeUpdate2();
            }
        } else {
            Log.d("MainActivity", "checkAppUpdate: Update Not Available");
        }
    }

    @Override
    public final void onComplete(TaskBase task) {
        MainActivity mainActivity = this.activity;
        int i = this.kind;
        switch (i) {
            case 7:
                mainActivity.getClass();
                // On success the not-shown counter is reset to 0, whether or not the activity is
                // resumed.
                if (task.isSuccessful()) {
                    mainActivity.adHelper = (AdHelper) task.getResult();
                    Context context = (Context) AppContainer.getInstance(mainActivity).context;
                    SharedPreferences.Editor editor = AppInitializer.getRateEditor(context);
                    editor.putInt("not_shown_store_msg", 0);
                    editor.apply();
                    // The review flow is only shown while the activity is resumed. Otherwise the
                    // result is kept in adHelper and nothing else happens.
                    if (mainActivity.isResumed) {
                        AppContainer container = AppContainer.getInstance(mainActivity.getApplication());
                        container.remindMode = 3;
                        SharedPreferences.Editor intervalEditor = AppInitializer.getRateEditor((Context) container.context);
                        intervalEditor.remove("remind_interval");
                        // Records the current time as remind_interval, after setting remindMode to
                        // 3 on the container.
                        intervalEditor.putLong("remind_interval", new Date().getTime());
                        intervalEditor.apply();
                        ReviewManagerImpl reviewManager = mainActivity.analyticsHelper;
                        AdHelper reviewInfo = mainActivity.adHelper;
                        reviewManager.getClass();
                        ReviewInfoData info = (ReviewInfoData) reviewInfo;
                        PlayTask flowTask;
                        // A no-op review info gets an already-completed task with a null result,
                        // so the kind-8 callback still runs.
                        if (info.isNoOp) {
                            flowTask = PlayTasks.forResult(null);
                        } else {
                            Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
                            intent.putExtra("confirmation_intent", info.pendingIntent);
                            intent.putExtra("window_flags",
                                    mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                            PlayTaskCompletionSource source = new PlayTaskCompletionSource();
                            // The receiver completes source's task when the dialog activity
                            // reports back, which is what the chained callback waits on.
                            intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) reviewManager.handler, source));
                            mainActivity.startActivity(intent);
                            flowTask = source.task;
                        }
                        flowTask.addOnCompleteListener(new MainActivityCallback(mainActivity, 8));
                        return;
                    }
                    return;
                }
                Context context2 = (Context) AppContainer.getInstance(mainActivity).context;
                // Failure path: the stored count is read and raised by one. Example: stored 3
                // becomes 4.
                int notShownCount = context2.getSharedPreferences("rate_pref_file", Context.MODE_PRIVATE).getInt("not_shown_store_msg", 0) + 1;
                SharedPreferences.Editor editor2 = AppInitializer.getRateEditor(context2);
                editor2.putInt("not_shown_store_msg", notShownCount);
                editor2.apply();
                // apply() updates the in-memory preferences at once, so this re-read sees the new
                // count. The rate dialog shows only once it exceeds 3, for example at 4.
                if (((Context) AppContainer.getInstance(mainActivity).context).getSharedPreferences("rate_pref_file", Context.MODE_PRIVATE).getInt("not_shown_store_msg", 0) > 3) {
                    mainActivity.showRateDialog();
                    return;
                }
                return;
            // Runs for kind 8, which the review flow chains, and for any other kind not 7.
            default:
                AppContainer appContainer = AppContainer.getInstance(mainActivity.getApplication());
                Context context3 = (Context) appContainer.context;
                SharedPreferences.Editor editor3 = AppInitializer.getRateEditor(context3);
                editor3.putBoolean("rate_is_agree_show_dialog", false);
                editor3.apply();
                return;
        }
    }

    public MainActivityCallback(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }
}
