/*
 * Runs deferred single-step actions chosen by an integer code. run() casts target to the type its
 * branch expects and performs one short step. The steps include refreshing an invalidation
 * tracker, driving the delegating constraint-tracking worker, saving a queue into
 * SharedPreferences, releasing a wake lock after a timeout, or advancing a screen in one of the
 * children's games. Codes 0 to 28 have their own branches and any other code goes to the default
 * branch. Pairing a code with a target of the wrong type fails with ClassCastException. Several
 * branches post new runners or attach listeners, so one step can lead to the next.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.work.ListenableWorker;

import com.daltelio.game_learning_kids.InAppBilling.SubscriptionActivity;
import com.daltelio.game_learning_kids.alphabets.AlphabetsWordBuilder;
import com.daltelio.game_learning_kids.alphabets.PhonicsActivity;
import com.daltelio.game_learning_kids.animals.AnimalHalfMatchActivity;
import com.daltelio.game_learning_kids.animals.AnimalPracticeActivity;
import com.daltelio.game_learning_kids.animals.FarmGameActivity;
import com.daltelio.game_learning_kids.animals.FarmvsjungleActivity;
import com.daltelio.game_learning_kids.animals.FishTrashGameActivity;
import com.daltelio.game_learning_kids.coloringbook.DrawingPicture;
import com.daltelio.game_learning_kids.colors.ColFlashCardsActivity;
import com.daltelio.game_learning_kids.colors.ColorTreatActivity;
import com.daltelio.game_learning_kids.colors.CupCakeGameActivity;
import com.daltelio.game_learning_kids.environment.EggCrackGame;
import com.daltelio.game_learning_kids.environment.FindmeActivity;
import com.daltelio.game_learning_kids.environment.MakePairActivity;
import com.daltelio.game_learning_kids.foods.FruitTruckActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

import com.google.common.util.concurrent.ListenableFuture;

/** Runs one of several small tasks, picked by {@link #taskId}, against {@link #target}. */
public final class TaskRunner2 implements Runnable {
    /**
     * Chooses the branch in run(); it is fixed when the runner is built.
     */
    public final int taskId;
    /**
     * The object the chosen branch acts on; its runtime type must match what that branch casts it
     * to, for example an InvalidationTracker for code 0.
     */
    public final Object target;

