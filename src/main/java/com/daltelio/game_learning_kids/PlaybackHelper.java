/*
 * Static one-call wrappers that forward their arguments to Android framework objects: the
 * expedited flag on a JobInfo builder, a PackageManager checksum request, and fields of a
 * PlaybackMetrics builder. These framework methods exist only from API level 31, and no wrapper
 * checks the version, so callers must do so before calling.
 */
package com.daltelio.game_learning_kids;

import android.app.job.JobInfo;
import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;

import com.google.android.gms.internal.ads.zzaqo;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class PlaybackHelper {
    public static void markExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    /**
     * false leaves split APKs out; arrayList goes in as the trusted-installer certificate list,
     * and callback receives the checksums when they are ready.
     */
    public static void requestPackageChecksums(PackageManager pm, String packageName, ArrayList arrayList, zzaqo callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        pm.requestChecksums(packageName, false, 8, arrayList, callback);
    }

    /**
     * The value is taken as milliseconds, as the framework setter's name requires.
     */
    public static void setMediaDuration(PlaybackMetrics.Builder builder, long duration) {
        builder.setMediaDurationMillis(duration);
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int type) {
        builder.setStreamType(type);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int type) {
        builder.setPlaybackType(type);
    }

    public static void setNetworkTransferDuration(PlaybackMetrics.Builder builder, long duration) {
        builder.setNetworkTransferDurationMillis(duration);
    }

    public static void setStreamSource(PlaybackMetrics.Builder builder, int source) {
        builder.setStreamSource(source);
    }

    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long read) {
        builder.setNetworkBytesRead(read);
    }

    /**
     * Counts are passed through unchanged; no range is checked here.
     */
    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int count) {
        builder.setVideoFramesDropped(count);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int count) {
        builder.setVideoFramesPlayed(count);
    }
}
