package com.daltelio.game_learning_kids;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowView;

/**
 * Runs the app in Robolectric the way Android does, for the start command and every part's tests:
 * the launcher from the manifest, each started activity followed (the one below pauses and stops,
 * a finished one is destroyed and the one below comes back), time passed on the main looper, and
 * the menu used as a user uses it. Tests that use it carry {@code @Config(qualifiers = AppRun.SCREEN)}.
 */
public final class AppRun {
    /** A landscape phone. */
    public static final String SCREEN = "w800dp-h400dp-land-hdpi";

    /** Every intent the app started in this test, followed or not (a browser, the store, a share sheet). */
    public static final List<Intent> started = new ArrayList<>();
    private static final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** drawFrames() was called for the test about to begin, and for the one before (the host's reset keeps the draw mode). */
    private static boolean drawing, drawn;

    private AppRun() {
    }

    /** Lets the host's MediaPlayer know every sound (half a second each), so the app's players prepare and play. */
    public static void media() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo sound = new ShadowMediaPlayer.MediaInfo(500, 0);
            sound.events.clear();
            sound.scheduleEventAtOffset(500, AppRun::soundEnds);
            return sound;
        });
    }

    /**
     * The end of a sound: a looping one starts again once (the host's own restart schedules its next
     * end twice, so looping music doubled its pending events every half second), others complete.
     */
    private static void soundEnds(MediaPlayer player, ShadowMediaPlayer sound) {
        sound.doStop();
        if (player.isLooping()) {
            sound.setCurrentPosition(0);
            sound.getHandler().post(() -> {
                if (sound.getState() == ShadowMediaPlayer.State.STARTED) {
                    sound.doStart();
                }
            });
        } else {
            sound.invokeCompletionListener();
        }
    }

    /** Starts the app from the launcher the manifest names; returns its first screen. */
    public static Activity begin() {
        media();
        if (drawn && !drawing) {
            ShadowView.setUseRealDrawTraversals(false);
        }
        drawn = drawing;
        drawing = false;
        MainActivity.isPremium = false; // a new process knows no purchase until the store answers (tests share one JVM)
        started.clear();
        stack.clear();
        Application app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return top();
    }

    /** begin(), then follows the app until the menu is in front. */
    public static MainActivity launch() {
        begin();
        for (int i = 0; i < 100 && !(top() instanceof MainActivity); i++) {
            pass(100);
        }
        if (!(top() instanceof MainActivity)) {
            throw new AssertionError("the start did not reach the menu; in front: " + top());
        }
        return (MainActivity) top();
    }

    /** launch(), then answers the first-run dialog (if it shows) as a user does. */
    public static MainActivity startToMenu() {
        MainActivity menu = launch();
        Dialog first = dialog();
        if (first != null && first.findViewById(R.id.dialogbtn_yes) != null) {
            tap(first.findViewById(R.id.dialogbtn_yes));
        }
        return menu;
    }

    /** The activity in front. */
    public static Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Lets ms of time pass on the main looper (timers, animations, posted work), following started activities. */
    public static Activity pass(long ms) {
        Looper main = Looper.getMainLooper();
        for (long t = 0; t < ms; t += 50) {
            shadowOf(main).idleFor(Duration.ofMillis(Math.min(50, ms - t)));
            follow();
            try {
                Thread.sleep(1); // background threads get to post their results
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(main).idle();
        follow();
        return top();
    }

    /** Clicks a view as a finger does, then lets the posted work run; returns the activity in front. */
    public static Activity tap(View view) {
        if (!view.performClick()) {
            throw new AssertionError("nothing listens to taps on " + view);
        }
        return pass(0);
    }

    /**
     * A finger's tap at the view's centre, sent to its window (DOWN, then UP), so that hit testing,
     * visibility and the enabled check apply as on a device; returns the activity in front.
     */
    public static Activity touch(View view) {
        long down = SystemClock.uptimeMillis();
        press(view, MotionEvent.ACTION_DOWN, down);
        press(view, MotionEvent.ACTION_UP, down);
        return pass(0);
    }

    /** One finger event (DOWN, MOVE, UP) at the view's centre, sent to its window; down is the gesture's start time. */
    public static void press(View view, int action, long down) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Draws the windows as a display does in this test: real draw traversals, one frame each 16 ms as
     * time passes. Call it before the app starts; the test needs {@code @GraphicsMode(GraphicsMode.Mode.NATIVE)}.
     */
    public static void drawFrames() {
        drawing = true;
        ShadowView.setUseRealDrawTraversals(true);
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** The back key on the activity in front. */
    public static Activity back() {
        top().onBackPressed();
        return pass(0);
    }

    /** Opens an activity of the manifest (short ".x.Y" or full name) from the one in front, as a start from inside the app. */
    public static Activity open(String name) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        top().startActivity(new Intent().setClassName(pkg, name.startsWith(".") ? pkg + name : name));
        return pass(500);
    }

    /** Switches the menu to a page by tapping that page's entry in the menu list. */
    public static void showPage(MainActivity menu, int page) {
        if (menu.currentPageIndex == page) {
            return;
        }
        // The menu ignores a tap on the entry it last switched to (a static that may outlive an earlier menu).
        if (MenuAdapter.lastPosition == page) {
            tapEntry(menu, page == 0 ? 1 : 0);
        }
        tapEntry(menu, page);
    }

    private static void tapEntry(MainActivity menu, int page) {
        RecyclerView list = menu.menuRecyclerView;
        int pages = menu.pageList.size();
        View entry = child(list, p -> p % pages == page);
        if (entry == null) {
            list.scrollToPosition(pages * 2 + page);
            pass(100);
            entry = child(list, p -> p % pages == page);
        }
        tap(entry);
        pass(1100); // the menu takes taps again 1000 ms after a change
    }

    /** The item view of card number {@code card} (its index on the current page), scrolled into view. */
    public static View card(MainActivity menu, int card) {
        RecyclerView grid = menu.mainRecyclerView;
        int count = menu.pageList.get(menu.currentPageIndex).itemCount;
        View item = child(grid, p -> p % count == card);
        if (item == null) {
            // Card lists repeat their cards three times; the other pages hold each card once.
            grid.scrollToPosition(grid.getAdapter().getItemCount() > count ? count + card : card);
            pass(100);
            item = child(grid, p -> p % count == card);
        }
        return item;
    }

    /**
     * Opens a game as a user does: the page through the menu list, then two taps on its card (the first
     * centres it, the second starts the game). Returns the activity in front afterwards.
     */
    public static Activity openGame(MainActivity menu, int page, int card) {
        showPage(menu, page);
        if (tap(clickable(card(menu, card))) == menu) {
            pass(600);
            // The card's view again: a menu that came back from a game may have rebound its holders.
            tap(clickable(card(menu, card)));
        }
        return pass(500);
    }

    /** Types the three digits the parent lock spells out, as a parent reads them; returns the activity in front. */
    public static Activity answerParentLock(Dialog lock) {
        int[] words = {R.string.Nzero, R.string.None, R.string.Ntwo, R.string.Nthree, R.string.Nfour,
                R.string.Nfive, R.string.Nsix, R.string.Nseven, R.string.Neight, R.string.Nnine};
        int[] keys = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7,
                R.id.btn8, R.id.btn9};
        for (int shown : new int[] {R.id.txt_num1, R.id.txt_num2, R.id.txt_num3}) {
            CharSequence word = ((TextView) lock.findViewById(shown)).getText();
            int digit = 0;
            while (!lock.getContext().getString(words[digit]).contentEquals(word)) {
                digit++;
            }
            tap(lock.findViewById(keys[digit]));
        }
        return pass(500);
    }

    /** The dialog shown last, if it still shows. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The first view under root (itself included) that passes the test, or null. */
    public static View find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text view under root showing exactly that text, or null. */
    public static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The view itself if it takes taps, else the first view under it that does. */
    public static View clickable(View view) {
        return find(view, View::hasOnClickListeners);
    }

    private static View child(RecyclerView list, Predicate<Integer> position) {
        for (int i = 0; i < list.getChildCount(); i++) {
            int p = list.getChildAdapterPosition(list.getChildAt(i));
            if (p >= 0 && position.test(p)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            started.add(next);
            ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
            // Intents for other apps (browser, store, share sheet) leave the app in front.
            if (info != null && info.activityInfo.packageName.equals(app.getPackageName())) {
                start(next.setClassName(app.getPackageName(), info.activityInfo.name));
            }
        }
        while (stack.size() > 1 && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void start(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> type;
        try {
            type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the manifest names a class the build lacks: " + info.activityInfo.name, e);
        }
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent);
        stack.push(next);
        next.setup();
        if (below != null) {
            below.stop();
            if (below.get().isFinishing()) {
                below.destroy();
                stack.remove(below);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