    public TaskRunner2(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Only one branch runs per call, and branches 9, 15 and 18 use this as a loop index
        // starting at 0. Branches 20 and 24 pass it as the literal 0.
        int i = 0;
        switch (this.taskId) {
            case 0:
                InvalidationTracker invalidationTracker = (InvalidationTracker) this.target;
                // Clearing pending and calling refresh under the tracker's lock makes the two
                // steps one unit for any other code that holds that lock.
                synchronized (invalidationTracker.lock) {
                    invalidationTracker.pending = false;
                    invalidationTracker.refresher.refresh();
                }
                return;
            case 1:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                Analytics.checkParameterNotNull(constraintTrackingWorker, "this$0");
                // A value that is already an Outcome means the future has been completed, so the
                // whole delegation is skipped.
                if (!(constraintTrackingWorker.future.value instanceof Outcome)) {
                    // The delegate worker's class name comes from the input data, and any
                    // non-String value is treated as missing.
                    Object obj = constraintTrackingWorker.getInputData().getKeyValueMap().get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    String className = obj instanceof String ? (String) obj : null;
                    WorkLogger logger = WorkLogger.getInstance();
                    Analytics.requireNotNull(logger, "get()");
                    // A missing or empty name ends the work as a failure before anything is
                    // created.
                    if (className == null || className.length() == 0) {
                        logger.error(TrackingWorkerTag.TAG, "No worker to delegate to.");
                        TaskCompleter future = constraintTrackingWorker.future;
                        Analytics.requireNotNull(future, "future");
                        constraintTrackingWorker.future.setValue(new FailureResult());
                        return;
                    }
                    // A null result from the factory is also treated as failure below.
                    constraintTrackingWorker.delegate = constraintTrackingWorker.getWorkerFactory().createWorker(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.workerParameters);
                    ListenableWorker delegate = constraintTrackingWorker.delegate;
                    if (delegate == null) {
                        logger.debug(TrackingWorkerTag.TAG, "No worker to delegate to.");
                        TaskCompleter future = constraintTrackingWorker.future;
                        Analytics.requireNotNull(future, "future");
                        constraintTrackingWorker.future.setValue(new FailureResult());
                        return;
                    }
                    WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance(constraintTrackingWorker.getApplicationContext());
                    WorkSpecDao workSpecDao = new WorkSpecDao(workManagerImpl.workDatabase);
                    String uuid = constraintTrackingWorker.getId().toString();
                    Analytics.requireNotNull(uuid, "id.toString()");
                    // The WorkSpec is looked up by this worker's own id; if none is found, the
                    // work fails.
                    WorkSpec workSpec = workSpecDao.getWorkSpec(uuid);
                    if (workSpec == null) {
                        TaskCompleter future = constraintTrackingWorker.future;
                        Analytics.requireNotNull(future, "future");
                        constraintTrackingWorker.future.setValue(new FailureResult());
                        return;
                    }
                    ConstraintTracker.Trackers trackers = workManagerImpl.trackers;
                    Analytics.requireNotNull(trackers, "workManagerImpl.trackers");
                    // The tracker receives only this worker's spec, so the isConstrained check
                    // below concerns this one id.
                    ConstraintTracker constraintTracker = new ConstraintTracker(trackers, constraintTrackingWorker);
                    List singletonList = Collections.singletonList(workSpec);
                    Analytics.requireNotNull(singletonList, "singletonList(element)");
                    constraintTracker.replace(singletonList);
                    String uuid2 = constraintTrackingWorker.getId().toString();
                    Analytics.requireNotNull(uuid2, "id.toString()");
                    // When isConstrained reports false, the log says the constraints are not met
                    // and the result is a retry rather than a failure.
                    if (!constraintTracker.isConstrained(uuid2)) {
                        logger.debug(TrackingWorkerTag.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                        TaskCompleter future = constraintTrackingWorker.future;
                        Analytics.requireNotNull(future, "future");
                        constraintTrackingWorker.future.setValue(new RetryState());
                        return;
                    }
                    logger.debug(TrackingWorkerTag.TAG, "Constraints met for delegate " + className);
                    try {
                        ListenableWorker runningDelegate = constraintTrackingWorker.delegate;
                        Analytics.requireNotNull(runningDelegate);
                        // At this point the constraints are met. The delegate starts, and
                        // SwitchRunnable with code 5 runs on the background executor once the
                        // delegate's future completes.
                        ListenableFuture startWork = runningDelegate.startWork();
                        Analytics.requireNotNull(startWork, "delegate!!.startWork()");
                        ((BaseFuture) startWork).addListener(new SwitchRunnable(5, constraintTrackingWorker, startWork), constraintTrackingWorker.getBackgroundExecutor());
                        return;
                    } catch (Throwable th) {
                        String tag = TrackingWorkerTag.TAG;
                        String message = DebugLog.build("Delegated worker ", className, " threw exception in startWork.");
                        // Level 3 equals android.util.Log.DEBUG, so the stack trace is logged only
                        // when the logger's level admits debug output.
                        if (logger.logLevel <= 3) {
                            Log.d(tag, message, th);
                        }
                        // areConstraintsUnmet is read under the worker's lock. If the constraints
                        // became unmet, the exception turns into a retry; otherwise the work
                        // fails.
                        synchronized (constraintTrackingWorker.lock) {
                            if (constraintTrackingWorker.areConstraintsUnmet) {
                                logger.debug(tag, "Constraints were unmet, Retrying.");
                                TaskCompleter future = constraintTrackingWorker.future;
                                Analytics.requireNotNull(future, "future");
                                constraintTrackingWorker.future.setValue(new RetryState());
                            } else {
                                TaskCompleter future = constraintTrackingWorker.future;
                                Analytics.requireNotNull(future, "future");
                                constraintTrackingWorker.future.setValue(new FailureResult());
                            }
                        }
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                TaskDependencies taskDependencies = (TaskDependencies) this.target;
                // getClass() throws NullPointerException when the target is null, before the
                // logger is used.
                taskDependencies.getClass();
                ((DatabaseHelper) taskDependencies.logger).execute(new ActionCallback(taskDependencies, 4));
                return;
            case 3:
                AudioWriter audioWriter = (AudioWriter) this.target;
                Object sharedLock = AudioWriter.LOCK;
                audioWriter.setMuted(false);
                return;
            case 4:
                TopicOperationQueue operationQueue = (TopicOperationQueue) this.target;
                // Holding the queue's monitor keeps other code that synchronizes on the same queue
                // from changing it while it is iterated and saved.
                synchronized (operationQueue.queue) {
                    SharedPreferences.Editor edit = ((SharedPreferences) operationQueue.store).edit();
                    String key = (String) operationQueue.key;
                    StringBuilder sb = new StringBuilder();
                    ArrayDeque<String> arrayDeque = (ArrayDeque<String>) operationQueue.queue;
                    Iterator<String> it = arrayDeque.iterator();
                    // Every entry is followed by the separator, including the last. Entries "a"
                    // and "b" with separator "," save as "a,b,", and an empty queue saves "".
                    while (it.hasNext()) {
                        sb.append(it.next());
                        sb.append((String) operationQueue.separator);
                    }
                    // commit() writes synchronously, so this blocks the calling thread until the
                    // preferences are stored.
                    edit.putString(key, sb.toString()).commit();
                }
                return;
            case 5:
                IntentHolder intentHolder = (IntentHolder) this.target;
                // Timeout path: it logs the intent's action, then releases the holder's wake lock
                // with a null argument.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentHolder.intent.getAction() + " Releasing WakeLock.");
                intentHolder.holder.release(null);
                return;
            case 6:
                ListenerAdapter listenerAdapter = (ListenerAdapter) this.target;
                DiamonRewardActivity diamonRewardActivity = (DiamonRewardActivity) listenerAdapter.owner;
                // The static next-screen intent decides how the reward screen exits; with no
                // intent this is plain back navigation.
                Intent nextIntent = GameConfig2.nextIntent;
                if (nextIntent == null) {
                    diamonRewardActivity.onBackPressed();
                    return;
                } else if (!diamonRewardActivity.exitRequested) {
                    diamonRewardActivity.soundPlayer.stop();
                    diamonRewardActivity.finish();
                    diamonRewardActivity.startActivity(GameConfig2.nextIntent);
                    return;
                } else {
                    return;
                }
            case 7:
                SubscriptionDialog subscriptionDialog = (SubscriptionDialog) this.target;
                int defaultValue = SubscriptionDialog.DEFAULT_FLAGS;
                subscriptionDialog.startYearlyAnimation();
                return;
            case 8:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
                int defaultState = SubscriptionActivity.DEFAULT_STATE;
                subscriptionActivity.yearlyPriceView.startAnimation(AnimationUtils.loadAnimation(subscriptionActivity, R.anim.bounce_low));
                // Each run posts a new runner with code 8 on the same handler, so the bounce
                // repeats every 2500 ms for as long as that handler runs posted tasks.
                subscriptionActivity.uiHandler.postDelayed(new TaskRunner2(subscriptionActivity, 8), 2500L);
                return;
            case 9:
                MusicPlayer musicPlayer = (MusicPlayer) this.target;
                musicPlayer.getClass();
                ArrayList arrayList = new ArrayList();
                // Promotions are stored as a JSON array string under "promoData". The empty
                // default means nothing is stored, and the branch ends at once.
                String string = ((SharedPreferences) ((ActivityHelper) musicPlayer.helper).preferences).getString("promoData", "");
                if (!string.isEmpty()) {
                    try {
                        JSONArray promoArray = new JSONArray(string);
                        // Each element becomes an AdItem, and its "IdYARA" value is marked shown
                        // as soon as it is read. Items before a failing element therefore stay
                        // marked, even though the branch then aborts.
                        while (i < promoArray.length()) {
                            arrayList.add(new AdItem(promoArray.getJSONObject(i)));
                            ((ActivityHelper) musicPlayer.helper).markShown(promoArray.getJSONObject(i).getString("IdYARA"));
                            i++;
                        }
                        // An empty array ends here without starting the preloader.
                        if (arrayList.size() <= 0) {
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // The preloader receives the activity, the parsed items and an ActionCallback
                    // built with code 18 for this player.
                    new AdImagePreloader((Activity) musicPlayer.activity, arrayList, new ActionCallback(musicPlayer, 18));
                    return;
                }
                return;
            case 10:
                // Restores immersive mode on the activity that owns the dialog.
                ImmersiveModeHelper.enableImmersive(((ParentLockDialog) this.target).activity);
                return;
            case 11:
                ((LineMatchView) this.target).multiTouchDetected = false;
                return;
            case 12:
                AlphabetsWordBuilder alphabetsWordBuilder = (AlphabetsWordBuilder) ((GameDragListener) this.target).host;
                // The dialog is shown with the current counters before they are zeroed below, so
                // it reports this round's values. The picture is then disabled and the drop
                // animation plays.
                alphabetsWordBuilder.exitDialog.show(alphabetsWordBuilder.k_mistakeLevel, alphabetsWordBuilder.rc_TempVolume, alphabetsWordBuilder.getString(R.string.alpha_spelling), false);
                alphabetsWordBuilder.rc_TempVolume = 0;
                alphabetsWordBuilder.k_mistakeLevel = 0;
                alphabetsWordBuilder.picture.setEnabled(false);
                AlphabetsWordBuilder.playDropAnimation(alphabetsWordBuilder);
                return;
            case 13:
                PhonicsActivity phonicsActivity = (PhonicsActivity) this.target;
                // Calls the page listener for the page already showing, running the same setup a
                // real page change would.
                phonicsActivity.pageChangeListener.onPageSelected(phonicsActivity.pager.getCurrentItem());
                return;
            case 14:
                AnimalHalfMatchDragListener matchListener = ((AnimalHalfMatchRunnable) this.target).owner;
                AnimalHalfMatchActivity animalHalfMatchActivity = matchListener.activity;
                // Codes 14 and 16 do the same work from different holders. They show the result
                // with 0 and the current matchStep, then zero the step and start a new round.
                animalHalfMatchActivity.dialogHelper.show(0, animalHalfMatchActivity.matchStep, animalHalfMatchActivity.getString(R.string.an_half_n_half), false);
                AnimalHalfMatchActivity animalHalfMatchActivity2 = matchListener.activity;
                animalHalfMatchActivity2.matchStep = 0;
                animalHalfMatchActivity2.resetRound();
                return;
            case 15:
                AnimalHalfMatchDragListener animalHalfMatchDragListener = (AnimalHalfMatchDragListener) this.target;
                AnimalHalfMatchActivity animalHalfMatchActivity3 = animalHalfMatchDragListener.activity;
                // The incremented step goes to the dialog with 1 as its first argument. matchStep
                // then returns to 0 for the next match.
                int step = animalHalfMatchActivity3.matchStep + 1;
                animalHalfMatchActivity3.matchStep = step;
                animalHalfMatchActivity3.dialogHelper.show(1, step, animalHalfMatchActivity3.getString(R.string.an_half_n_half), false);
                AnimalHalfMatchActivity animalHalfMatchActivity4 = animalHalfMatchDragListener.activity;
                animalHalfMatchActivity4.matchStep = 0;
                animalHalfMatchActivity4.droppedImageRight.setVisibility(View.INVISIBLE);
                animalHalfMatchActivity4.droppedImageLeft.setVisibility(View.INVISIBLE);
                // The "right" sound plays first, then the loop below plays the matching animal's
                // own sound.
                animalHalfMatchActivity4.soundManager.play(R.raw.right);
                while (true) {
                    ArrayList arrayList2 = animalHalfMatchActivity4.animalSoundList;
                    if (i < arrayList2.size()) {
                        Log.i("animal", "animal class" + ((HalfMatchAnimal) arrayList2.get(i)).first);
                        Log.i("animal", "animal tag" + animalHalfMatchActivity4.droppedImageLeft.getTag());
                        // The root view's tag must parse as an int, or Integer.parseInt throws
                        // NumberFormatException. Each entry whose first value equals the tag plays
                        // its second value, e.g. tag "3" with entry (3, s) plays s. The loop does
                        // not stop after a match.
                        if (((HalfMatchAnimal) arrayList2.get(i)).first == Integer.parseInt(animalHalfMatchActivity4.rootView.getTag().toString())) {
                            animalHalfMatchActivity4.soundManager.play(((HalfMatchAnimal) arrayList2.get(i)).second);
                        }
                        i++;
                    } else {
                        return;
                    }
                }
            case 16:
                AnimalHalfMatchDragListener matchListener2 = ((AnimalHalfMatchStepTask) this.target).owner;
                AnimalHalfMatchActivity animalHalfMatchActivity5 = matchListener2.activity;
                animalHalfMatchActivity5.dialogHelper.show(0, animalHalfMatchActivity5.matchStep, animalHalfMatchActivity5.getString(R.string.an_half_n_half), false);
                AnimalHalfMatchActivity animalHalfMatchActivity6 = matchListener2.activity;
                animalHalfMatchActivity6.matchStep = 0;
                animalHalfMatchActivity6.resetRound();
                return;
            case 17:
                AnimalPracticeActivity animalPracticeActivity = (AnimalPracticeActivity) this.target;
                // Reveals all four answer slots, both layouts and images, together.
                animalPracticeActivity.choiceLayout1.setVisibility(View.VISIBLE);
                animalPracticeActivity.choiceLayout2.setVisibility(View.VISIBLE);
                animalPracticeActivity.choiceLayout3.setVisibility(View.VISIBLE);
                animalPracticeActivity.choiceLayout4.setVisibility(View.VISIBLE);
                animalPracticeActivity.choiceImage1.setVisibility(View.VISIBLE);
                animalPracticeActivity.choiceImage2.setVisibility(View.VISIBLE);
                animalPracticeActivity.choiceImage3.setVisibility(View.VISIBLE);
                animalPracticeActivity.choiceImage4.setVisibility(View.VISIBLE);
                return;
            case 18:
                FarmGameActivity farmGameActivity = (FarmGameActivity) this.target;
                int[] viewIds = farmGameActivity.hiddenViewIds;
                int length = viewIds.length;
                // Hides every view listed in hiddenViewIds, then returns the screen to its start
                // state with the start and skip buttons showing.
                while (i < length) {
                    farmGameActivity.findViewById(viewIds[i]).setVisibility(View.INVISIBLE);
                    i++;
                }
                farmGameActivity.overlayView.setVisibility(View.GONE);
                farmGameActivity.startButton.setVisibility(View.VISIBLE);
                farmGameActivity.animalImage.setEnabled(false);
                farmGameActivity.skipButton.setVisibility(View.VISIBLE);
                farmGameActivity.hintView.setVisibility(View.GONE);
                Animation loadAnimation = AnimationUtils.loadAnimation(farmGameActivity, R.anim.zoom_in);
                // The zoom-in is shortened to 400 ms, and a FarmAnimationListener built with 0 is
                // attached to it.
                loadAnimation.setDuration(400);
                farmGameActivity.animalImage.startAnimation(loadAnimation);
                loadAnimation.setAnimationListener(new FarmAnimationListener(farmGameActivity, 0));
                return;
            case 19:
                FarmGameActivity farmGameActivity2 = (FarmGameActivity) ((AnimationCallback2) this.target).target;
                farmGameActivity2.animalLayout.setClickable(true);
                farmGameActivity2.soundManager.play(R.raw.identify_the_animal_sound);
                farmGameActivity2.hintImage.setVisibility(View.VISIBLE);
                farmGameActivity2.hintImage.setImageResource(R.drawable.hint_anim_list);
                ((AnimationDrawable) farmGameActivity2.hintImage.getDrawable()).start();
                return;
            case 20:
                GameDragListener dragListener = (GameDragListener) this.target;
                FarmvsjungleActivity farmvsjungleActivity = (FarmvsjungleActivity) dragListener.host;
                farmvsjungleActivity.soundManager.play(R.raw.clap);
                int screenHeight = farmvsjungleActivity.screenHeight;
                // Height is reduced by a seventh of the screen height and width by a fifth of the
                // screen height. For a 1080 by 1920 screen, 1080/7 = 154 and 1080/5 = 216, giving
                // 926 high and 1704 wide.
                int dialogHeight = screenHeight - (screenHeight / 7);
                int dialogWidth = farmvsjungleActivity.screenWidth - (screenHeight / 5);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.height = dialogHeight;
                layoutParams.width = dialogWidth;
                layoutParams.gravity = Gravity.CENTER;
                Dialog dialog = new Dialog(farmvsjungleActivity, R.style.AlertDialogCustom);
                // The window is non-focusable while show() runs and is made focusable again right
                // after, so the dialog appears without taking focus first.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.setCancelable(false);
                dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
                dialog.setContentView(R.layout.dialog_diff_game_over);
                FrameLayout frameLayout = dialog.findViewById(R.id.bg_dialog);
                ImageView imageView = dialog.findViewById(R.id.replay);
                imageView.setImageResource(R.drawable.amazing);
                frameLayout.setLayoutParams(layoutParams);
                // The close button gets a DialogButtonListener built with 0, since i is still 0,
                // and the replay image gets one built with 1.
                dialog.findViewById(R.id.close).setOnClickListener(new DialogButtonListener(dragListener, dialog, i));
                imageView.setOnClickListener(new DialogButtonListener(dragListener, dialog, 1));
                dialog.show();
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                return;
            case 21:
                FishTrashGameActivity fishTrashGameActivity = (FishTrashGameActivity) ((GameDragListener) this.target).host;
                // The round ends once either count goes above 4, that is, reaches 5. Otherwise
                // fresh items and drag listeners are set up for the next turn.
                if (fishTrashGameActivity.trashCount > 4 || fishTrashGameActivity.walrusCount > 4) {
                    // The clap is skipped while paused, but the progress report, reset and winner
                    // dialog still happen.
                    if (!fishTrashGameActivity.isPaused) {
                        fishTrashGameActivity.soundPlayer.play(R.raw.clap);
                    }
                    fishTrashGameActivity.progressTracker.show(fishTrashGameActivity.correctCount, fishTrashGameActivity.totalCount, fishTrashGameActivity.getString(R.string.an_fishing), false);
                    fishTrashGameActivity.totalCount = 0;
                    fishTrashGameActivity.correctCount = 0;
                    FishTrashGameActivity.showWinnerDialog(fishTrashGameActivity);
                    return;
                }
                fishTrashGameActivity.setupItems();
                fishTrashGameActivity.setupDragListeners();
                return;
            case 22:
                ((DrawingPicture) this.target).ready = true;
                return;
            case 23:
                ColFlashCardsActivity colFlashCardsActivity = (ColFlashCardsActivity) this.target;
                // Re-selects the current flash-card page the same way code 13 does for phonics.
                colFlashCardsActivity.pageChangeListener.onPageSelected(colFlashCardsActivity.pager.getCurrentItem());
                return;
            case 24:
                ColorTreatActivity colorTreatActivity = (ColorTreatActivity) ((GameDragListener) this.target).host;
                int nextIndex = colorTreatActivity.selectedIndex + 1;
                colorTreatActivity.selectedIndex = nextIndex;
                // The increment that takes selectedIndex to 10 or more ends the round. The score
                // is shown before the counters reset, then the monsters are disabled, hidden and
                // animated out.
                if (nextIndex >= 10) {
                    colorTreatActivity.scoreTracker.show(colorTreatActivity.correctCount, colorTreatActivity.mistakeCount, colorTreatActivity.getString(R.string.col_color_treat), false);
                    colorTreatActivity.mistakeCount = 0;
                    colorTreatActivity.correctCount = 0;
                    colorTreatActivity.monster1Layout.setEnabled(false);
                    colorTreatActivity.monster2Layout.setEnabled(false);
                    colorTreatActivity.monster3Layout.setEnabled(false);
                    colorTreatActivity.monster1Layout.setVisibility(View.INVISIBLE);
                    colorTreatActivity.monster2Layout.setVisibility(View.INVISIBLE);
                    colorTreatActivity.monster3Layout.setVisibility(View.INVISIBLE);
                    colorTreatActivity.dragItem.setVisibility(View.INVISIBLE);
                    // Monster 1 slides 2000 px up over 1300 ms while shadow 1 zooms out.
                    // ColorTreatSlideTask runs with 0 after 200 ms and with 1 after 400 ms.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -2000.0f);
                    translateAnimation.setDuration(1300L);
                    colorTreatActivity.monster1Layout.startAnimation(translateAnimation);
                    colorTreatActivity.monster1Layout.setVisibility(View.VISIBLE);
                    Animation loadAnimation2 = AnimationUtils.loadAnimation(colorTreatActivity, R.anim.zoom_out);
                    loadAnimation2.setDuration(1300L);
                    colorTreatActivity.shadow1.startAnimation(loadAnimation2);
                    translateAnimation.setAnimationListener(new ColorTreatAnimationListener(colorTreatActivity, i));
                    new Handler().postDelayed(new ColorTreatSlideTask(colorTreatActivity, i), 200);
                    new Handler().postDelayed(new ColorTreatSlideTask(colorTreatActivity, 1), 400);
                    return;
                }
                colorTreatActivity.soundPlayer.play(R.raw.random_squeaky_pop);
                colorTreatActivity.dragItem.setVisibility(View.VISIBLE);
                // Below 10, the food at selectedIndex is shown, so matchingFoods needs more than
                // selectedIndex entries. The tag carries its color id as a String.
                colorTreatActivity.dragItem.setImageResource(((IntPair10) colorTreatActivity.matchingFoods.get(colorTreatActivity.selectedIndex)).drawableId);
                colorTreatActivity.dragItem.setTag(String.valueOf(((IntPair10) colorTreatActivity.matchingFoods.get(colorTreatActivity.selectedIndex)).colorId));
                return;
            case 25:
                CupCakeGameActivity cupCakeGameActivity = (CupCakeGameActivity) this.target;
                if (!cupCakeGameActivity.paused) {
                    // Replays the first plate option's sound unless the game is paused;
                    // plateOptions must not be empty.
                    cupCakeGameActivity.soundManager.play(cupCakeGameActivity.plateOptions.get(0).style);
                    return;
                }
                return;
            case 26:
                ((EggCrackGame) ((AnimationCallback2) this.target).target).crack1.setEnabled(true);
                return;
            case 27:
                FindmeActivity findmeActivity = (FindmeActivity) this.target;
                Animation loadAnimation3 = AnimationUtils.loadAnimation(findmeActivity.getApplicationContext(), R.anim.scale_left_out);
                Animation loadAnimation4 = AnimationUtils.loadAnimation(findmeActivity.getApplicationContext(), R.anim.scale_right_out);
                findmeActivity.curtainLeft.startAnimation(loadAnimation3);
                findmeActivity.curtainRight.startAnimation(loadAnimation4);
                // Only the right curtain's animation gets a listener, a FindmeAnimationListener
                // built with 1, so only its end is reported.
                loadAnimation4.setAnimationListener(new FindmeAnimationListener(findmeActivity, 1));
                return;
            case 28:
                ((MakePairActivity) ((GameDragListener) this.target).host).soundManager.play();
                return;
            default:
                ((FruitTruckActivity) this.target).hayStack.setVisibility(View.GONE);
                return;
        }
    }
}
