package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.database.Cursor;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * One callback object for many callers; kind picks what it does with owner:
 * 1, 4, 7 database steps of the event store (an SqlFunction), 10 a task's completion that releases
 * a waiting latch, 15 the continuation that hands back a fetch response, 16 the paid-ad event
 * (logged by PaidEventListenerStub from owner), 17 the subscription dialog's billing callback,
 * 18 the promo images preloaded for MusicPlayer, 19 the games list of ShowAndHideGame (read back
 * through game), 20 the splash screen (read back through activity), 21 a tap on a collected toy,
 * 22-29 leaving a game screen once the interstitial is done.
 */
public final class ActionCallback implements ExitListener, ClickHandler, ResultCallback10,
        Continuation, SqlFunction, PaidEventCallback, PreloadCallback {
    public final Object owner;
    public final int kind;
    /** The owner as the splash screen, for the loader that leaves it. */
    public final Object activity;
    /** The owner as the show-and-hide games list, for the clicks on its cards. */
    public final ShowAndHideGame game;

    public ActionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.activity = owner;
        this.game = owner instanceof ShowAndHideGame ? (ShowAndHideGame) owner : null;
    }

    /** Leaves the game screen once the interstitial has closed or failed to show. */
    @Override
    public final void onExit() {
        Activity screen = (Activity) owner;
        screen.finish();
        screen.overridePendingTransition(0, R.anim.slide_out_left);
    }

    /** A collected toy was tapped in the store. */
    @Override
    public final void onClick(int x, int y) {
        ((com.daltelio.game_learning_kids.ToyStore.StoreActivity) owner).soundManager.play(R.raw.button_click);
    }

    /** The awaited task has completed: the waiting thread goes on. */
    @Override
    public final void onResult(Object result) {
        ((CountDownLatch) owner).countDown();
    }

    /** The fetch has been stored: its response is the result of the chained task. */
    @Override
    public final Object then(TaskBase task) {
        return TempData.forResult(owner);
    }

    /** The promo images are in the cache; MusicPlayer shows them from there later. */
    @Override
    public final void onItemsLoaded(List items) {
        Log.d("ActionCallback", "promo images cached: " + (items == null ? 0 : items.size()));
    }

    /** The event store's database steps. */
    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 1:
                // Old events are dropped from the store; the count of dropped rows is returned.
                return ((DataSet) owner).cleanUp();
            case 4: {
                // Every transport that still has events is scheduled for upload.
                TaskDependencies dependencies = (TaskDependencies) owner;
                for (Object context : dependencies.store.loadActiveContexts()) {
                    dependencies.scheduler.schedule((TransportContext) context, 1);
                }
                return null;
            }
            default: {
                // Rows of event_id, name, value are gathered per event id.
                Map map = (Map) owner;
                Cursor cursor = (Cursor) arg;
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    Set entries = (Set) map.get(eventId);
                    if (entries == null) {
                        entries = new HashSet();
                        map.put(eventId, entries);
                    }
                    entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
                }
                return null;
            }
        }
    }
}
