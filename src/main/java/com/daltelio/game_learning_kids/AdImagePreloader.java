/*
 * Prepares promotion pictures stored in the app's private "server_ad" folder, and, through a
 * second constructor, answers a hide-and-seek scene's start and stop callbacks. With the Activity
 * constructor, each enabled item is checked for its two pictures on disk and two non-empty URLs.
 * Items that pass go to the listener. For items that fail, each missing picture is put on the
 * request queue, where ImageRequest fetches it on a network thread and posts the bitmap to the
 * main thread. With the scene constructor, host and pendingItems hold the fragment and the
 * activity instead. The download methods and the PhaseCallback methods therefore each work only
 * with their own constructor.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.games.hide_n_seek.HideandSeekActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdImagePreloader implements PhaseCallback {
    /**
     * Holds the Activity with the first constructor and the scene fragment with the second;
     * isCached and downloadImage cast it to Activity.
     */
    public final Object host;
    /**
     * Holds the list of ready items with the first constructor and the HideandSeekActivity with
     * the second, which is what onStart casts it to.
     */
    public final Object pendingItems;

    public AdImagePreloader(Activity activity, ArrayList items, ItemsLoadedListener callback) {
        this.host = activity;
        this.pendingItems = new ArrayList();
        // With an empty list the listener is never called.
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                AdItem adItem = (AdItem) items.get(i);
                // Only fully ready items are collected, so an item whose download starts here is
                // left out of this call's list.
                if (isCached(adItem)) {
                    ((List) this.pendingItems).add(adItem);
                } else {
                    String fileName = adItem.fileName;
                    // Network availability is tested before each of the two files, so a missing
                    // picture is simply skipped while offline.
                    if (getCachedFile(activity, fileName) == null && AppHelper.isNetworkAvailable(activity)) {
                        downloadImage(adItem, fileName);
                    }
                    String altFileName = adItem.getAltFileName();
                    if (getCachedFile(activity, altFileName) == null && AppHelper.isNetworkAvailable(activity)) {
                        downloadImage(adItem, altFileName);
                    }
                }
            }
            callback.onItemsLoaded((List) this.pendingItems);
        }
    }

    public static String getCachedFile(Context context, String fileName) {
        ContextWrapper contextWrapper = new ContextWrapper(context);
        // getDir with mode 0 returns the app-private folder, creating it if absent.
        File dir = contextWrapper.getDir("server_ad", 0);
        File file = new File(dir.getAbsolutePath() + "/" + fileName);
        // Null means the file is not on disk yet; callers compare against null rather than reading
        // the path.
        return file.exists() ? file.getAbsolutePath() : null;
    }

    public boolean isCached(AdItem adItem) {
        // All five checks must hold; for example, an enabled item with both files cached but an
        // empty altUrl is not ready.
        return adItem.enabled && getCachedFile((Activity) this.host, adItem.fileName) != null && !adItem.url.isEmpty() && getCachedFile((Activity) this.host, adItem.getAltFileName()) != null && !adItem.altUrl.isEmpty();
    }

    public void downloadImage(AdItem adItem, String s) {
        RequestQueue queue = Analytics.startWorkerPool((Activity) this.host);
        EventDispatchTask runTask = new EventDispatchTask(this, s, adItem, 8);
        ActivityCallback onErrorTask = new ActivityCallback(this, 3);
        // The picture is fetched from the item's URL whose last segment is the file name s.
        String url = s.equals(adItem.fileName) ? adItem.url : adItem.altUrl;
        EventRecorder request = new ImageRequest(url, runTask, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, onErrorTask);
        request.requestQueue = queue;
        // The set is shared with network threads, which remove the request in run, so both sides
        // lock the same set.
        synchronized (queue.currentRequests) {
            ((Set) queue.currentRequests).add(request);
        }
        // The increasing sequence number is what compareTo orders on, giving first-in first-out
        // order in the priority queues.
        request.sequence = ((AtomicInteger) queue.sequenceGenerator).incrementAndGet();
        request.addMarker("add-to-queue");
        queue.dispatchPending();
        // Requests with shouldCache set go to the cache queue, and all others go straight to the
        // network queue.
        if (!request.shouldCache) {
            ((PriorityBlockingQueue) queue.networkQueue).add(request);
        } else {
            ((PriorityBlockingQueue) queue.cacheQueue).add(request);
        }
    }

    @Override
    public void onStop() {
        // Waits 2000 ms, then runs ActionRunnable3 on the looper of the calling thread.
        new Handler().postDelayed(new ActionRunnable3(this, 18), 2000L);
    }

    @Override
    public void onStart() {
        HideandSeekActivity.startCountdown((HideandSeekActivity) this.pendingItems);
    }

    public AdImagePreloader(HideandSeekActivity activity, HideAndSeekSceneFragment sceneFragments){
        super();
        this.host = sceneFragments;
        this.pendingItems = activity;
    }

    /**
     * A promotion picture download of the request queue. A network thread runs it and the picture
     * then goes to listener on the main thread. A failed download is only logged: the promotion
     * stays uncached and is not shown (errorListener is kept with the request).
     */
    public static final class ImageRequest extends EventRecorder implements Runnable, Comparable {
        public final String url;
        public final EventDispatchTask listener;
        public final ImageView.ScaleType scaleType;
        /**
         * RGB_565 decodes to two bytes per pixel with no alpha channel.
         */
        public final Bitmap.Config config;
        public final ActivityCallback errorListener;

        public ImageRequest(String url, EventDispatchTask listener, ImageView.ScaleType scaleType,
                            Bitmap.Config config, ActivityCallback errorListener) {
            this.url = url;
            this.listener = listener;
            this.scaleType = scaleType;
            this.config = config;
            this.errorListener = errorListener;
        }

        /** The queue takes requests in the order they were added. */
        @Override
        public final int compareTo(Object other) {
            // For example, a request with sequence 3 is taken before one with sequence 7.
            return Integer.compare(sequence, ((EventRecorder) other).sequence);
        }

        @Override
        public final void run() {
            addMarker("network-queue-take");
            Bitmap bitmap = null;
            // try-with-resources closes the stream on success and on IOException alike.
            try (InputStream in = new URL(url).openStream()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = config;
                // decodeStream returns null for data it cannot decode, and then neither the
                // listener nor the log is reached.
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                Log.w("AdImagePreloader", "Cannot download " + url, e);
            }
            final Bitmap picture = bitmap;
            if (picture != null) {
                // The listener runs on the main looper, so it may touch views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(picture);
                    }
                });
            }
            // The request leaves the shared set after both a successful download and a caught
            // IOException.
            synchronized (requestQueue.currentRequests) {
                ((Set) requestQueue.currentRequests).remove(this);
            }
        }
    }
}
