/*
 * Declares a binder-style interface, through IInterface, for remote content: callers configure it
 * with setter calls, load and show content with RemoteCallbackInterface handles, control playback,
 * and query readiness, rate, items and version. Only signatures live here, so call order and
 * threading rules belong to the implementations.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzbqm;
import com.google.android.gms.internal.ads.zzbtz;

import java.util.List;

public interface AdContentService extends IInterface {

    void setMetadata(zzbqm metadata);

    void setCallback(AdListener2 callback);

    void setOptions(zzbtz options);

    void showContent(RemoteCallbackInterface onCueClicked, String publisherPayload);

    void stop();

    void start();

    void setMuted(boolean muted);

    void setVolume(float level);

    float getPlaybackRate();

    void loadContent(String id, RemoteCallbackInterface instructions);

    List getItems();

    void setListener(AppEventSettings settings);

    void setLabel(String label);

    void setTitle(String title);

    boolean isReady();

    String getVersion();

}
