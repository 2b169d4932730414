/*
 * Runs one of many unrelated actions chosen by kind, casting target and argument to the types that
 * kind expects, so one Runnable class can carry many small posted tasks. Kinds 0 to 12 serve
 * background plumbing: table invalidation, future completion and cancellation, state listeners,
 * job completion, lazily provided values, transport upload and task results. Kinds 13 to 24 and
 * the default drive game screens through images, frame animations, sounds, drag targets and score
 * saving. Kind 9 has no case of its own, so like any unlisted value it reaches the default, which
 * expects a LionFragment. A kind paired with objects of other types fails with ClassCastException
 * when run.
 */
package com.daltelio.game_learning_kids;

import android.animation.ObjectAnimator;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.daltelio.game_learning_kids.alphabets.AlphabetEggGameActivity;
import com.daltelio.game_learning_kids.alphabets.AlphabetGridPuzzle;
import com.daltelio.game_learning_kids.numbers.Brick_Wall_1020;
import com.daltelio.game_learning_kids.numbers.CannonBall_10s;
import com.daltelio.game_learning_kids.numbers.NumEquationActivity;
import com.daltelio.game_learning_kids.numbers.NumFishingActivity;
import com.daltelio.game_learning_kids.numbers.NumQuizActivity;
import com.daltelio.game_learning_kids.puzzles.RopeWayActivity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run, and with it the types that target and argument must have.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Completes the worker's future under the worker's lock: with a RetryState when constraints
     * are unmet, otherwise by making the future follow innerFuture.
     */
    private final void completeInnerFuture() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
        ExtendedFuture innerFuture = (ExtendedFuture) this.argument;
        AppUtils.checkParameterNotNull(constraintTrackingWorker, "this$0");
        AppUtils.checkParameterNotNull(innerFuture, "$innerFuture");
        // Holding lock makes reading areConstraintsUnmet and completing future a single step, so
        // code that changes the flag under the same lock cannot slip in between.
        synchronized (constraintTrackingWorker.lock) {
            if (constraintTrackingWorker.areConstraintsUnmet) {
                SettableFuture settableFuture = constraintTrackingWorker.future;
                AppUtils.requireNotNull(settableFuture, "future");
                String str = TrackingWorkerTag.TAG;
                settableFuture.set(new RetryState());
            } else {
                constraintTrackingWorker.future.setFuture(innerFuture);
            }
        }
    }

    /**
     * Installs provider2 into the LazyValue and passes it to the waiting listeners. A second call
     * finds provider no longer UNINITIALIZED and throws IllegalStateException.
     */
    private final void provideOnce() {
        LazyValue lazyValue = (LazyValue) this.target;
        Provider5 provider2 = (Provider5) this.argument;

        if (lazyValue.provider != LazyValue.UNINITIALIZED) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ResultListener listenersToUpdate;
        // Taking the listeners, clearing them and storing the provider all happen under the
        // value's lock, so the listeners are handed over exactly once.
        synchronized (lazyValue) {
            listenersToUpdate = lazyValue.listeners;
            lazyValue.listeners = null;
            lazyValue.provider = provider2;
        }
        // Notification runs after the lock is released. Listeners must be non-null here; otherwise
        // a NullPointerException is thrown after the provider has already been stored.
        listenersToUpdate.onResult(provider2);
    }

    /**
     * Adds a provider to a LazySet, either as the provider itself or as its value, depending on
     * whether the set has been resolved.
     */
    private final void addToSet() {
        LazySet lazySet = (LazySet) this.target;
        Provider5 provider = (Provider5) this.argument;
        Object valueToAdd = provider;

        synchronized (lazySet) {
            // Until the set is resolved the provider itself is kept; afterwards its value is added.
            Set newValuesToUpdate;
            if (lazySet.resolved == null) {
                newValuesToUpdate = lazySet.pending;
            } else {
                newValuesToUpdate = lazySet.resolved;
                // provider.get() is called while the set's lock is held.
                valueToAdd = provider.get();
            }

            newValuesToUpdate.add(valueToAdd);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Copies the table names, then visits every observer entry while holding the
                // observerMap lock, casting each key to TableObserver and each value to
                // SelectionNotifier.
                TableInvalidationTask task11 = (TableInvalidationTask) this.target;
                String[] tablesToDrop = (String[]) this.argument;
                AppUtils.checkParameterNotNull(task11, "this$0");
                AppUtils.checkParameterNotNull(tablesToDrop, "$tables");
                InvalidationTracker invalidationTracker = task11.invalidationTracker;
                String[] strArr = Arrays.copyOf(tablesToDrop, tablesToDrop.length);
                // getClass() serves as a null check here and in several cases below: a null
                // reference throws NullPointerException at that point.
                invalidationTracker.getClass();
                AppUtils.checkParameterNotNull(strArr, "tables");
                synchronized (invalidationTracker.observerMap) {
                    Iterator it = invalidationTracker.observerMap.iterator();
                    // The loop ends only through the return once the iterator is exhausted, so
                    // this case never falls into case 1.
                    while (true) {
                        ObserverIterator observerIterator = (ObserverIterator) it;
                        if (observerIterator.hasNext()) {
                            Object next = observerIterator.next();
                            AppUtils.requireNotNull(next, "(observer, wrapper)");
                            Map.Entry entry = (Map.Entry) next;
                            TableObserver tableObserver = (TableObserver) entry.getKey();
                            SelectionNotifier selectionNotifier = (SelectionNotifier) entry.getValue();
                            tableObserver.getClass();
                        } else {
                            return;
                        }
                    }
                }
            case 1:
                // Runs the wrapped command directly on the thread running this Runnable, after
                // argument has been passed to RandomUtil.consume.
                Runnable runnable = (Runnable) this.target;
                RandomUtil.consume(this.argument);
                AppUtils.checkParameterNotNull(runnable, "$command");
                runnable.run();
                return;
            case 2:
                // If the launcher's result future already holds an Outcome, the inner future is
                // cancelled with cancel(true); otherwise nothing is done.
                WorkerLauncher workerLauncher = (WorkerLauncher) this.target;
                ExtendedFuture innerFuture = (ExtendedFuture) this.argument;
                if (workerLauncher.resultFuture.value instanceof Outcome) {
                    ((CancellableFuture) innerFuture).cancel(true);
                    return;
                }
                return;
            case 3:
                // currentState is read again for each listener, stored as that listener's
                // lastState, and then passed with its callback to update.
                List listenersList = (List) this.target;
                StateTracker stateTracker = (StateTracker) this.argument;
                AppUtils.checkParameterNotNull(listenersList, "$listenersList");
                AppUtils.checkParameterNotNull(stateTracker, "this$0");
                for (Object obj : listenersList) {
                    StateListener listener = (StateListener) obj;
                    Object state = listener.lastState = stateTracker.currentState;
                    listener.update(listener.callback, state);
                }
                return;
            case 4:
                // While the work's result holds no Outcome, settableFuture is set to follow the
                // foreground info future. Once it does hold one, settableFuture is cancelled
                // instead.
                WorkForegroundRunnable workForegroundRunnable = (WorkForegroundRunnable) this.target;
                SettableFuture settableFuture = (SettableFuture) this.argument;
                if (!(workForegroundRunnable.result.value instanceof Outcome)) {
                    settableFuture.setFuture(workForegroundRunnable.foregroundUpdater.getForegroundInfoAsync());
                    return;
                }
                settableFuture.cancel(true);
                return;
            case 5:
                // completeInnerFuture needs target to be a ConstraintTrackingWorker and argument
                // to be an ExtendedFuture.
                completeInnerFuture();
                return;
            case 6:
                // Tells the job scheduler the job is done; passing false for wantsReschedule means
                // it is not scheduled again.
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                jobInfoSchedulerService.jobFinished((JobParameters) this.argument, false);
                return;
            case 7:
                provideOnce();
                return;
            case 8:
                addToSet();
                return;
            case 10:
                // Asks the uploader to upload for the transport's context with its priority raised
                // to HIGHEST. The latch is then counted down so that a thread waiting on it can
                // continue.
                TransportTask transportTask = (TransportTask) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                QualityLevel priority = QualityLevel.HIGHEST;
                TransportImpl transportImpl = transportTask.transport;
                // transport is already typed TransportImpl, so this test fails only for null. A
                // null transport throws IllegalArgumentException and leaves the latch uncounted.
                if (transportImpl instanceof TransportImpl) {
                    TransportContext context = transportImpl.transportContext.withPriority(priority);
                    Repository.getInstance().uploader.upload(context, 1);
                    countDownLatch.countDown();
                    return;
                }
                throw new IllegalArgumentException("Expected instance of TransportImpl.");
            case 11:
                // Passes the result Intent to the static OnActivityResultEvent.handle; the event
                // instance itself is only null-checked.
                OnActivityResultEvent onActivityResultEvent = (OnActivityResultEvent) this.target;
                Intent intent = (Intent) this.argument;
                onActivityResultEvent.getClass();
                OnActivityResultEvent.handle(intent);
                return;
            case 12:
                LazyValue3 lazyValue3 = (LazyValue3) this.target;
                // Settles the helper with the computed value, or with the exception if compute
                // throws any Exception. Errors are not caught and propagate.
                TaskCompletionHelper helper = (TaskCompletionHelper) this.argument;

                try {
                    helper.setResult(lazyValue3.compute());
                } catch (Exception exception) {
                    helper.setException(exception);
                }
                return;
            case 13:
                // Hides the given image, starts hen2Image's animation and only then makes
                // hen2Image visible.
                AlphabetEggGameActivity alphabetEggGameActivity = (AlphabetEggGameActivity) this.target;
                ImageView imageView = (ImageView) this.argument;

                imageView.setVisibility(View.INVISIBLE);
                alphabetEggGameActivity.playHenAnimation(alphabetEggGameActivity.hen2Image);
                alphabetEggGameActivity.hen2Image.setVisibility(View.VISIBLE);
                return;
            case 14:
                // Stops the birds' frame animation and puts the still ag_birds drawable back on
                // birdsImage.
                AlphabetGridPuzzle alphabetGridPuzzle = (AlphabetGridPuzzle) this.target;
                AnimationDrawable animationDrawable = (AnimationDrawable) this.argument;
                alphabetGridPuzzle.getClass();
                animationDrawable.stop();
                alphabetGridPuzzle.birdsImage.setImageResource(R.drawable.ag_birds);
                return;
            case 15:
                AlphabetGridPuzzle alphabetGridPuzzle2 = (AlphabetGridPuzzle) this.target;

                // With a single target value, the animator starts from the layout's current y and
                // moves it to minus three fifths of screenHeight. For example, a screenHeight of
                // 1920 gives 1920 / 5 = 384, times 3 = 1152, so y ends at -1152. The new animator
                // replaces any earlier one held in balloonAnimator.
                alphabetGridPuzzle2.balloonAnimator = ObjectAnimator.ofFloat((ConstraintLayout) this.argument, "y", new float[]{-((alphabetGridPuzzle2.screenHeight / 5) * 3)});
                alphabetGridPuzzle2.balloonAnimator.setDuration(800);
                alphabetGridPuzzle2.balloonAnimator.start();
                // The yupi sound starts together with the 800 ms climb.
                alphabetGridPuzzle2.soundPlayer.play(R.raw.yupi);
                return;
            // Starts the given animation on the target ImageView.
            case 16:
                ((ImageView) this.target).startAnimation((Animation) this.argument);
                return;
            case 17:
                // Runs after a number is found. It removes that number from the front of nums and,
                // if any remain, prompts for the next one; the mouse image is reset in every case.
                Brick_Wall_1020 brick_Wall_1020 = (Brick_Wall_1020) this.target;
                Animation scaleAnimation = (Animation) this.argument;

                // The guard keeps remove(0) from throwing IndexOutOfBoundsException on an empty
                // list.
                if (!brick_Wall_1020.nums.isEmpty()) {
                    brick_Wall_1020.nums.remove(0);
                }
                if (!brick_Wall_1020.nums.isEmpty()) {
                    // Any playing sound is stopped even when the game is paused. The prompt plays
                    // only when not paused, but the BrickWallAction built with 19 is still
                    // scheduled 1000 ms later either way.
                    brick_Wall_1020.soundPlayer.stop();
                    if (!brick_Wall_1020.isPause) {
                        brick_Wall_1020.soundPlayer.play(R.raw.where_is_number_of);
                    }
                    brick_Wall_1020.mHandler.postDelayed(new BrickWallAction(brick_Wall_1020, 19), 1000);
                    View view = brick_Wall_1020.carNum;
                    // bounce_low is loaded fresh, shortened to 100 ms and started first; the given
                    // scale animation is then started on the same view.
                    Animation loadAnimation = AnimationUtils.loadAnimation(brick_Wall_1020, R.anim.bounce_low);
                    loadAnimation.setDuration(100);
                    view.startAnimation(loadAnimation);
                    brick_Wall_1020.carNum.startAnimation(scaleAnimation);
                    // Shows the new front number; for example, nums [3, 7] loses 3 above, so
                    // carNum shows "7".
                    brick_Wall_1020.carNum.setText(String.valueOf(((NumberItem) brick_Wall_1020.nums.get(0)).value));
                    brick_Wall_1020.carNum.setVisibility(View.VISIBLE);
                }
                brick_Wall_1020.mouse.setImageResource(R.drawable.ratvsrathomeratnormal);
                return;
            case 18:
                // Reveals the view and fires a ParticleEmitter of spark particles from it. The
                // sound manager then switches to colortouch2 unless the game is paused.
                CannonBall_10s cannonBall_10s = (CannonBall_10s) this.target;
                View view2 = (View) this.argument;
                cannonBall_10s.getClass();
                view2.setVisibility(View.VISIBLE);
                ParticleEmitter particleEmitter = new ParticleEmitter(cannonBall_10s, 10, R.drawable.spark, 600);
                particleEmitter.addVelocityRange(0.45f, 0.5f);
                particleEmitter.start(view2, 10);
                // stop runs even when paused, so a paused game is left silent.
                cannonBall_10s.soundManager.stop();
                if (!cannonBall_10s.isPaused) {
                    cannonBall_10s.soundManager.play(R.raw.colortouch2);
                    return;
                }
                return;
            case 19:
                GameDragListener gameDragListener = (GameDragListener) this.target;
                // Progress is saved from argument's counters under the num_math label before the
                // host's counters are zeroed. When both are the same activity, this order keeps
                // the finished round's score.
                NumEquationActivity numEquationActivity = (NumEquationActivity) this.argument;
                gameDragListener.getClass();
                numEquationActivity.progressTracker.saveProgress(numEquationActivity.totalAttempts, numEquationActivity.correctAnswers, numEquationActivity.getString(R.string.num_math), false);
                NumEquationActivity numEquationActivity2 = (NumEquationActivity) gameDragListener.host;
                numEquationActivity2.correctAnswers = 0;
                numEquationActivity2.totalAttempts = 0;
                numEquationActivity2.currentDragIndex = 0;
                // Each drop target gets a fresh GameDragListener built with (char) 22, replacing
                // whatever listener it had.
                NumEquationActivity.animateFirstNumberSlot(numEquationActivity2);
                numEquationActivity2.dropNum1.setOnDragListener(new GameDragListener(numEquationActivity2, (char) 22));
                numEquationActivity2.dropNum2.setOnDragListener(new GameDragListener(numEquationActivity2, (char) 22));
                numEquationActivity2.dropAnswer.setOnDragListener(new GameDragListener(numEquationActivity2, (char) 22));
                return;
            case 20:
                GameDragListener gameDragListener2 = (GameDragListener) this.target;
                // The placeholder reappears only for a rejected drag, which only the drag's end
                // reports, and only if it exists. The three drag sources are re-enabled in every
                // case.
                if (((DragEvent) this.argument).getAction() == DragEvent.ACTION_DRAG_ENDED
                        && gameDragListener2.isDragRejected((DragEvent) this.argument)) {
                    View selectedView = ((NumEquationActivity) gameDragListener2.host).selectedView;
                    if (selectedView != null) {
                        selectedView.setVisibility(View.VISIBLE);
                    }
                }
                NumEquationActivity numEquationActivity3 = (NumEquationActivity) gameDragListener2.host;
                numEquationActivity3.dragNum1.setEnabled(true);
                numEquationActivity3.dragNum2.setEnabled(true);
                numEquationActivity3.dragNum3.setEnabled(true);
                return;
            case 21:
                GameDragListener gameDragListener3 = (GameDragListener) this.target;
                TranslateAnimation translateAnimation = (TranslateAnimation) this.argument;
                // The same TranslateAnimation instance is started on both the rope and the drop
                // frame, right after the fish sound begins.
                NumFishingActivity numFishingActivity = (NumFishingActivity) gameDragListener3.host;

                numFishingActivity.soundManager.play(R.raw.fish_anim);
                numFishingActivity.ropeImage.startAnimation(translateAnimation);
                numFishingActivity.dropFrame.startAnimation(translateAnimation);
                return;
            case 22:
                // Plays the touch sound if a raw resource of that name exists. After 500 ms, it
                // posts an ActivityRunnable with the raw resource named by the lowercased str; for
                // example, "Seven" looks up raw/seven.
                NumQuizActivity numQuizActivity = (NumQuizActivity) this.target;
                String str = (String) this.argument;
                numQuizActivity.getClass();

                Context baseContext = numQuizActivity.getBaseContext();
                int identifier = baseContext.getResources().getIdentifier("touch", "raw", baseContext.getPackageName());
                // getIdentifier returns 0 when no resource matches, so a missing touch sound is
                // skipped.
                if (identifier != 0) {
                    numQuizActivity.soundPlayer.play(identifier);
                }
                Context baseContext2 = numQuizActivity.getBaseContext();
                int identifier2 = baseContext2.getResources().getIdentifier(str.toLowerCase(), "raw", baseContext2.getPackageName());
                // new Handler() binds to the calling thread's Looper, so this case must run on a
                // thread that has one, such as the main thread.
                new Handler().postDelayed(new ActivityRunnable(numQuizActivity, identifier2, 3), 500);
                return;
            case 23:
                // Stops the snowman's frame animation and restores its normal pose image.
                RopeWayActivity ropeWayActivity = (RopeWayActivity) this.target;
                AnimationDrawable animationDrawable2 = (AnimationDrawable) this.argument;
                ropeWayActivity.getClass();
                animationDrawable2.stop();
                ropeWayActivity.snowMan.setImageResource(R.drawable.ropeway_snowman_normal_pose);
                return;
            // Starts the given translate animation on the hint image of the puzzle reached through
            // the touch listener.
            case 24:
                ((PuzzleTouchListener) this.target).puzzle.hintImage.startAnimation((TranslateAnimation) this.argument);
                return;
            default:
                // Reached by every kind without its own case, including 9. It stops the lion's
                // frame animation and restores its normal image.
                LionFragment lionFragment = (LionFragment) this.target;
                AnimationDrawable animationDrawable3 = (AnimationDrawable) this.argument;
                lionFragment.getClass();
                animationDrawable3.stop();
                lionFragment.lionImage.setImageResource(R.drawable.room_lion_normal);
                return;
        }
    }

    /**
     * The constructor checks nothing; target and argument are checked only by the casts that run
     * makes for the given kind.
     */
    public SwitchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
